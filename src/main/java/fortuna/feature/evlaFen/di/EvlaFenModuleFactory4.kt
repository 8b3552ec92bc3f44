package fortuna.feature.evlaFen.di

import melnotro.evlafen2.EvlaFenListLoadWithOptionsUseCase
import melnotro.x30.a_2
import org.koin.core.scope.Scope

/**
 * The repository and segmentation use case are resolved in the written order; if either is
 * missing, get() throws.
 */
internal object EvlaFenModuleFactory4 : Function2<Scope, a_2, EvlaFenListLoadWithOptionsUseCase> {
    override fun invoke(
        factory: Scope,
        parameterSet: a_2
    ) = EvlaFenListLoadWithOptionsUseCase(
        repository = factory.get(),
        segmentationUseCase = factory.get()
    )
}
