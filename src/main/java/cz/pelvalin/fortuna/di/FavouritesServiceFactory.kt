/*
 * Produces one FavouritesService per key, built on a FavouritesApi proxy from the default Retrofit
 * binding.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.FavouritesApi
import melnotro.api.FavouritesService
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class FavouritesServiceFactory(private val qualifierName: String?) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val serviceClass = FavouritesService::class
        val serviceName = "${serviceClass.qualifiedName}${qualifierName?.let { "_$it" } ?: ""}"

        // A value found under the key is returned only if it is a FavouritesService. Otherwise a
        // new one is built and stored over it.
        return synchronized(serviceCache) {
            (serviceCache[serviceName] as? FavouritesService) ?: FavouritesService(scope.get<Retrofit>().create(FavouritesApi::class.java)).also { serviceCache[serviceName] = it }
        }
    }
}
