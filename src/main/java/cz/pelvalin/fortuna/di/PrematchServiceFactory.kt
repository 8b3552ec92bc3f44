/*
 * Supplies PrematchService to Koin, creating it from a Retrofit PrematchApi proxy on the first
 * request for each qualifier and returning the serviceCache copy afterwards.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.PrematchApi
import cz.pelvalin.fortuna.services.rest.service.PrematchService
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class PrematchServiceFactory(
    private val qualifierName: String?,
) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PrematchService = synchronized(serviceCache) {
        // With a null qualifier the key is
        // "cz.pelvalin.fortuna.services.rest.service.PrematchService", and qualifier "x" appends
        // "_x", so the two are cached separately.
        val key = PrematchService::class.qualifiedName + (qualifierName?.let { "_$it" } ?: "")
        serviceCache[key] as? PrematchService ?: PrematchService(
            scope.get<Retrofit>().create(PrematchApi::class.java),
        ).also { service -> serviceCache[key] = service }
    }
}
