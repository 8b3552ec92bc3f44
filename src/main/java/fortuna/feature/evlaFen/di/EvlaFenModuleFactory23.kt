package fortuna.feature.evlaFen.di

import evlafen.usecases.StakeOrderedListUseCase
import melnotro.x30.a_2
import org.koin.core.scope.Scope

/**
 * Builds StakeOrderedListUseCase; its segmentation list is resolved by type from the scope.
 */
internal object EvlaFenModuleFactory23 : Function2<Scope, a_2, StakeOrderedListUseCase> {
    override fun invoke(
        factory: Scope,
        parameterSet: a_2
    ) = StakeOrderedListUseCase(
        segmentationListUseCase = factory.get()
    )
}
