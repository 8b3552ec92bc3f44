package fortuna.feature.evlaFen.di

import melnotro.evlafen.AttractivitySegmentationRepository
import melnotro.evlafen2.EvlaFenSegmentationRepository
import melnotro.x30.a_2
import org.koin.core.scope.Scope

/**
 * The implementation is AttractivitySegmentationRepository, created without dependencies.
 */
internal object EvlaFenSegmentationRepositoryDefinition :
    Function2<Scope, a_2, EvlaFenSegmentationRepository> {
    override fun invoke(
        scope: Scope,
        parameters: a_2
    ): EvlaFenSegmentationRepository = AttractivitySegmentationRepository()
}
