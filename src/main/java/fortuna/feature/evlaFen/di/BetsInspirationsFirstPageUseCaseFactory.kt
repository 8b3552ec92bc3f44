package fortuna.feature.evlaFen.di

import evlafen.usecases.FirstBetsPageUseCase
import evlafen.usecases.BetsInspirationsFirstPageUseCase
import evlafen.usecases.BetsSegmentationSource as ILocalEvlaFenDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BetsInspirationsFirstPageUseCaseFactory : (Scope, ParametersHolder) -> BetsInspirationsFirstPageUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): BetsInspirationsFirstPageUseCase {
        // This needs two scope bindings, ILocalEvlaFenDataSource and ActivityNavigation. If
        // either is missing, the whole lookup fails.
        return BetsInspirationsFirstPageUseCase(scope.get<ILocalEvlaFenDataSource>(), scope.get<FirstBetsPageUseCase>())
    }
}
