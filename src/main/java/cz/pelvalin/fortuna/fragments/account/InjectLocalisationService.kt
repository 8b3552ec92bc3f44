/*
 * Supplies a LocalisationService from the Koin container reached through the given component,
 * passing along the optional qualifier and parameter producer.
 */
package cz.pelvalin.fortuna.fragments.account

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import melnotro.localisation.LocalisationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectLocalisationService(
        private val thisInject: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?
) :
        Function0<LocalisationService> {
    /**
     * Every invoke performs a fresh lookup; this class holds no resolved instance.
     */
    override fun invoke() =
            thisInject.getKoin().get<LocalisationService>(LocalisationService::class, qualifier, parameters)
}
