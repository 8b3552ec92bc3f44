/*
 * Provides ForumService to Koin as a per-qualifier single instance that is cached in serviceCache
 * and built around a Retrofit ForumApi proxy.
 */
package cz.pelvalin.fortuna.di

import cz.pelvalin.fortuna.services.rest.api.ForumApi
import melnotro.api.ForumService
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class ForumServiceFactory(
    private val qualifierName: String?,
) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ForumService = synchronized(serviceCache) {
        val key = ForumService::class.qualifiedName + (qualifierName?.let { "_$it" } ?: "")
        // On a miss Retrofit is taken from the resolving scope, so that scope must be able to
        // supply a Retrofit or the first resolution throws.
        serviceCache[key] as? ForumService ?: ForumService(
            scope.get<Retrofit>().create(ForumApi::class.java),
        ).also { service -> serviceCache[key] = service }
    }
}
