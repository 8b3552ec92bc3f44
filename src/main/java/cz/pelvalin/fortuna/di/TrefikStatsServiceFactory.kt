/*
 * Builds a TrefikStatsService around a TrefikStatsApi proxy from the default Retrofit and caches
 * it under the class name plus an optional qualifier.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.TrefikStatsApi
import melnotro.api.TrefikStatsService
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class TrefikStatsServiceFactory(private val qualifierName: String?) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val serviceClass = TrefikStatsService::class
        val serviceName = "${serviceClass.qualifiedName}${qualifierName?.let { "_$it" } ?: ""}"

        // Retrofit is resolved only on a cache miss. Once a key is stored, later calls return that
        // instance without touching the scope.
        return synchronized(serviceCache) {
            (serviceCache[serviceName] as? TrefikStatsService) ?: TrefikStatsService(scope.get<Retrofit>().create(TrefikStatsApi::class.java)).also { serviceCache[serviceName] = it }
        }
    }
}
