/*
 * Constructs an ArenaFeedUseCase on each call, pulling its dependency out of the given scope.
 */
package fortuna.feature.evlaFen.di

import evlafen.usecases.ArenaFeedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ArenaFeedUseCaseFactory : Function2<Scope, ParametersHolder, ArenaFeedUseCase> {
    /**
     * get() throws if the scope has no definition for the needed type.
     */
    override fun invoke(
        factory: Scope,
        parameterSet: ParametersHolder
    ) = ArenaFeedUseCase(
        factory.get()
    )
}
