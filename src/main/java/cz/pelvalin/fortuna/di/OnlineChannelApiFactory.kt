/*
 * Hands out a single OnlineChannelApi proxy per key, created from the default Retrofit binding and
 * kept in serviceCache.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.OnlineChannelApi
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class OnlineChannelApiFactory(private val qualifierName: String?) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val serviceClass = OnlineChannelApi::class
        val serviceName = "${serviceClass.qualifiedName}${qualifierName?.let { "_$it" } ?: ""}"

        // The lock spans lookup, creation and store, so two threads asking for the same key cannot
        // each create a proxy.
        return synchronized(serviceCache) {
            (serviceCache[serviceName] as? OnlineChannelApi) ?: scope.get<Retrofit>().create(OnlineChannelApi::class.java).also { serviceCache[serviceName] = it }
        }
    }
}
