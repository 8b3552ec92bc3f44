/*
 * Resolves an AppConfiguration through Koin, found via the given ComponentCallbacks, anew on every
 * invoke.
 */
package cz.pelvalin.fortuna.fragments.ticket

import org.koin.android.ext.android.getKoin
import android.content.ComponentCallbacks
import app.config.AppConfiguration
import org.koin.core.parameter.ParametersHolder

internal class AppConfigurationProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AppConfiguration {
    override fun invoke(): AppConfiguration {
        // Qualifier and parameter producer pass through unchanged, so a null qualifier picks the
        // unqualified definition.
        return callbacks.getKoin().get<AppConfiguration>(
            AppConfiguration::class,
            qualifier,
            parameters
        )
    }
}
