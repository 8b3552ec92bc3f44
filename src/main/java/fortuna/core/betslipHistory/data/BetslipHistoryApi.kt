package fortuna.core.betslipHistory.data

import java.util.Calendar
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The API gateway's betslip history (JalvedorHistoryRepository adds the session token, client id
 * and language). A null query value is left out of the request.
 */
interface BetslipHistoryApi {
    @GET("betslip-history/betslips")
    suspend fun loadJalvedorHistoryList(
        @Header("X-Auth-Token") token: String?,
        @Query("clientId") clientId: String?,
        @Query("language") language: String,
        @Query("sources") sources: List<SourceDto>,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("dateFrom") dateFrom: Calendar?,
        @Query("dateTo") dateTo: Calendar?,
        @Query("statuses") statuses: List<Any>?,
        @Query("types") types: List<Any>?,
        @Query("salesChannel") salesChannel: SalesChannelDto?,
    ): BetslipHistoryListDto
}
