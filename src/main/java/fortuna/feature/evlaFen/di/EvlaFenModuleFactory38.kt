package fortuna.feature.evlaFen.di

import evlafen.usecases.ArenaPagingUseCase
import melnotro.x30.a_2
import org.koin.core.scope.Scope

/**
 * The single repository dependency is resolved from the scope passed to invoke.
 */
internal object EvlaFenModuleFactory38 : Function2<Scope, a_2, ArenaPagingUseCase> {
    override fun invoke(
        factory: Scope,
        parameterSet: a_2
    ) = ArenaPagingUseCase(
        repository = factory.get()
    )
}
