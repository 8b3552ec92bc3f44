/*
 * Keeps one ConfigurationService per qualifier for Koin. The first call fetches Retrofit from the
 * scope, builds a ConfigurationApi proxy, wraps it and caches it in serviceCache, and later calls
 * return the cached object.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.ConfigurationApi
import cz.pelvalin.fortuna.services.rest.service.ConfigurationService
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class ConfigurationServiceFactory(
    private val qualifierName: String?,
) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {

    /**
     * The whole body runs under the serviceCache lock, which the other factories in this package
     * also take, so their lookups and inserts never interleave.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigurationService = synchronized(serviceCache) {
        // Example: qualifier "v2" gives key
        // "cz.pelvalin.fortuna.services.rest.service.ConfigurationService_v2".
        val key = ConfigurationService::class.qualifiedName + (qualifierName?.let { "_$it" } ?: "")
        // A null qualifier leaves the key as the bare class name, so unqualified and qualified
        // definitions get separate instances.
        serviceCache[key] as? ConfigurationService ?: ConfigurationService(
            scope
                .get<Retrofit>()
                .create(ConfigurationApi::class.java),
        ).also { service -> serviceCache[key] = service }
    }
}
