/*
 * Resolves LiveService for Koin once per qualifier, backing it with a LiveApi proxy from the
 * scope's Retrofit and caching the result in serviceCache.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.LiveApi
import cz.pelvalin.fortuna.services.rest.service.LiveService
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class LiveServiceFactory(
    private val qualifierName: String?,
) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LiveService = synchronized(serviceCache) {
        val key = LiveService::class.qualifiedName + (qualifierName?.let { "_$it" } ?: "")
        // Only a stored value that is a LiveService counts as a hit. The as? cast turns anything
        // else under the key into a miss, and the new instance replaces it.
        serviceCache[key] as? LiveService ?: LiveService(
            scope.get<Retrofit>().create(LiveApi::class.java),
        ).also { service -> serviceCache[key] = service }
    }
}
