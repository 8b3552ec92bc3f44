/*
 * Caches one NotificationService per qualifier for Koin, built on a NotificationApi proxy from the
 * scope's Retrofit the first time it is requested.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.NotificationApi
import melnotro.api.NotificationService
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class NotificationServiceFactory(
    private val qualifierName: String?
) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * Although it is declared to return Any, the value is the cached or newly created
     * NotificationService, keyed like the other factories by class name plus "_qualifier".
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = synchronized(serviceCache) {
        val key = NotificationService::class.qualifiedName + (qualifierName?.let { "_$it" } ?: "")
        serviceCache[key] as? NotificationService ?: NotificationService(
            scope.get<Retrofit>().create(NotificationApi::class.java)
        ).also { service -> serviceCache.put(key, service) }
    }
}
