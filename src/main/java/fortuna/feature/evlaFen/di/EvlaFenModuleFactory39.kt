package fortuna.feature.evlaFen.di

import evlafen.usecases.ArenaFeedUseCase
import melnotro.x30.a_2
import org.koin.core.scope.Scope

/**
 * Shares the deviceSource name with ArenaFeedPagingUseCase; each calls get() separately.
 */
internal object EvlaFenModuleFactory39 : Function2<Scope, a_2, ArenaFeedUseCase> {
    override fun invoke(
        factory: Scope,
        parameterSet: a_2
    ) = ArenaFeedUseCase(
        deviceSource = factory.get()
    )
}
