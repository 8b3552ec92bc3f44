/*
 * Answers requests for melnotro.arena.EvlaFenRepository with a new SegmentationRepositoryImpl that
 * needs no scope lookups.
 */
package fortuna.feature.evlaFen.di

import melnotro.segmentation.SegmentationRepositoryImpl
import melnotro.arena.EvlaFenRepository as SegmentationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * SegmentationRepository is only this file's import alias, so consumers request the real type.
 */
internal object SegmentationRepositoryImplDefinition : Function2<Scope, ParametersHolder, SegmentationRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SegmentationRepository = SegmentationRepositoryImpl()
}
