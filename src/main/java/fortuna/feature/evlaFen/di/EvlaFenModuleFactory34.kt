package fortuna.feature.evlaFen.di

import evlafen.usecases.FirstBetsPageUseCase
import melnotro.x30.a_2
import org.koin.core.scope.Scope

/**
 * Both dependencies are resolved before construction; a missing definition throws before
 * FirstBetsPageUseCase exists.
 */
internal object EvlaFenModuleFactory34 : Function2<Scope, a_2, FirstBetsPageUseCase> {
    override fun invoke(
        factory: Scope,
        parameterSet: a_2
    ) = FirstBetsPageUseCase(
        source = factory.get(),
        stakeOrderedListUseCase = factory.get()
    )
}
