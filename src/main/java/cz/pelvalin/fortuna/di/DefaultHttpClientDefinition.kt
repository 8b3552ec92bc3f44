/*
 * Provides the unqualified OkHttpClient, built fresh on every factory lookup. It passes a null
 * context, so createHttpClient attaches no SessionAuthenticator, and it passes cacheEnabled as
 * false.
 */
package cz.pelvalin.fortuna.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DefaultHttpClientDefinition : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): OkHttpClient {
        return createDefaultHttpClient(
            scope = scope,
            context = null,
            cacheEnabled = false,
        )
    }
}
