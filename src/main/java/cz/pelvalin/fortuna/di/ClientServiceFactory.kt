/*
 * Supplies a ClientService built from six dependencies resolved from the Koin scope, creating it
 * on first use and caching it by class name plus qualifier.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.ClientApi
import cz.pelvalin.fortuna.services.rest.api.KeepAliveApi
import cz.pelvalin.fortuna.services.rest.api.LoginApi
import cz.pelvalin.fortuna.services.rest.service.ClientService
import cz.pelvalin.fortuna.services.rest.service.LoginMutexService
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ClientServiceFactory(private val qualifierName: String?) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val serviceClass = ClientService::class
        // A null qualifier adds no suffix; qualifier "main" would give
        // "cz.pelvalin.fortuna.services.rest.service.ClientService_main".
        val serviceName = "${serviceClass.qualifiedName}${qualifierName?.let { "_$it" } ?: ""}"

        // All six lookups run while the serviceCache lock is held. A lookup that reaches another
        // factory locking the same object on this thread does not deadlock, because JVM monitors
        // are reentrant. The two untyped get calls take their types from the constructor's
        // parameters.
        return synchronized(serviceCache) {
            (serviceCache[serviceName] as? ClientService) ?: ClientService(
                scope.get<ClientApi>(),
                scope.get<LoginApi>(),
                scope.get<KeepAliveApi>(),
                scope.get(),
                scope.get(),
                scope.get<LoginMutexService>()
            ).also { serviceCache[serviceName] = it }
        }
    }
}
