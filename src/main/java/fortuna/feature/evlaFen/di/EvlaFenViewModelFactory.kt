/*
 * Creates the screen's view model from screen arguments, localisation, analytics and the config
 * loader. Each is fetched from the Koin scope and handed to the constructor in that order.
 */
package fortuna.feature.evlaFen.di

import androidx.lifecycle.ViewModel
import fortuna.feature.evlaFen.presentation.EvlaFenViewModel
import app.ticket.arena.EvlaFenScreenArgs
import melnotro.localisation.LocalisationService
import melnotro.evlafen.presenter.EvlaFenAnalytics
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Returns the base ViewModel type, so callers must cast to reach EvlaFenViewModel members. The
 * parameters are not read.
 */
class EvlaFenViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Screen arguments come from the scope, not the parameters. They must be registered there
        // before this factory runs, or the lookup throws.
        val args = scope.get<EvlaFenScreenArgs>()
        val localisationService = scope.get<LocalisationService>()
        val analytics: EvlaFenAnalytics = scope.get()
        val configLoader: EvlaFenConfigLoader = scope.get()

        return EvlaFenViewModel(
            args,
            localisationService,
            analytics,
            configLoader
        )
    }
}
