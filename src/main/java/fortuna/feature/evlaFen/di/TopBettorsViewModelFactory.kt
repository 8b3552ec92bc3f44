/*
 * Builds the top-bettors view model from eight scope-resolved dependencies, fetched one by one
 * into typed locals and then passed in that order. The return type is the base ViewModel, so
 * callers must cast to reach its members, and the parameters are not read.
 */
package fortuna.feature.evlaFen.di

import androidx.lifecycle.ViewModel
import fortuna.feature.evlaFen.presentation.TopBettorsViewModel
import melnotro.localisation.LocalisationService
import melnotro.evlafen.presenter.EvlaFenAnalytics
import melnotro.evlafen.presenter.EvlaFenNavigator
import melnotro.segmentation.SegmentationSelector
import melnotro.segmentation.SegmentationPagerSource
import melnotro.settings.ArenaSettings
import evlafen.usecases.DefaultBetsListUseCase
import evlafen.usecases.DefaultEvlaFenListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TopBettorsViewModelFactory : (Scope, ParametersHolder) -> ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        // Each reified scope.get takes its type from the declared local type. Dropping an
        // annotation would leave nothing to infer and would fail to compile.
        val segmentationPagerSource: SegmentationPagerSource = scope.get()
        val evlaFenListUseCase: DefaultEvlaFenListUseCase = scope.get()
        val betsListUseCase: DefaultBetsListUseCase = scope.get()
        val segmentationSelector: SegmentationSelector = scope.get()
        val localisationService: LocalisationService = scope.get()
        val navigator: EvlaFenNavigator = scope.get()
        val analytics: EvlaFenAnalytics = scope.get()
        // Koin resolves the declared type, InspirationMapper, not the variable's name, and that
        // mapper becomes the last constructor argument.
        val arenaSettings: melnotro.mapper.InspirationMapper = scope.get()
        return TopBettorsViewModel(
            segmentationPagerSource,
            evlaFenListUseCase,
            betsListUseCase,
            segmentationSelector,
            localisationService,
            navigator,
            analytics,
            arenaSettings
        )
    }
}
