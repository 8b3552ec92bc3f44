/*
 * Resolves CmsService for Koin by creating it from a Retrofit CmsApi proxy on first use. Later
 * calls with the same qualifier get the copy held in serviceCache.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.CmsApi
import cz.pelvalin.fortuna.services.rest.service.CmsService
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class CmsServiceFactory(
    private val qualifierName: String?,
) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {

    /**
     * Holding the serviceCache lock across lookup and creation makes the check and put atomic, so
     * two threads never build two CmsService instances for one key.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CmsService = synchronized(serviceCache) {
        val key = CmsService::class.qualifiedName + (qualifierName?.let { "_$it" } ?: "")
        serviceCache[key] as? CmsService ?: CmsService(
            scope.get<Retrofit>().create(CmsApi::class.java),
        ).also { service -> serviceCache[key] = service }
    }
}
