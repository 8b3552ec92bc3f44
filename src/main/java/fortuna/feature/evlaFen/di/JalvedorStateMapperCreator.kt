package fortuna.feature.evlaFen.di

import fortuna.feature.evlaFen.presentation.JalvedorStateMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class JalvedorStateMapperCreator :
    Function2<Scope, ParametersHolder, Any> {
    /**
     * Ten lookups, one per named argument; a single unresolved type aborts the whole construction,
     * so all must be registered beforehand.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any = JalvedorStateMapper(
        numberFormatter = scope.get(),
        evlaFenConfigLoader = scope.get(),
        currencyFormatter = scope.get(),
        localisationService = scope.get(),
        dateFormatter = scope.get(),
        idResolver = scope.get(),
        evlaFenNavigator = scope.get(),
        evlaFenAnalytics = scope.get(),
        brandRepository = scope.get(),
        mapInspirationUseCase = scope.get(),
    )
}
