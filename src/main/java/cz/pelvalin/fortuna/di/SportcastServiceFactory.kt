/*
 * Wraps a SportcastApi proxy in a SportcastService and caches the service per qualifier in
 * serviceCache, so Koin reuses it.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.SportcastApi
import cz.pelvalin.fortuna.services.rest.service.SportcastService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class SportcastServiceFactory(private val qualifierName: String?) : Function2<Scope, ParametersHolder, SportcastService> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SportcastService {
        val internalIdentifier = "${SportcastService::class.qualifiedName}${if (qualifierName == null) "" else "_$qualifierName"}"
        synchronized(serviceCache) {
            return serviceCache[internalIdentifier] as? SportcastService ?: (
                if (scope.isOnline()) {
                    SportcastService(scope.get<Retrofit>(named("restapiService")).create(SportcastApi::class.java))
                } else {
                    SportcastService(scope.get<Retrofit>(named("restapiService")).create(SportcastApi::class.java))
                }
                ).also {
                // Storing happens inside the lock, so the first service built for a key is the one
                // that all later calls receive.
                serviceCache[internalIdentifier] = it
            }
        }
    }
}
