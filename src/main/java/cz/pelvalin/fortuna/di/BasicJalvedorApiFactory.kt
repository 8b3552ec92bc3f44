/*
 * Builds a BasicJalvedorApi proxy from the Retrofit bound under "apiGatewayService" and keeps it
 * in serviceCache, so each qualifier gets one shared instance for later Koin resolutions.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.BasicJalvedorApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class BasicJalvedorApiFactory(private val qualifierName: String?) : Function2<Scope, ParametersHolder, BasicJalvedorApi> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BasicJalvedorApi {
        val internalIdentifier = "${BasicJalvedorApi::class.qualifiedName}${if (qualifierName == null) "" else "_$qualifierName"}"
        // Holding the lock across both lookup and creation stops two threads from each creating
        // and storing a proxy for the same key.
        synchronized(serviceCache) {
            return serviceCache[internalIdentifier] as? BasicJalvedorApi ?: scope
                .get<Retrofit>(named("apiGatewayService"))
                .create(BasicJalvedorApi::class.java)
                .also {
                    serviceCache[internalIdentifier] = it
                }
        }
    }
}
