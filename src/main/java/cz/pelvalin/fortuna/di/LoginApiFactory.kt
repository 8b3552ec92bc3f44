/*
 * Creates the LoginApi Retrofit proxy from the Retrofit bound under "apiGatewayService". It is
 * cached in serviceCache under the type's qualified name, plus "_" and the qualifier when one is
 * given.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.LoginApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class LoginApiFactory(private val qualifierName: String?) : Function2<Scope, ParametersHolder, LoginApi> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoginApi {
        val internalIdentifier = "${LoginApi::class.qualifiedName}${if (qualifierName == null) "" else "_$qualifierName"}"
        synchronized(serviceCache) {
            // A null qualifier and each distinct qualifier map to separate keys, so each one gets
            // its own proxy.
            return serviceCache[internalIdentifier] as? LoginApi ?: scope
                .get<Retrofit>(named("apiGatewayService"))
                .create(LoginApi::class.java)
                .also {
                    serviceCache[internalIdentifier] = it
                }
        }
    }
}
