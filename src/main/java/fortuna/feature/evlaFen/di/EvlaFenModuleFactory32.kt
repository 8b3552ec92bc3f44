package fortuna.feature.evlaFen.di

import evlafen.usecases.JalvedorInspirationsListUseCase
import melnotro.x30.a_2
import org.koin.core.scope.Scope

/**
 * Arguments are named, so reordering the constructor's parameters does not change this call.
 */
internal object EvlaFenModuleFactory32 : Function2<Scope, a_2, JalvedorInspirationsListUseCase> {
    override fun invoke(
        factory: Scope,
        parameterSet: a_2
    ) = JalvedorInspirationsListUseCase(
        repository = factory.get(),
        betsPageUseCase = factory.get()
    )
}
