package fortuna.feature.evlaFen.di

import melnotro.evlafen.EvlaFenRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the concrete repository that EvlaFenModuleFactory27 resolves to serve
 * EvlaFenRepository.
 */
internal object EvlaFenModuleFactory26 : Function2<Scope, ParametersHolder, EvlaFenRepositoryImpl> {
    override fun invoke(
        factory: Scope,
        parameterSet: ParametersHolder
    ) = EvlaFenRepositoryImpl(
        factory.get()
    )
}
