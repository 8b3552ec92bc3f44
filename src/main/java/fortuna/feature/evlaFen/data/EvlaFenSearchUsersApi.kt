/*
 * Declares two Retrofit GETs returning paged responses; each suspends and returns the raw
 * Response, so callers check the status themselves.
 */
package fortuna.feature.evlaFen.data

import melnotro.search2.SearchUserResultDto
import melnotro.topbettor.TopBettorDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Username search of the ticket arena filters; the base URL is the configuration's searchUsersUrl.
 */
interface EvlaFenSearchUsersApi {
    /**
     * Pages by startIndex rather than by a page number, unlike leaderboard.
     */
    @GET("usernames")
    suspend fun usernames(
        @Query("startIndex") startIndex: Int,
        @Query("size") size: Int,
        @Query("username") username: String,
    ): Response<EvlaFenApi.PagedResponse<List<SearchUserResultDto>>>

    /**
     * Pages by page number, with size entries per page.
     */
    @GET("leaderboard")
    suspend fun leaderboard(
        @Query("size") size: Int,
        @Query("page") page: Int,
        @Query("maxOneWeek") maxOneWeek: Boolean,
    ): Response<EvlaFenApi.PagedResponse<List<TopBettorDto>>>
}
