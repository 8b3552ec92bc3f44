package cz.pelvalin.fortuna.fragments.ticket

import android.content.ComponentCallbacks
import melnotro.search2.ConfigurationSource
import org.koin.core.parameter.ParametersHolder

internal class ConfigurationSourceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: melnotro.y30.a_2?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ConfigurationSource {
    /**
     * Nothing is stored here: every invoke repeats the lookup, forwarding qualifier and parameters
     * unchanged.
     */
    override fun invoke(): ConfigurationSource {
        return melnotro.j30.a_2.a(callbacks).g(
            ConfigurationSource::class,
            qualifier,
            parameters
        )
    }
}
