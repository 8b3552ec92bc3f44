/*
 * Builds a JalvedorHistoryRepository from a BetslipHistoryApi, a UserRepository and two
 * dependencies whose types Koin infers from the constructor, and caches it per key.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.repository.UserRepository
import fortuna.core.betslipHistory.data.BetslipHistoryApi
import melnotro.api.JalvedorHistoryRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class JalvedorHistoryRepositoryFactory(private val qualifierName: String?) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val serviceClass = JalvedorHistoryRepository::class
        val serviceName = "${serviceClass.qualifiedName}${qualifierName?.let { "_$it" } ?: ""}"

        // The order of the get calls follows the constructor's parameters. The instance is stored
        // only after all four resolve, so a failed lookup leaves the cache unchanged and the next
        // call tries again.
        return synchronized(serviceCache) {
            (serviceCache[serviceName] as? JalvedorHistoryRepository) ?: JalvedorHistoryRepository(
                scope.get<BetslipHistoryApi>(),
                scope.get(),
                scope.get<UserRepository>(),
                scope.get()
            ).also { serviceCache[serviceName] = it }
        }
    }
}
