package cz.pelvalin.fortuna.usecases

import melnotro.outcome.Balance
import melnotro.userstate.BooleanFlowSupplier
import melnotro.userstate.ObserveUserStatesUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ObserveIsUserLoggedInUseCaseImpl(
    private val observeUser: ObserveUserStatesUseCase,
) : BooleanFlowSupplier {
    override operator fun invoke(): Flow<Boolean> {
        // Any state except Balance.Unknown counts as logged in. Duplicates are dropped after
        // mapping, so the value only emits when it changes.
        return observeUser.observeUserStates().map { it != Balance.Unknown }.distinctUntilChanged()
    }
}
