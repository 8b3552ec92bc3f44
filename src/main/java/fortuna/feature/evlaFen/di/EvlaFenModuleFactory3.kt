package fortuna.feature.evlaFen.di

import melnotro.evlafen2.EvlaFenSegmentationUseCase
import melnotro.x30.a_2
import org.koin.core.scope.Scope

/**
 * The argument type is inferred from the constructor parameter, so get() resolves that type.
 */
internal object EvlaFenModuleFactory3 : Function2<Scope, a_2, EvlaFenSegmentationUseCase> {
    override fun invoke(
        factory: Scope,
        parameterSet: a_2
    ) = EvlaFenSegmentationUseCase(
        segmentationList = factory.get()
    )
}
