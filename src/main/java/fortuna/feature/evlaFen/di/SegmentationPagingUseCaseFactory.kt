/*
 * Builds a SegmentationPagingUseCase for Koin from the BetsSegmentationRepository type that
 * SegmentationListUseCaseFactory also resolves.
 */
package fortuna.feature.evlaFen.di

import evlafen.usecases.BetsSegmentationRepository as IEvlaFenSegmentationDataSource
import evlafen.usecases.SegmentationPagingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SegmentationPagingUseCaseFactory : (Scope, ParametersHolder) -> SegmentationPagingUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SegmentationPagingUseCase {
        // Whether that repository is shared between them depends on its registration, not on this
        // call.
        return SegmentationPagingUseCase(scope.get<IEvlaFenSegmentationDataSource>())
    }
}
