package fortuna.feature.evlaFen.di

import evlafen.usecases.ArenaFeedPagingUseCase
import melnotro.x30.a_2
import org.koin.core.scope.Scope

/**
 * The deviceSource type follows ArenaFeedPagingUseCase's constructor; get() throws if it is
 * unregistered.
 */
internal object EvlaFenModuleFactory37 : Function2<Scope, a_2, ArenaFeedPagingUseCase> {
    override fun invoke(
        factory: Scope,
        parameterSet: a_2
    ) = ArenaFeedPagingUseCase(
        deviceSource = factory.get()
    )
}
