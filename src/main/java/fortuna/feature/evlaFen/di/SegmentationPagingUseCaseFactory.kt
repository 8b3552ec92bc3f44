package fortuna.feature.evlaFen.di

import melnotro.usecases.IEvlaFenSegmentationDataSource
import evlafen.usecases.SegmentationPagingUseCase
import melnotro.x30.a_2
import org.koin.core.scope.Scope

internal object SegmentationPagingUseCaseFactory : (Scope, a_2) -> SegmentationPagingUseCase {

    override fun invoke(scope: Scope, parameters: a_2): SegmentationPagingUseCase {
        // This is backed by the segmentation data source, not the local one that
        // SegmentationSourceListUseCase uses.
        return SegmentationPagingUseCase(scope.get<IEvlaFenSegmentationDataSource>())
    }
}
