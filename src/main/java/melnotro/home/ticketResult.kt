package melnotro.home

import fortuna.feature.home.data.HomeState
import kotlinx.coroutines.flow.Flow
import melnotro.homewidgets.HomeDataSource

/**
 * Observes the premade accumulators' load state.
 */
class ticketResult(
    private val repository: HomeDataSource,
) {
    operator fun invoke(): Flow<HomeState> = repository.observe()
}
