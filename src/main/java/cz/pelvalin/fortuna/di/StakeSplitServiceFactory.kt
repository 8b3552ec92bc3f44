/*
 * Supplies a StakeSplitService wrapping a StakeSplitApi proxy made from the "apiGatewayService"
 * Retrofit, cached per qualifier in serviceCache.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.StakeSplitApi
import cz.pelvalin.fortuna.services.rest.service.StakeSplitService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class StakeSplitServiceFactory(private val qualifierName: String?) : Function2<Scope, ParametersHolder, StakeSplitService> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StakeSplitService {
        val internalIdentifier = "${StakeSplitService::class.qualifiedName}${if (qualifierName == null) "" else "_$qualifierName"}"
        synchronized(serviceCache) {
            // On a hit, the cast yields the stored service and no Retrofit is resolved. On a miss,
            // or if the key holds a different type, a new service is built and overwrites the
            // entry.
            return serviceCache[internalIdentifier] as? StakeSplitService ?: StakeSplitService(
                scope.get<Retrofit>(named("apiGatewayService")).create(StakeSplitApi::class.java)
            )
                .also { serviceCache[internalIdentifier] = it }
        }
    }
}
