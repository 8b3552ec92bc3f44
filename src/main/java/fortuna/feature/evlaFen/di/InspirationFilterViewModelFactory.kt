/*
 * Builds the inspiration-filter view model with the same wiring as the other filter factories. It
 * differs only in its two list sources, which are the inspirations list use case and the top-bets
 * segmentation list use case.
 */
package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.presentation.InspirationFilterViewModel
import melnotro.arenapaging.ArenaPagingConfig
import melnotro.arenapaging.ArenaPagingState
import app.bitmap.IdResolver
import app.brand.BrandLoader
import melnotro.localisation.LocalisationService
import melnotro.paging.PagedDataFeed
import melnotro.paging.PagedDataSource
import melnotro.evlafen.presenter.EvlaFenAnalytics
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import melnotro.evlafen.presenter.EvlaFenFinisher
import melnotro.resources.ResourceProvider
import melnotro.settings.ArenaSettings
import evlafen.usecases.JalvedorInspirationsListUseCase
import evlafen.usecases.TopBetsSegmentationListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition. Of the parameters only the finisher is read. All thirteen dependencies come from the scope, and
 * any missing definition makes scope.get throw.
 */
internal object InspirationFilterViewModelFactory :
    (Scope, ParametersHolder) -> InspirationFilterViewModel {
    /**
     * The object keeps no state: each invocation resolves its dependencies afresh and returns a
     * new view model.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): InspirationFilterViewModel {
        // Positional arguments must track the constructor's order. The finisher is the one
        // optional input and is null when no parameter of its type was passed in, so the view
        // model has to cope without one.
        return InspirationFilterViewModel(
            scope.get<LocalisationService>(),
            scope.get<ResourceProvider>(),
            scope.get<JalvedorInspirationsListUseCase>(),
            scope.get<TopBetsSegmentationListUseCase>(),
            scope.get<PagedDataSource>(),
            scope.get<PagedDataFeed>(),
            scope.get<ArenaPagingConfig>(),
            scope.get<ArenaPagingState>(),
            scope.get<EvlaFenConfigLoader>(),
            scope.get<IdResolver>(),
            scope.get<EvlaFenAnalytics>(),
            scope.get<ArenaSettings>(),
            scope.get<BrandLoader>(),
            params.getOrNull<EvlaFenFinisher>(),
        )
    }
}
