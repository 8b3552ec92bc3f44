/*
 * Wraps a GmCmsApi Retrofit proxy in a GmCmsService and caches the service per qualifier in
 * serviceCache. Which Retrofit is used depends on what scope.isOnline() reports at the first
 * resolution.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.GmCmsApi
import cz.pelvalin.fortuna.services.rest.service.GmCmsService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class GmCmsServiceFactory(private val qualifierName: String?) : Function2<Scope, ParametersHolder, GmCmsService> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GmCmsService {
        val internalIdentifier = "${GmCmsService::class.qualifiedName}${if (qualifierName == null) "" else "_$qualifierName"}"
        synchronized(serviceCache) {
            return serviceCache[internalIdentifier] as? GmCmsService ?: (
                if (scope.isOnline()) {
                    GmCmsService(scope.get<Retrofit>().create(GmCmsApi::class.java))
                } else {
                    GmCmsService(scope.get<Retrofit>(named("gmCmsService")).create(GmCmsApi::class.java))
                }
                ).also {
                serviceCache[internalIdentifier] = it
            }
        }
    }
}
