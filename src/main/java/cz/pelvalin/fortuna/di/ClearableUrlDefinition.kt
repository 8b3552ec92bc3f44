/*
 * Resolves the current API URL from RestApiUrlBuilder once for each qualifier and keeps it in
 * serviceCache. Later lookups return that same URL until clearCache is called, even if the
 * builder's URL has changed.
 */
package cz.pelvalin.fortuna.di

import app.fentalio.RestApiUrlBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Returns the cached URL for this qualifier, resolving it on first use
class ClearableUrlDefinition(private val qualifierName: String?) : (Scope, ParametersHolder) -> String {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): String {
        val key = "${String::class.qualifiedName}${qualifierName?.let { "_$it" }.orEmpty()}"
        synchronized(serviceCache) {
            // When RestApiUrlBuilder has no current URL, checkNotNull throws IllegalStateException
            // and nothing is cached, so the next lookup tries again.
            return serviceCache[key] as? String
                ?: checkNotNull(scope.get<RestApiUrlBuilder>().currentApiUrl)
                    .also { serviceCache[key] = it }
        }
    }
}
