/*
 * Supplies Koin with a BonusesApi proxy created from the Retrofit bound under "apiBonusesService".
 * The proxy is cached in serviceCache under a key built from the type name and the optional
 * qualifier.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.BonusesApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class BonusesApiFactory(private val qualifierName: String?) : Function2<Scope, ParametersHolder, BonusesApi> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BonusesApi {
        val internalIdentifier = "${BonusesApi::class.qualifiedName}${if (qualifierName == null) "" else "_$qualifierName"}"
        synchronized(serviceCache) {
            // The safe cast returns null when the key is missing or holds another type, and either
            // case builds and stores a new proxy.
            return serviceCache[internalIdentifier] as? BonusesApi ?: scope
                .get<Retrofit>(named("apiBonusesService"))
                .create(BonusesApi::class.java)
                .also {
                    serviceCache[internalIdentifier] = it
                }
        }
    }
}
