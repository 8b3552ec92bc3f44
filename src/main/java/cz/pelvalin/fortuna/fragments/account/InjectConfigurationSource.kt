package cz.pelvalin.fortuna.fragments.account

import android.content.ComponentCallbacks
import melnotro.j30.a_2
import melnotro.search2.ConfigurationSource
import melnotro.x30.ParametersHolder
import melnotro.y30.Qualifier

class InjectConfigurationSource(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) :
    Function0<ConfigurationSource> {
    /**
     * Runs the lookup on every call with the given qualifier and parameters; nothing is cached
     * here.
     */
    override fun invoke() =
        a_2.a(thisInject).g(ConfigurationSource::class, qualifier, parameters)
}
