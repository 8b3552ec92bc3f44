package fortuna.feature.evlaFen.di

import evlafen.usecases.ArenaSectionUseCase
import melnotro.x30.a_2
import org.koin.core.scope.Scope

/**
 * Resolves repository by ArenaSectionUseCase's declared parameter type from the given scope.
 */
internal object EvlaFenModuleFactory40 : Function2<Scope, a_2, ArenaSectionUseCase> {
    override fun invoke(
        factory: Scope,
        parameterSet: a_2
    ) = ArenaSectionUseCase(
        repository = factory.get()
    )
}
