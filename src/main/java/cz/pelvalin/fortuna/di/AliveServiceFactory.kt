/*
 * Builds an AliveService around a Retrofit-created AliveApi and keeps one instance per key in the
 * shared serviceCache.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.AliveApi
import melnotro.api.AliveService
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class AliveServiceFactory(private val qualifierName: String?) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val serviceClass = AliveService::class
        // Keys start with the class's qualified name. With a null qualifier, the key is just
        // "melnotro.api.AliveService".
        val serviceName = "${serviceClass.qualifiedName}${qualifierName?.let { "_$it" } ?: ""}"

        // Lookup and store happen under one lock, so concurrent calls get the same instance. If
        // the value under the key is not an AliveService, the cast yields null and a new instance
        // replaces it.
        return synchronized(serviceCache) {
            (serviceCache[serviceName] as? AliveService) ?: AliveService(scope.get<Retrofit>().create(AliveApi::class.java)).also { serviceCache[serviceName] = it }
        }
    }
}
