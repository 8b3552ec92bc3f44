/*
 * Builds the top-bets filter view model for Koin in the same shape as the other filter factories.
 * Its list source is TopBetsListUseCase, and it also takes the arena EvlaFenRepository under a
 * local alias.
 */
package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.presentation.TopBetsFilterViewModel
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
import melnotro.arena.EvlaFenRepository as SegmentationStateHolder
import melnotro.settings.ArenaSettings
import evlafen.usecases.TopBetsListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition. Of the parameters only the finisher is read. Any dependency missing from the scope makes
 * scope.get throw, and no view model is built.
 */
internal object TopBetsFilterViewModelFactory :
    (Scope, ParametersHolder) -> TopBetsFilterViewModel {
    /**
     * The object keeps no state: each call resolves everything afresh and constructs a new view
     * model.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TopBetsFilterViewModel {
        // The alias changes only the name used in this file, so Koin looks up
        // melnotro.arena.EvlaFenRepository for the third argument. The finisher may be null when
        // the caller supplies none, and argument order must match the constructor.
        return TopBetsFilterViewModel(
            scope.get<LocalisationService>(),
            scope.get<ResourceProvider>(),
            scope.get<SegmentationStateHolder>(),
            scope.get<TopBetsListUseCase>(),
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
