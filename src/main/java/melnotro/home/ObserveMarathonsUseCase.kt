/*
 * Hands callers the repository's marathon flow as is, with no mapping or filtering.
 */
package melnotro.home

import fortuna.feature.home.model.Marathon
import kotlinx.coroutines.flow.Flow

/** The marathons as they load. */
class ObserveMarathonsUseCase(private val repository: MarathonListRepository) {
    fun observe(): Flow<List<Marathon>> = repository.observe()
}
