/*
 * Creates the EsportRepository from a Retrofit ESportApi proxy the first time Koin resolves it for
 * a given qualifier, and returns the cached instance afterwards.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.ESportApi
import melnotro.api.EsportRepository
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class EsportRepositoryFactory (
    private val qualifierName: String?
) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EsportRepository = synchronized(serviceCache) {
        // With no qualifier the key is "melnotro.api.EsportRepository", and qualifier "live" gives
        // "melnotro.api.EsportRepository_live".
        val key = EsportRepository::class.qualifiedName + (qualifierName?.let { "_$it" } ?: "")
        serviceCache[key] as? EsportRepository ?: EsportRepository(
            scope.get<Retrofit>()
                .create(ESportApi::class.java)
        ).also { service -> serviceCache.put(key, service) }
    }
}
