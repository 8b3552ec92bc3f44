/*
 * Creates a BonusesRepository over a BonusesApi and reuses it through serviceCache for later calls
 * with the same qualifier.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.BonusesApi
import melnotro.api.BonusesRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class BonusesRepositoryFactory(private val qualifierName: String?) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val serviceClass = BonusesRepository::class
        val serviceName = "${serviceClass.qualifiedName}${qualifierName?.let { "_$it" } ?: ""}"

        // The API comes from the Retrofit bound as "apiBonusesService", not the default one. If
        // that lookup throws, nothing is stored.
        return synchronized(serviceCache) {
            (serviceCache[serviceName] as? BonusesRepository) ?: BonusesRepository(scope.get<Retrofit>(named("apiBonusesService")).create(BonusesApi::class.java)).also { serviceCache[serviceName] = it }
        }
    }
}
