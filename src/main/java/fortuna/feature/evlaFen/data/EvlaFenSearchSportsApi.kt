package fortuna.feature.evlaFen.data

import melnotro.search2.SearchResultDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Sports, categories and tournaments search of the ticket arena filters; the base URL is the
 * configuration's searchSportsUrl.
 */
@JvmSuppressWildcards interface EvlaFenSearchSportsApi {
    @GET("search")
    suspend fun search(
        @Query("query") query: String,
        @Query("type") types: List<SearchTypeDto>,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<EvlaFenApi.PagedResponse<List<SearchResultDto>>>
}
