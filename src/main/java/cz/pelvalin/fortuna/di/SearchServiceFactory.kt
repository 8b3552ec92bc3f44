/*
 * Provides SearchService to Koin as one instance per qualifier, built from a SearchApi proxy of
 * the scope's Retrofit and cached in serviceCache.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.SearchApi
import cz.pelvalin.fortuna.services.rest.service.SearchService
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class SearchServiceFactory(
    private val qualifierName: String?,
) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchService = synchronized(serviceCache) {
        val key = SearchService::class.qualifiedName + (qualifierName?.let { "_$it" } ?: "")
        // A miss creates the service and stores it under the key before returning it, so the next
        // resolution with the same qualifier gets this same object.
        serviceCache[key] as? SearchService ?: SearchService(
            scope.get<Retrofit>().create(SearchApi::class.java),
        ).also { service -> serviceCache[key] = service }
    }
}
