/*
 * Provides a WebMessageLoader over a WebMessageApi proxy, one per cache key, through Koin's
 * two-argument definition function.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.WebMessageApi
import melnotro.api.WebMessageLoader
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class WebMessageLoaderFactory(private val qualifierName: String?) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val serviceClass = WebMessageLoader::class
        val serviceName = "${serviceClass.qualifiedName}${qualifierName?.let { "_$it" } ?: ""}"

        // Locking on serviceCache itself serialises this factory with every other one that reads
        // or writes it, not only with calls for WebMessageLoader.
        return synchronized(serviceCache) {
            (serviceCache[serviceName] as? WebMessageLoader) ?: WebMessageLoader(scope.get<Retrofit>().create(WebMessageApi::class.java)).also { serviceCache[serviceName] = it }
        }
    }
}
