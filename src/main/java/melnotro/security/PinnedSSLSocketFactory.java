/*
 * HttpClient SSLSocketFactory that pins server public keys. The constructor builds a TLS
 * SSLContext whose only trust manager requires an RSA or ECDHE_RSA auth type. That manager runs
 * the chain through every system default trust manager, then requires the leaf certificate's
 * encoded public key, as upper-case hex, to be in the given set. Both createSocket overrides
 * delegate to this context's socket factory, so each socket made here goes through that check.
 */
package melnotro.security;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;

import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory;

import app.push.inapp.Logger;

import java.io.IOException;
import java.math.BigInteger;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Set;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class PinnedSSLSocketFactory extends SSLSocketFactory {
   /**
    * Initialized before the constructor body runs, which is why NoSuchAlgorithmException appears
    * in the constructor's throws clause.
    */
   public SSLContext sslContext = SSLContext.getInstance("TLS");

   public PinnedSSLSocketFactory(KeyStore keyStore, final Set publicKeyHashes) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
      // The superclass receives keyStore, but both overrides take their sockets from sslContext
      // instead.
      super(keyStore);
      X509TrustManager tm = new X509TrustManager() {
         // Holds the caller's set. A null set turns pinning off instead of rejecting every server.
         public Set pinnedKeys = publicKeyHashes;

         @Override
         public void checkClientTrusted(X509Certificate[] xcs, String string) throws CertificateException {
         }

         @Override
         public void checkServerTrusted(X509Certificate[] xcs, String string) throws CertificateException {
            // These two checks throw IllegalArgumentException rather than CertificateException.
            if (xcs == null) {
               throw new IllegalArgumentException("checkServerTrusted: X509Certificate array is null");
            } else if (xcs.length <= 0) {
               throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
            } else if (string != null && (string.equalsIgnoreCase("RSA") || string.equalsIgnoreCase("ECDHE_RSA"))) {
               // Regular chain validation against the system trust store.
               try {
                  TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
                  // A null KeyStore initializes the factory with the system default trust store.
                  tmf.init((KeyStore)null);
                  TrustManager[] trustManagers = tmf.getTrustManagers();
                  int count = trustManagers.length;

                  for(int i = 0; i < count; ++i) {
                     TrustManager trustManager = trustManagers[i];
                     // From API 24, the check goes through X509TrustManagerExtensions; older
                     // releases call the trust manager directly. Every returned manager must
                     // accept the chain.
                     if (Build.VERSION.SDK_INT >= 24) {
                        (new X509TrustManagerExtensions((X509TrustManager)trustManager)).checkServerTrusted(xcs, string, "");
                     } else {
                        ((X509TrustManager)trustManager).checkServerTrusted(xcs, string);
                     }
                  }
               } catch (Exception e) {
                  // Any failure, including a ClassCastException from a non-X509 manager, becomes a
                  // CertificateException and fails the handshake.
                  throw new CertificateException(e);
               }

               // The leaf certificate's hex-encoded public key must be one of the pinned keys.
               RSAPublicKey pubkey = (RSAPublicKey)xcs[0].getPublicKey();
               // The whole encoded key is hex-encoded, not a hash of it. Signum 1 keeps the value
               // non-negative, and toString(16) drops leading zero digits; for example, bytes 0x0A
               // 0xFF give "aff".
               String encoded = (new BigInteger(1, pubkey.getEncoded())).toString(16);
               String encodedUpper = encoded.toUpperCase();
               if (this.pinnedKeys != null) {
                  // Set.contains compares exact strings, so pinned entries must be the upper-case
                  // hex form.
                  if (!this.pinnedKeys.contains(encodedUpper)) {
                     // The message shows the lower-case form, not the upper-case form that was
                     // looked up.
                     throw new CertificateException("checkServerTrusted: Expected public key: " + this.pinnedKeys + ", got public key:" + encoded);
                  }
               } else {
                  Logger.log(PinnedSSLSocketFactory.class.getSimpleName(), "Public key set as null, so public key checking is disabled!");
               }
            } else {
               throw new CertificateException("checkServerTrusted: AuthType is not RSA");
            }
         }

         @Override
         public X509Certificate[] getAcceptedIssuers() {
            return null;
         }
      };
      // Passing null for key managers and SecureRandom selects the provider defaults, and tm is
      // the only trust manager.
      this.sslContext.init((KeyManager[])null, new TrustManager[]{tm}, (SecureRandom)null);
   }

   @Override
   public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
      // Layers TLS over an already connected socket. autoClose decides whether closing the TLS
      // socket also closes the underlying one.
      return this.sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
   }

   @Override
   public Socket createSocket() throws IOException {
      // Returns an unconnected socket, which the caller connects.
      return this.sslContext.getSocketFactory().createSocket();
   }
}
