/*
 * Builds OkHttp clients and Retrofit instances for API calls. createClient first tries to update
 * the platform security provider through Google Play services. When that cannot run, it installs
 * TlsSocketFactory paired with PlatformTrustManager instead. It then adds a hostname whitelist,
 * fixed header interceptors, timeouts, cookies, an optional disk cache, logging, and whatever
 * interceptors and authenticator the caller supplies. createRetrofit wraps such a client with a
 * Gson converter that always handles DateTime through DateTimeAdapter, plus optional extra
 * converters and call adapters. The two methods share no state, so one client can back several
 * Retrofit instances.
 */
package app.network2

import android.content.Context
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import app.serialization.DateTimeAdapter
import melnotro.interceptor.AcceptInterceptor
import melnotro.interceptor.AppHeadersInterceptor
import melnotro.interceptor.ChannelInterceptor
import melnotro.interceptor.DeviceInterceptor
import melnotro.interceptor.RetryInterceptor
import kotlin.text.endsWith
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.joda.time.DateTime
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Has no fields, so a single instance can serve any number of createClient and createRetrofit
 * calls.
 */
class NetworkClientFactory : NetworkFactory {

    /**
     * A null context skips both the provider update and the disk cache, even when cacheEnabled is
     * true.
     */
    override fun createClient(
        context: Context?,
        hostnamesWhiteList: List<String>,
        appVersion: String,
        androidVersion: String,
        apiChannel: String,
        connectTimeout: Long,
        readTimeout: Long,
        writeTimeout: Long,
        cacheEnabled: Boolean,
        loggingEnabled: Boolean,
        cookieManagerProxy: CookieJar,
        interceptors: List<Interceptor>?,
        networkInterceptors: List<Interceptor>?,
        authenticator: Authenticator?
    ): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()
        // ProviderInstaller needs a Context. With no context, or when Play services is missing or
        // needs repair, the fallback socket factory is installed instead. Exceptions other than
        // the two caught here propagate to the caller.
        try {
            if (context != null) {
                ProviderInstaller.installIfNeeded(context.applicationContext)
            } else {
                useTlsSocketFactory(okHttpClientBuilder)
            }
        } catch (e: GooglePlayServicesRepairableException) {
            useTlsSocketFactory(okHttpClientBuilder)
        } catch (e: GooglePlayServicesNotAvailableException) {
            useTlsSocketFactory(okHttpClientBuilder)
        }
        // Verification runs on every HTTPS connection this client opens, so an empty
        // hostnamesWhiteList makes every HTTPS request fail verification.
        okHttpClientBuilder.hostnameVerifier(HostnameWhitelistVerifier(hostnamesWhiteList))
        // Application interceptors run in the order they are added: these five fixed ones, then
        // the caller's interceptors, then the logging interceptor. The logger therefore sees each
        // request after all earlier interceptors have changed it.
        okHttpClientBuilder.addInterceptor(DeviceInterceptor())
        okHttpClientBuilder.addInterceptor(AcceptInterceptor())
        okHttpClientBuilder.addInterceptor(AppHeadersInterceptor(appVersion, androidVersion))
        okHttpClientBuilder.addInterceptor(ChannelInterceptor(apiChannel))
        okHttpClientBuilder.addInterceptor(RetryInterceptor())
        // All three values are read as seconds; for example, readTimeout 30 allows 30 s without
        // data on a read.
        okHttpClientBuilder.connectTimeout(connectTimeout, TimeUnit.SECONDS)
        okHttpClientBuilder.readTimeout(readTimeout, TimeUnit.SECONDS)
        okHttpClientBuilder.writeTimeout(writeTimeout, TimeUnit.SECONDS)
        okHttpClientBuilder.cookieJar(cookieManagerProxy)
        if (interceptors != null) {
            for (interceptor in interceptors) {
                okHttpClientBuilder.addInterceptor(interceptor)
            }
        }
        if (cacheEnabled && context != null) {
            // 10 * 1024 * 1024 = 10,485,760 bytes. It is computed as an Int, well within range,
            // then widened to Long.
            val cacheSize = (10 * 1024 * 1024).toLong()
            val cache = Cache(File(context.cacheDir, "responses"), cacheSize)
            okHttpClientBuilder.cache(cache)
        }
        if (loggingEnabled) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            okHttpClientBuilder.addInterceptor(loggingInterceptor)
        }
        // Network interceptors run only when a request actually reaches the network, not when a
        // response is served from the cache.
        if (networkInterceptors != null) {
            for (networkInterceptor in networkInterceptors) {
                okHttpClientBuilder.addNetworkInterceptor(networkInterceptor)
            }
        }
        // Without an authenticator, OkHttp keeps its default, which does not answer 401
        // challenges.
        if (authenticator != null) {
            okHttpClientBuilder.authenticator(authenticator)
        }
        return okHttpClientBuilder.build()
    }

    /**
     * Retrofit.Builder.baseUrl rejects malformed URLs, and rejects URLs with a path that does not
     * end in a slash, so baseUrl must satisfy both.
     */
    override fun createRetrofit(
        client: OkHttpClient,
        baseUrl: String,
        adapters: Map<Class<*>, JsonDeserializer<*>>?,
        converterFactories: List<Converter.Factory>?,
        callAdapterFactories: List<CallAdapter.Factory>?
    ): Retrofit {
        val gsonBuilder = GsonBuilder()
        // DateTime is registered before the caller's adapters, which follow with one registration
        // per map key.
        gsonBuilder.registerTypeAdapter(DateTime::class.java, DateTimeAdapter())
        if (adapters != null) {
            for ((key, value) in adapters) {
                gsonBuilder.registerTypeAdapter(key, value)
            }
        }
        // Retrofit asks converter factories in the order added, so the Gson converter built here
        // is consulted before any in converterFactories.
        val retrofitBuilder = Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
        if (converterFactories != null) {
            for (factory in converterFactories) {
                retrofitBuilder.addConverterFactory(factory)
            }
        }
        // Caller call adapter factories are consulted in list order, ahead of Retrofit's built-in
        // defaults.
        if (callAdapterFactories != null) {
            for (factory in callAdapterFactories) {
                retrofitBuilder.addCallAdapterFactory(factory)
            }
        }
        return retrofitBuilder.build()
    }

    /**
     * Installs TlsSocketFactory together with PlatformTrustManager. If either constructor throws
     * one of the caught exceptions, the builder keeps OkHttp's default socket factory.
     */
    private fun useTlsSocketFactory(builder: OkHttpClient.Builder) {
        try {
            builder.sslSocketFactory(TlsSocketFactory(), PlatformTrustManager())
        } catch (e: KeyManagementException) {
            // Continue
        } catch (e: NoSuchAlgorithmException) {
            // Continue
        } catch (e: KeyStoreException) {
            // Continue
        }

    }

    /**
     * Accepts a host only when it matches a whitelist entry and the default verifier also accepts
     * the certificate for that host.
     */
    private class HostnameWhitelistVerifier internal constructor(private val hostnames: List<String>) : HostnameVerifier {

        /**
         * The hostname is compared with each whitelist entry, and the first match accepts the
         * connection if the certificate is valid for the hostname.
         */
        override fun verify(hostname: String?, session: SSLSession?): Boolean {
            // An empty whitelist and a host matching no entry both end in false, which rejects the
            // connection.
            if (hostnames.isNotEmpty()) {
                for (host in hostnames) {
                    // Entry example.com matches example.com itself and api.example.com through the
                    // suffix .example.com, but not badexample.com. Entry .example.com matches only
                    // subdomains such as a.example.com.
                    if (hostname!! == host || hostname.endsWith(if (host.startsWith(".")) host else ".$host")) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
                    }
                }
                return false
            }
            return false
        }
    }

    // Checks certificates against the device's default trust store.
    private class PlatformTrustManager @Throws(NoSuchAlgorithmException::class, KeyStoreException::class)
    internal constructor() : X509TrustManager {
        /**
         * A null KeyStore makes the factory load the platform's default trust anchors, and the
         * first X509TrustManager is kept. If none exists, the KeyStoreException reaches
         * useTlsSocketFactory, which then leaves the builder unchanged.
         */
        private val systemTrustManager: X509TrustManager =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
                init(null as KeyStore?)
                trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()
                    ?: throw KeyStoreException("No X509TrustManager available")
            }

        @Throws(CertificateException::class)
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            systemTrustManager.checkClientTrusted(chain, authType)
        }

        @Throws(CertificateException::class)
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            // Throws CertificateException when the server chain does not lead to a trusted root,
            // which fails the handshake.
            systemTrustManager.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return systemTrustManager.acceptedIssuers
        }
    }

    /**
     * Wraps the default TLS socket factory so that every socket it returns passes through
     * enableTlsProtocols.
     */
    private class TlsSocketFactory @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    internal constructor() : SSLSocketFactory() {
        private val delegate: SSLSocketFactory

        init {
            // Passing null key managers, trust managers and random source selects the platform
            // defaults for each.
            val context = SSLContext.getInstance("TLS")
            context.init(null, null, null)
            delegate = context.socketFactory
        }

        // Keeps only the TLS protocols and makes sure TLSv1.1 and TLSv1.2 are enabled.
        private fun enableTlsProtocols(socket: Socket): Socket {
            // Sockets that are not SSLSocket instances are returned untouched.
            if (socket is SSLSocket) {
                // For example, enabled protocols [SSLv3, TLSv1] become [TLSv1, TLSv1.1, TLSv1.2].
                // SSLv3 is dropped because its upper-cased name lacks TLS, and the two versions
                // are appended in that order.
                val enabledProtocols = socket.enabledProtocols ?: emptyArray<String>()
                val protocols = ArrayList<String>()
                for (protocol in enabledProtocols) {
                    if (protocol.uppercase(Locale.getDefault()).contains("TLS")) {
                        protocols.add(protocol)
                    }
                }
                if (!protocols.contains("TLSv1.1")) {
                    protocols.add("TLSv1.1")
                }
                if (!protocols.contains("TLSv1.2")) {
                    protocols.add("TLSv1.2")
                }
                socket.enabledProtocols = protocols.toTypedArray()
            }
            return socket
        }

        @Throws(IOException::class)
        override fun createSocket(): Socket {
            // Every overload passes its arguments straight to the delegate, so connecting and
            // autoClose behave as the delegate does; only the protocol list changes.
            return enableTlsProtocols(delegate.createSocket())
        }

        @Throws(IOException::class)
        override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket {
            return enableTlsProtocols(delegate.createSocket(s, host, port, autoClose))
        }

        @Throws(IOException::class)
        override fun createSocket(host: String, port: Int): Socket {
            return enableTlsProtocols(delegate.createSocket(host, port))
        }

        @Throws(IOException::class)
        override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket {
            return enableTlsProtocols(delegate.createSocket(host, port, localHost, localPort))
        }

        @Throws(IOException::class)
        override fun createSocket(host: InetAddress, port: Int): Socket {
            return enableTlsProtocols(delegate.createSocket(host, port))
        }

        @Throws(IOException::class)
        override fun createSocket(
            address: InetAddress, port: Int, localAddress: InetAddress,
            localPort: Int
        ): Socket {
            return enableTlsProtocols(delegate.createSocket(address, port, localAddress, localPort))
        }

        /**
         * Cipher suites pass through unchanged; only protocols are altered.
         */
        override fun getDefaultCipherSuites(): Array<String> {
            return delegate.defaultCipherSuites
        }

        override fun getSupportedCipherSuites(): Array<String> {
            return delegate.supportedCipherSuites
        }
    }
}
