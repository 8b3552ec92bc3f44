package melnotro.home

import fortuna.feature.home.model.Marathon
import kotlinx.coroutines.flow.Flow

/**
 * The marathons that the home widgets list.
 */
interface MarathonListRepository {
    suspend fun request()

    fun observe(): Flow<List<Marathon>>
}
