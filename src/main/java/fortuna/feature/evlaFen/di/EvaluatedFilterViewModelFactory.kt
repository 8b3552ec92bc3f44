/*
 * Builds the evaluated-filter view model for Koin. Thirteen collaborators are looked up in the
 * given scope and passed positionally to the constructor, followed by an optional finisher taken
 * from the call's parameters.
 */
package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.presentation.EvaluatedFilterViewModel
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
import evlafen.usecases.BetsInspirationsFirstPageUseCase
import evlafen.usecases.TopBetsListUseCase2 as EvaluatedBetsListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition. Of the parameters only the finisher is read. Each dependency is resolved from the scope, and
 * scope.get throws when one has no definition.
 */
internal object EvaluatedFilterViewModelFactory :
    (Scope, ParametersHolder) -> EvaluatedFilterViewModel {
    /**
     * The object keeps no state, so one instance can serve every request, and each call returns a
     * fresh view model.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): EvaluatedFilterViewModel {
        // Argument order must follow the constructor's parameter list. The fourth lookup goes
        // through an import alias, so Koin resolves TopBetsListUseCase2 and that definition is
        // what arrives here. The finisher is null when the caller passes no value of its type.
        return EvaluatedFilterViewModel(
            scope.get<LocalisationService>(),
            scope.get<ResourceProvider>(),
            scope.get<BetsInspirationsFirstPageUseCase>(),
            scope.get<EvaluatedBetsListUseCase>(),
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
