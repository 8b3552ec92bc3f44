package melnotro.home

import fortuna.feature.home.model.Marathon
import kotlinx.coroutines.flow.Flow

/** The marathons (betting challenges) from the CMS. */
interface MarathonListRepository {
    suspend fun request()

    fun observe(): Flow<List<Marathon>>
}
