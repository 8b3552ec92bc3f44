package fortuna.feature.evlaFen.di

import melnotro.evlafen.EvlaFenRepository
import melnotro.evlafen.EvlaFenRepositoryImpl
import melnotro.x30.a_2
import org.koin.core.scope.Scope

/**
 * Binds EvlaFenRepository to what the scope returns for EvlaFenRepositoryImpl; the cast
 * fails otherwise.
 */
internal object EvlaFenModuleFactory27 : Function2<Scope, a_2, EvlaFenRepository> {
    override fun invoke(
        factory: Scope,
        parameterSet: a_2
    ) = factory.get<EvlaFenRepositoryImpl>() as EvlaFenRepository
}
