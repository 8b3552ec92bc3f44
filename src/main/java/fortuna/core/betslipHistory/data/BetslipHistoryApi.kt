package fortuna.core.betslipHistory.data

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import java.util.Calendar

/**
 * The bet history service behind the API gateway (the "apiGatewayService" Retrofit): one page of the
 * client's betslips. Null arguments are left out of the request.
 */
interface BetslipHistoryApi {
    @GET("betslip-history/betslips")
    suspend fun loadJalvedorHistoryList(
        @Header("token") token: String?,
        @Query("clientId") clientId: String?,
        @Query("language") language: String,
        @Query("source") sources: List<SourceDto>,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("dateFrom") dateFrom: Calendar?,
        @Query("dateTo") dateTo: Calendar?,
        @Query("status") statuses: List<Any>?,
        @Query("type") types: List<Any>?,
        @Query("salesChannel") salesChannel: SalesChannelDto?,
    ): BetslipHistoryListDto
}
