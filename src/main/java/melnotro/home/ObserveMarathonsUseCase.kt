package melnotro.home

import fortuna.feature.home.model.Marathon
import kotlinx.coroutines.flow.Flow

/**
 * Gives the marathon list as the repository reports it.
 */
class ObserveMarathonsUseCase(
    private val repository: MarathonListRepository,
) {
    fun observe(): Flow<List<Marathon>> = repository.observe()
}
