/*
 * Supplies a KeepAliveApi from the Retrofit registered under the name "apiGatewayService", caching
 * it per qualifier in the shared serviceCache.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.KeepAliveApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class KeepAliveApiFactory(private val qualifierName: String?) : (Scope, ParametersHolder) -> KeepAliveApi {
    override fun invoke(scope: Scope, parameter: ParametersHolder): KeepAliveApi {
        // The cache key follows this factory's qualifier, not the Retrofit name, so for example
        // qualifier "a" stores under "KeepAliveApi_a".
        val key = KeepAliveApi::class.simpleName + (qualifierName?.let { "_$it" } ?: "")
        synchronized(serviceCache) {
            val service = serviceCache[key] as? KeepAliveApi
            return service ?: scope.get<Retrofit>(named("apiGatewayService")).create(KeepAliveApi::class.java).also {
                serviceCache[key] = it
            }
        }
    }
}
