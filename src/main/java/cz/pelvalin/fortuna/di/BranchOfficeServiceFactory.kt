/*
 * Supplies one BranchOfficeService per qualifier to Koin. It wraps a Retrofit proxy of
 * BranchOfficeApi that is created only on the first resolution and is then served from
 * serviceCache.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.BranchOfficeApi
import cz.pelvalin.fortuna.services.rest.service.BranchOfficeService
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class BranchOfficeServiceFactory(
    private val qualifierName: String?,
) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): BranchOfficeService = synchronized(serviceCache) {
        val key = BranchOfficeService::class.qualifiedName + (qualifierName?.let { "_$it" } ?: "")
        // A hit returns the stored instance. On a miss, the Retrofit from the current scope builds
        // the API proxy, and the new service is stored before it is returned.
        serviceCache[key] as? BranchOfficeService ?: BranchOfficeService(
            scope.get<Retrofit>().create(BranchOfficeApi::class.java),
        ).also { service -> serviceCache[key] = service }
    }
}
