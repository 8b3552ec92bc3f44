/*
 * Resolves a ConfigurationSource through Koin, via the given ComponentCallbacks, anew on each
 * invoke.
 */
package cz.pelvalin.fortuna.fragments.ticket

import org.koin.android.ext.android.getKoin
import android.content.ComponentCallbacks
import melnotro.search2.ConfigurationSource
import org.koin.core.parameter.ParametersHolder

internal class ConfigurationSourceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ConfigurationSource {
    override fun invoke(): ConfigurationSource {
        // Whether repeated calls share one instance depends on how the type is declared in Koin.
        return callbacks.getKoin().get<ConfigurationSource>(
            ConfigurationSource::class,
            qualifier,
            parameters
        )
    }
}
