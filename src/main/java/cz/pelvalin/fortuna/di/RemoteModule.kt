package cz.pelvalin.fortuna.di

import okhttp3.Call
import android.content.Context
import cz.pelvalin.fortuna.model.popup.AutoReminderPopup
import app.cms.chat.ConfigurationHolder
import app.fentalio.SetEndpointChecker
import melnotro.network3.SessionAuthenticator
import melnotro.network2.AndroidVersionInterceptor
import melnotro.network2.ConnectivityInterceptor
import melnotro.network2.PerformanceInterceptor
import melnotro.network2.RemainingLimitInterceptor
import app.network2.NetworkFactory
import app.util.DeviceInfo
import app.util.withTrailingSlash
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

// Instances created by the clearable factories, keyed by type name and qualifier
internal val serviceCache = mutableMapOf<String, Any>()

/**
 * Drops every cached client, Retrofit and URL, so the next lookup through a clearable definition
 * rebuilds it. Instances already handed out stay with their holders.
 */
fun clearCache() {
    // Locks the same map the clearable definitions lock, so clearing never interleaves with their
    // check-then-store.
    synchronized(serviceCache) {
        serviceCache.clear()
    }
}

/**
 * Every client built by createHttpClient receives this list.
 */
private val allowedDomains =
    listOf(
        "sportsbook-cz.example",
        "sportsbook-sk.example",
        "sportsbook-pl.example",
        "sportsbook-ro.example",
        "betting-ro.example",
        "betting-hr.example",
    )

private fun getRequestTimeoutSeconds(): Long = 30

/**
 * Connect timeout follows the request timeout, so both are 30 seconds while reads get 60.
 */
private fun getConnectTimeoutSeconds(): Long = getRequestTimeoutSeconds()

private fun getReadTimeoutSeconds(): Long = 60

/**
 * Returns the API Gateway URL with a trailing slash.
 */
fun getApiGatewayUrl(): String =
    ConfigurationHolder.getConfiguration()?.getEndpointUrl("apiGateway")?.withTrailingSlash()
        ?: throw Exception("No endpoint defined")

/**
 * Returns the generic API URL using API Gateway.
 */
fun getApiUrl(): String = getApiGatewayUrl()

/**
 * This checks whether an endpoint is set through SetEndpointChecker, not whether a network is
 * reachable.
 */
fun isConnected(scope: Scope): Boolean {
    return scope.get<SetEndpointChecker>().isSetEndpoint()
}

/**
 * Creates an HTTP client using the NetworkFactory.
 *
 * @param context Android context, or null
 */
private fun createHttpClient(
    scope: Scope,
    context: Context?,
    cacheEnabled: Boolean,
): OkHttpClient {
    // Only clients with a context get a SessionAuthenticator. The remaining-limit interceptor
    // depends on AutoReminderPopup at build time, so a cached client keeps that choice until
    // clearCache.
    return scope.get<NetworkFactory>().createClient(
        context,
        allowedDomains,
        DeviceInfo.appVersionName,
        DeviceInfo.osVersion ?: "",
        "aos",
        getRequestTimeoutSeconds(),
        getConnectTimeoutSeconds(),
        getReadTimeoutSeconds(),
        cacheEnabled,
        false,
        scope.get<CookieJar>(),
        listOf(
            PerformanceInterceptor(com.google.firebase.perf.FirebasePerformance.getInstance()),
            scope.get<ConnectivityInterceptor>(),
            scope.get<AndroidVersionInterceptor>(),
        ),
        if (AutoReminderPopup.isAvailable()) listOf(RemainingLimitInterceptor()) else null,
        context?.let { SessionAuthenticator(5) },
    )
}

/**
 * Creates an HTTP client.
 */
fun createDefaultHttpClient(
    scope: Scope,
    context: Context?,
    cacheEnabled: Boolean,
): OkHttpClient = createHttpClient(scope, context, cacheEnabled)

/**
 * Factories run on every lookup. The clearable definitions still return one shared instance until
 * clearCache.
 */
val remoteModule =
    module {
        single(definition = LoginMutexDefinition)

        // Default HTTP client without context
        factory(definition = DefaultHttpClientDefinition)

        // HTTP client with context, cached until the cache is cleared
        factory(named("default"), definition = ClearableOkHttpClientDefinition(null))

        // The live updates' websocket client (each StompClient shuts its client's dispatcher down after
        // opening its socket, so each gets its own dispatcher) and Glide's call factory, cached until the cache is cleared
        factory(named("stomp")) { (CachedOkHttpClient("stomp")(this, it) as OkHttpClient).newBuilder().dispatcher(okhttp3.Dispatcher()).build() }
        factory(named("glide")) { CachedHttpClient("glide")(this, it) as Call.Factory }

        // All client and Retrofit definitions below draw on this one NetworkFactory.
        single(definition = NetworkFactoryDefinition)

        single(definition = EvlaFenConfigProviderDefinition)

        // EvlaFen RESTful API services
        factory(definition = EvlaFenApiDefinition)
        factory(definition = JalvedorControllerApiDefinition)
        factory(definition = EvlaFenSearchSportsApiDefinition)
        factory(definition = EvlaFenSearchUsersApiDefinition)

        single(definition = AndroidVersionInterceptorDefinition)
        single(definition = ConnectivityInterceptorDefinition)
        single(definition = CalendarStringConverterDefinition)

        // CMS service endpoint and Retrofit, cached until the cache is cleared
        factory(named("gmCmsServiceEndpoint"), definition = ClearableUrlDefinition("gmCmsServiceEndpoint"))
        // Its base URL is the cached "gmCmsServiceEndpoint" string above, so both are reset by the
        // same clearCache.
        factory(named("gmCmsService"), definition = ClearableRetrofitDefinition("gmCmsService"))
    }
