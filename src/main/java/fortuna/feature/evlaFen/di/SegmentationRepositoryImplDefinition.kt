package fortuna.feature.evlaFen.di

import melnotro.segmentation.SegmentationRepositoryImpl
import melnotro.segmentationdomain.SegmentationRepository
import melnotro.x30.a_2
import org.koin.core.scope.Scope

/**
 * Scoped, so each ticket arena scope gets its own SegmentationRepository.
 */
internal object SegmentationRepositoryImplDefinition : Function2<Scope, a_2, SegmentationRepository> {
    override fun invoke(scope: Scope, parameters: a_2): SegmentationRepository = SegmentationRepositoryImpl()
}
