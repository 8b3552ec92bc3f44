/*
 * Produces SSL sockets limited to TLS 1.2 by wrapping another SSLSocketFactory. The constructor
 * builds that delegate from a TLSv1.2 SSLContext. If that context cannot be created or
 * initialised, it falls back to the platform's default HTTPS socket factory. Every createSocket
 * overload forwards its arguments to the delegate and passes the result through applyProtocols.
 * Cipher-suite queries go to the delegate unchanged.
 */
package app.network.tls;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

// Wraps a socket factory so that every created socket only enables TLS 1.2.
public class Tls12SocketFactory extends SSLSocketFactory {

  /**
   * Passed to setEnabledProtocols on every socket this factory returns, so no other protocol
   * version can be negotiated.
   */
  public static final String[] ENABLED_PROTOCOLS ={"TLSv1.2"};

  private final SSLSocketFactory delegate;

  public Tls12SocketFactory() {
   SSLSocketFactory factory=null;
    try {
      SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
      // Null arguments make the context use the default key managers, trust managers and
      // SecureRandom.
      sslContext.init(null, null, null);
      factory=sslContext.getSocketFactory();
    } catch (KeyManagementException | NoSuchAlgorithmException ignored) {
    }
    // The fallback keeps the delegate non-null, so the overloads below never need a null check.
    delegate=factory!=null ? factory : HttpsURLConnection.getDefaultSSLSocketFactory();
  }

  public final SSLSocket applyProtocols(Socket socket) {
    // The delegate is expected to return SSL sockets; any other socket type fails this cast with
    // ClassCastException.
    SSLSocket sslSocket = (SSLSocket) socket;
    sslSocket.setEnabledProtocols(ENABLED_PROTOCOLS);
    return sslSocket;
  }

  @Override
  public SSLSocket createSocket() throws IOException {
    return applyProtocols(delegate.createSocket());
  }

  @Override
  public SSLSocket createSocket(String host, int port) throws IOException {
    return applyProtocols(delegate.createSocket(host, port));
  }

  @Override
  public SSLSocket createSocket(String host, int port, InetAddress localHost, int localPort)
      throws IOException {
    return applyProtocols(delegate.createSocket(host, port, localHost, localPort));
  }

  @Override
  public SSLSocket createSocket(InetAddress host, int port) throws IOException {
    return applyProtocols(delegate.createSocket(host, port));
  }

  @Override
  public SSLSocket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
      throws IOException {
    return applyProtocols(delegate.createSocket(address, port, localAddress, localPort));
  }

  @Override
  public SSLSocket createSocket(Socket s, String host, int port, boolean autoClose)
      throws IOException {
    // Layers TLS over the already-connected socket s; with autoClose true, closing the returned
    // socket also closes s.
    return applyProtocols(delegate.createSocket(s, host, port, autoClose));
  }

  @Override
  public String[] getDefaultCipherSuites() {
    return delegate.getDefaultCipherSuites();
  }

  @Override
  public String[] getSupportedCipherSuites() {
    return delegate.getSupportedCipherSuites();
  }
}
