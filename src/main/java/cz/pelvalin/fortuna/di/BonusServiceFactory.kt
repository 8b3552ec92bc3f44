/*
 * Builds the BonusService for Koin once per qualifier and then reuses it. The first call wraps a
 * Retrofit BonusApi proxy and stores it in serviceCache under a key made from the class name and
 * the optional qualifier.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.BonusApi
import melnotro.api.BonusService
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class BonusServiceFactory(
    private val qualifierName: String?
) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BonusService = synchronized(serviceCache) {
        // With no qualifier the key is "melnotro.api.BonusService", and qualifier "a" gives
        // "melnotro.api.BonusService_a", so each gets its own instance.
        val key = BonusService::class.qualifiedName + (qualifierName?.let { "_$it" } ?: "")
        serviceCache[key] as? BonusService ?: BonusService(
            scope.get<Retrofit>().create(BonusApi::class.java)
        ).also { service -> serviceCache.put(key, service) }
    }
}
