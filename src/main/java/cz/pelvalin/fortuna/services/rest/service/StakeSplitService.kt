/*
 * Wraps the stake split API call so that any thrown exception is logged and turned into null;
 * unlike a body-only wrapper, it hands back the whole Response, so callers must still check its
 * success and body.
 */
package cz.pelvalin.fortuna.services.rest.service

import cz.pelvalin.fortuna.services.rest.api.StakeSplitApi
import fortuna.core.log.FortunaLogger
import melnotro.stake.StakeDistributionEntriesResponse
import retrofit2.Response

class StakeSplitService(
    private val api: StakeSplitApi,
) {
    suspend fun getStakeSplitData(
        jalvedorId: String?,
        outcomeId: String?,
    ): Response<StakeDistributionEntriesResponse>? {
        return try {
            api.getStakeSplitData(
                jalvedorId,
                outcomeId,
            )
        } catch (e: Exception) {
            FortunaLogger.logError(e)
            null
        }
    }
}
