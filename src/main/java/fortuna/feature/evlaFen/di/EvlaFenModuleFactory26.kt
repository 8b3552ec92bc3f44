package fortuna.feature.evlaFen.di

import melnotro.evlafen.EvlaFenRepositoryImpl
import melnotro.x30.a_2
import org.koin.core.scope.Scope

/**
 * Builds the concrete repository that EvlaFenModuleFactory27 resolves to serve
 * EvlaFenRepository.
 */
internal object EvlaFenModuleFactory26 : Function2<Scope, a_2, EvlaFenRepositoryImpl> {
    override fun invoke(
        factory: Scope,
        parameterSet: a_2
    ) = EvlaFenRepositoryImpl(
        remoteSource = factory.get()
    )
}
