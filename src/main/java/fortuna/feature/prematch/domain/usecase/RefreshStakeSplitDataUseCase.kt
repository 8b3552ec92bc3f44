/*
 * Fetches stake-split data for a set of event IDs and, when the response succeeds, writes the
 * entries matching those IDs into the shared StakeDistributionStore. The request sends the IDs
 * joined by commas plus a currency code chosen from the loaded brand. The raw response is returned
 * either way.
 */
package fortuna.feature.prematch.domain.usecase

import fortuna.core.brand.model.Brand
import app.brand.BrandLoader
import cz.pelvalin.fortuna.services.rest.api.StakeSplitApi
import melnotro.stake.StakeDistributionEntriesResponse
import melnotro.stake.StakeDistributionStore
import melnotro.usecase.ItemsByIdFilter
import retrofit2.Response

class RefreshStakeSplitDataUseCase(
    private val repository: StakeSplitApi,
    private val loadBrandUseCase: BrandLoader,
    private val stakeSplitUtils: StakeDistributionStore,
    private val orderStakeSplitData: ItemsByIdFilter
) {
    /**
     * A null eventIds returns null and sends no request. An empty list still sends one, with an
     * empty ID string. For example, [12, 34] is sent as "12,34".
     */
    suspend fun fetchStakeSplitData(eventIds: List<Int>?): Response<StakeDistributionEntriesResponse>? =
        eventIds?.let { ids ->
            val joinEventIds = ids.joinToString(separator = ",")
            val response = repository.getStakeSplitData(joinEventIds, getCurrency())

            // A null or unsuccessful response leaves the store's earlier entries as they were.
            if (response != null && response.isSuccessful) {
                stakeSplitUtils.entries.value = orderStakeSplitData.filterById(
                    eventIds,
                    response.body()?.stakeDistributions
                )
            }
            response
        }

    /**
     * RO and CP share RON, and any brand not listed falls back to EUR.
     */
    private fun getCurrency(): String {
        return when (loadBrandUseCase.loadBrand()) {
            Brand.PL -> "PLN"
            Brand.RO, Brand.CP -> "RON"
            Brand.HR -> "HRK"
            Brand.CZ -> "CZK"
            else -> "EUR"
        }
    }
}
