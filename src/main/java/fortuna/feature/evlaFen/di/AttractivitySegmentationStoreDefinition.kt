package fortuna.feature.evlaFen.di

import melnotro.evlafen.AttractivitySegmentationStore
import evlafen.usecases.BetsSegmentationRepository
import melnotro.x30.a_2
import org.koin.core.scope.Scope

/**
 * No dependencies; registered under BetsSegmentationRepository, one instance per scope.
 */
internal object AttractivitySegmentationStoreDefinition :
    Function2<Scope, a_2, BetsSegmentationRepository> {
    override fun invoke(scope: Scope, parameters: a_2): BetsSegmentationRepository =
        AttractivitySegmentationStore()
}
