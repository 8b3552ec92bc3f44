package cz.pelvalin.fortuna.fragments.account

import android.content.ComponentCallbacks
import melnotro.j30.a_2
import melnotro.x30.ParametersHolder
import melnotro.y30.Qualifier
import app.config.AppConfiguration

class InjectAppConfiguration(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) :
    Function0<AppConfiguration> {
    /**
     * Runs the lookup on every call with the given qualifier and parameters; nothing is cached.
     */
    override fun invoke() = a_2.a(thisInject).g(AppConfiguration::class, qualifier, parameters)
}
