/*
 * Supplies a Retrofit-backed ClientApi once per qualifier, caching it in the serviceCache that the
 * other API factories here also lock on.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.ClientApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class ClientApiFactory(private val qualifierName: String?) : (Scope, ParametersHolder) -> ClientApi {
    override fun invoke(scope: Scope, parameter: ParametersHolder): ClientApi {
        // The key is the class name plus an optional suffix: qualifier "eu" gives "ClientApi_eu",
        // and null gives "ClientApi".
        val key = ClientApi::class.simpleName + (qualifierName?.let { "_$it" } ?: "")
        synchronized(serviceCache) {
            val service = serviceCache[key] as? ClientApi
            return service ?: scope.get<Retrofit>().create(ClientApi::class.java).also {
                serviceCache[key] = it
            }
        }
    }
}
