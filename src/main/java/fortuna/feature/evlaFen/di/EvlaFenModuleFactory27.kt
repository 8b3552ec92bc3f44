package fortuna.feature.evlaFen.di

import melnotro.arena.EvlaFenRepository
import melnotro.evlafen.EvlaFenRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Binds EvlaFenRepository to what the scope returns for EvlaFenRepositoryImpl; the cast
 * fails otherwise.
 */
internal object EvlaFenModuleFactory27 : Function2<Scope, ParametersHolder, EvlaFenRepository> {
    override fun invoke(
        factory: Scope,
        parameterSet: ParametersHolder
    ) = factory.get<EvlaFenRepositoryImpl>() as EvlaFenRepository
}
