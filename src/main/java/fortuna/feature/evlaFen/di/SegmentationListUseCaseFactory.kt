/*
 * Builds a SegmentationListUseCase for Koin from the single BetsSegmentationRepository binding in
 * the calling scope and ignores any parameters.
 */
package fortuna.feature.evlaFen.di

import evlafen.usecases.BetsSegmentationRepository as IEvlaFenSegmentationDataSource
import evlafen.usecases.SegmentationListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SegmentationListUseCaseFactory : (Scope, ParametersHolder) -> SegmentationListUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SegmentationListUseCase {
        // Koin throws here if BetsSegmentationRepository has no definition reachable from this
        // scope.
        return SegmentationListUseCase(scope.get<IEvlaFenSegmentationDataSource>())
    }
}
