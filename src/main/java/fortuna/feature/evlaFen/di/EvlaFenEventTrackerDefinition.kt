package fortuna.feature.evlaFen.di

import cz.pelvalin.fortuna.utils.analytics.Analytics
import melnotro.presenter.EvlaFenEventTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** The arena's events go to the app's Analytics object. */
internal object EvlaFenEventTrackerDefinition : (Scope, ParametersHolder) -> EvlaFenEventTracker {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EvlaFenEventTracker = Analytics
}
