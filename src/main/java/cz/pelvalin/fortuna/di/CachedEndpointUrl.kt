/*
 * Asks an EndpointUrlResolver from the Koin scope for a URL on the first resolution only. The
 * resulting String is kept in serviceCache under the shared lock, so every later resolution
 * returns it.
 */
package cz.pelvalin.fortuna.di

import app.fentalio.EndpointUrlResolver
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CachedEndpointUrl(private val qualifierName: String?) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val suffix = qualifierName?.let { "_$it" } ?: ""
        val cacheKey = "${String::class.qualifiedName}$suffix"

        return synchronized(serviceCache) {
            serviceCache[cacheKey] as? String ?: run {
                val resolver = scope.get<EndpointUrlResolver>()
                // The resolver runs only while the key is absent. A value it would return later is
                // never seen.
                val result = resolver.resolveUrl()
                serviceCache[cacheKey] = result
                result
            }
        }
    }
}
