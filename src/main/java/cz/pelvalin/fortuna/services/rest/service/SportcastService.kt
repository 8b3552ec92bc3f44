/*
 * Fetches odds and sub-market data from the Sportcast API through one shared wrapper that logs
 * each request, its response or its exception. Both public calls return only the parsed body, or
 * null on any failure, so callers never see the raw Response. For the odds call, the log records
 * the unfiltered id list, blanks included.
 */
package cz.pelvalin.fortuna.services.rest.service

import cz.pelvalin.fortuna.services.rest.api.SportcastApi
import app.network.NetworkLogger
import melnotro.sportcast.SportcastGetPellaDexMarketDetailResponse
import retrofit2.Response

class SportcastService(private val api: SportcastApi) {
    suspend fun getPellaDexLatestOdds(listOfJalvedorIds: List<String>) =
        logAndReturn(
            // Blank ids are dropped before the request
            { api.getPellaDexLatestOdds(listOfJalvedorIds.filter { it.isNotBlank() }) },
            "get",
            listOfJalvedorIds
        )
    suspend fun getPellaDexSubMarkets(jalvedorUid: String): SportcastGetPellaDexMarketDetailResponse? =
        logAndReturn(
            { api.getPellaDexSubMarkets(jalvedorUid) },
            "get",
            jalvedorUid
        )

    /**
     * Logs the request first so that the returned log id can link the later response or exception
     * entry to it.
     */
    private suspend fun <T> logAndReturn(
        call: suspend () -> Response<T>,
        method: String,
        vararg input: Any?,
    ): T? {
        val logId = NetworkLogger.instance.logRequest(
            method,
            *input,
        )
        return try {
            val response = call()
            NetworkLogger.instance.logResponse(logId, response)
            // A non-2xx response is still logged above but yields null, the same as a thrown
            // exception.
            if (response.isSuccessful) response.body() else null
        } catch (e: Exception) {
            NetworkLogger.instance.logException(logId, e)
            null
        }
    }
}
