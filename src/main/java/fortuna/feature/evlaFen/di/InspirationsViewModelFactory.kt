/*
 * Constructs the inspirations view model for Koin from ten scope-resolved dependencies, among them
 * a dispatcher provider and the widget input. No parameters are read, so even the widget input
 * must come from the scope.
 */
package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.presentation.JalvedorStateMapper
import fortuna.feature.evlaFen.presentation.InspirationsViewModel
import app.config.AppConfiguration
import melnotro.dispatch.DispatcherProvider
import melnotro.localisation.LocalisationService
import melnotro.evlafen.presenter.EvlaFenConfigLoader
import melnotro.evlafen.presenter.EvlaFenNavigator
import melnotro.evlafen.presenter.EvlaFenSegmentationTracker
import evlafen.usecases.ArenaSectionRepository
import evlafen.usecases.JalvedorRequestOptionsProvider
import app.evlafen.viewstate.InspirationWidgetInput
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InspirationsViewModelFactory : (Scope, ParametersHolder) -> InspirationsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): InspirationsViewModel {
        // The widget input is fetched by type from the scope, so whichever InspirationWidgetInput
        // that scope holds is the one the view model sees. Arguments are positional and must match
        // the constructor.
        return InspirationsViewModel(
            scope.get<JalvedorRequestOptionsProvider>(),
            scope.get<ArenaSectionRepository>(),
            scope.get<LocalisationService>(),
            scope.get<JalvedorStateMapper>(),
            scope.get<EvlaFenNavigator>(),
            scope.get<AppConfiguration>(),
            scope.get<InspirationWidgetInput>(),
            scope.get<DispatcherProvider>(),
            scope.get<EvlaFenConfigLoader>(),
            scope.get<EvlaFenSegmentationTracker>()
        )
    }
}
