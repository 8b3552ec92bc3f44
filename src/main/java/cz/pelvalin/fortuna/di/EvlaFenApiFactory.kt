/*
 * Creates the EvlaFenApi Retrofit proxy from the "apiGatewayService" Retrofit and memoises it in
 * serviceCache, so Koin gets one instance per qualifier name.
 */
package cz.pelvalin.fortuna.di

import fortuna.feature.evlaFen.data.EvlaFenApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class EvlaFenApiFactory(private val qualifierName: String?) : Function2<Scope, ParametersHolder, EvlaFenApi> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EvlaFenApi {
        // Each qualified binding gets its own key, e.g. EvlaFenApi's qualified name plus "_x"
        // for qualifier "x".
        val internalIdentifier = "${EvlaFenApi::class.qualifiedName}${if (qualifierName == null) "" else "_$qualifierName"}"
        // Creation happens while the lock is held, but JVM monitors are reentrant, so a nested
        // resolution on this thread that also locks serviceCache does not deadlock.
        synchronized(serviceCache) {
            return serviceCache[internalIdentifier] as? EvlaFenApi ?: scope
                .get<Retrofit>(named("apiGatewayService"))
                .create(EvlaFenApi::class.java)
                .also { serviceCache[internalIdentifier] = it }
        }
    }
}
