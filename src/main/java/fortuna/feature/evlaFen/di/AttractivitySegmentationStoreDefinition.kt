/*
 * Koin definition that answers BetsSegmentationRepository requests with a new
 * AttractivitySegmentationStore, taking nothing from the scope.
 */
package fortuna.feature.evlaFen.di

import melnotro.evlafen.AttractivitySegmentationStore
import evlafen.usecases.BetsSegmentationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AttractivitySegmentationStoreDefinition :
    Function2<Scope, ParametersHolder, BetsSegmentationRepository> {
    /**
     * The module registers this as scoped, so one store is kept per scope instance.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BetsSegmentationRepository =
        AttractivitySegmentationStore()
}
