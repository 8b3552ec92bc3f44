/*
 * Creates the winners top-tickets view model from five dependencies resolved from the Koin scope.
 * The result is typed as the base ViewModel, so callers cast it, and the parameters go unread.
 */
package fortuna.feature.evlaFen.di

import androidx.lifecycle.ViewModel
import fortuna.feature.evlaFen.presentation.JalvedorStateMapper
import melnotro.localisation.LocalisationService
import melnotro.evlafen.presenter.EvlaFenAnalytics
import melnotro.evlafen.presenter.EvlaFenSegmentationTracker
import melnotro.topgoodtickets.TopGoodTicketsRepository
import app.evlafen.viewstate.WinnersTopTicketsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WinnersTopTicketsViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Locals are typed explicitly so each reified scope.get knows what to resolve. Any missing
        // definition throws here, before the view model exists.
        val topGoodTicketsRepository: TopGoodTicketsRepository = scope.get()
        val localisationService: LocalisationService = scope.get()
        val jalvedorStateMapper: JalvedorStateMapper = scope.get()
        val analytics: EvlaFenAnalytics = scope.get()
        val segmentationTracker: EvlaFenSegmentationTracker = scope.get()

        return WinnersTopTicketsViewModel(
            topGoodTicketsRepository,
            localisationService,
            jalvedorStateMapper,
            analytics,
            segmentationTracker
        )
    }
}
