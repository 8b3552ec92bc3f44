/*
 * Builds a new ArenaFeedPagingUseCase from a Koin scope; the Function2 shape matches a Koin
 * definition taking scope and parameters.
 */
package fortuna.feature.evlaFen.di

import evlafen.usecases.ArenaFeedPagingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ArenaFeedPagingUseCaseFactory : Function2<Scope, ParametersHolder, ArenaFeedPagingUseCase> {
    /**
     * The one constructor argument is resolved by type, and parameterSet is ignored.
     */
    override fun invoke(
        factory: Scope,
        parameterSet: ParametersHolder
    ) = ArenaFeedPagingUseCase(
        factory.get()
    )
}
