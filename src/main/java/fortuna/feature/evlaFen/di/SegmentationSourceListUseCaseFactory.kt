package fortuna.feature.evlaFen.di

import evlafen.usecases.BetsSegmentationSource as ILocalEvlaFenDataSource
import evlafen.usecases.SegmentationSourceListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SegmentationSourceListUseCaseFactory : (Scope, ParametersHolder) -> SegmentationSourceListUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SegmentationSourceListUseCase {
        // The parameters are ignored. Resolution fails if no ILocalEvlaFenDataSource is
        // registered in this scope.
        return SegmentationSourceListUseCase(scope.get<ILocalEvlaFenDataSource>())
    }
}
