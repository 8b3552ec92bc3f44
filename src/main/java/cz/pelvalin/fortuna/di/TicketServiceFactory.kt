/*
 * Supplies a TicketService wrapping a TicketApi from the scoped Retrofit, kept once per qualifier
 * in the shared serviceCache.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.TicketApi
import cz.pelvalin.fortuna.services.rest.service.TicketService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class TicketServiceFactory(private val qualifierName: String?) : (Scope, ParametersHolder) -> TicketService {
    override fun invoke(scope: Scope, parameter: ParametersHolder): TicketService {
        val key = TicketService::class.simpleName + (qualifierName?.let { "_$it" } ?: "")
        synchronized(serviceCache) {
            // The cast yields null both for a missing entry and for a value of another type, and
            // either way a new service is built and stored under the key.
            val service = serviceCache[key] as? TicketService
            return service ?: TicketService(scope.get<Retrofit>().create(TicketApi::class.java)).also {
                serviceCache[key] = it
            }
        }
    }
}
