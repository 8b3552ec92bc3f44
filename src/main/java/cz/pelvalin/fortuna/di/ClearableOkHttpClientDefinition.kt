/*
 * Lazily builds one OkHttpClient that carries an Android context for each qualifier. It keeps that
 * client in the shared serviceCache until clearCache empties it, so repeated factory lookups reuse
 * the same client.
 */
package cz.pelvalin.fortuna.di

import android.content.Context
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Returns the cached client for this qualifier, creating it on first use
class ClearableOkHttpClientDefinition(private val qualifierName: String?) : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): OkHttpClient {
        // The key is the class's qualified name, plus "_qualifier" when a qualifier is given. A
        // null qualifier, as used for RemoteModule's "default" client, yields the bare class name.
        val key = "${OkHttpClient::class.qualifiedName}${qualifierName?.let { "_$it" }.orEmpty()}"

        // Locking serviceCache makes the check and the insert one step, so concurrent first
        // lookups build only one client.
        return synchronized(serviceCache) {
            serviceCache[key] as? OkHttpClient
                ?: createDefaultHttpClient(
                    scope = scope,
                    context = scope.get<Context>(),
                    cacheEnabled = false,
                ).also { serviceCache[key] = it }
        }
    }
}
