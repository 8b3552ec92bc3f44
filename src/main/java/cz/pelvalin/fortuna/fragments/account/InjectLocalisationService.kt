package cz.pelvalin.fortuna.fragments.account

import android.content.ComponentCallbacks
import melnotro.j30.a_2
import melnotro.localisation.LocalisationService
import melnotro.x30.ParametersHolder
import melnotro.y30.Qualifier

class InjectLocalisationService(
        private val thisInject: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?
) :
        Function0<LocalisationService> {
    /**
     * Runs the lookup on every call with the given qualifier and parameters; nothing is cached
     * here.
     */
    override fun invoke() =
            a_2.a(thisInject).g(LocalisationService::class, qualifier, parameters)
}
