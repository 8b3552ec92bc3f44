package fortuna.feature.evlaFen.di

import evlafen.usecases.BetsOverviewListUseCase
import evlafen.usecases.BetsSegmentationRepository as IEvlaFenSegmentationDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BetsOverviewListUseCaseFactory : (Scope, ParametersHolder) -> BetsOverviewListUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): BetsOverviewListUseCase {
        // This depends on IEvlaFenSegmentationDataSource, and Koin throws at resolution if
        // that type is not registered.
        return BetsOverviewListUseCase(scope.get<IEvlaFenSegmentationDataSource>())
    }
}
