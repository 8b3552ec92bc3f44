/*
 * Constructs a FirstBetsPageUseCase from two scope lookups, one per constructor parameter, with
 * types inferred by the compiler.
 */
package fortuna.feature.evlaFen.di

import evlafen.usecases.FirstBetsPageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FirstBetsPageUseCaseFactory : Function2<Scope, ParametersHolder, FirstBetsPageUseCase> {
    /**
     * Parameters given at injection time are ignored.
     */
    override fun invoke(
        factory: Scope,
        parameterSet: ParametersHolder
    ) = FirstBetsPageUseCase(
        factory.get(),
        factory.get()
    )
}
