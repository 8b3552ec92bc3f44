/*
 * Declares the Retrofit endpoints for leaderboards, bet slips, sharing, consent, inspiration
 * points and FAQ groups, all as suspend calls. The two list endpoints take a page index, a page
 * size and an optional firstRequestTime value, and wrap their rows in PagedResponse.
 * PagedResponse's pagingInfo tells the caller whether another page exists. The nested enums give
 * the accepted query values.
 */
package fortuna.feature.evlaFen.data

import com.google.gson.annotations.SerializedName
import fortuna.core.config.data.EvlaFenConfigurationDto
import fortuna.core.generated.api.model.JalvedorDTO
import app.faq.FaqGroup
import melnotro.topbettor.TopBettorDto
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@JvmSuppressWildcards interface EvlaFenApi {
    /**
     * Retrofit leaves out each null query parameter and sends a non-null list as one repeated
     * parameter per element. firstRequestTime is marked encoded, so it is inserted as given and is
     * not escaped again.
     */
    @GET("leaderboard")
    suspend fun loadTopBettors(
        @Query("active") filtered: Boolean?,
        @Query("timeSpan") topBettorsTimeSpan: String?,
        @Query("country") country: CountryDto?,
        @Query("username") username: List<String>?,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query(value = "firstRequestTime", encoded = true) firstRequestTime: String?,
    ): retrofit2.Response<PagedResponse<List<TopBettorDto>>>

    /**
     * Enum values go out through toString, which for these enums is the constant name, for example
     * orderBy=STAKE. Every filter defaults to null, so callers pass only the filters they use and
     * the rest never reach the URL.
     */
    @GET("betslips")
    suspend fun loadBetslips(
        @Query("fullySettled") settledOnly: Boolean,
        @Query("language") language: LanguageDto? = null,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("orderBy") orderBy: OrderByDto? = null,
        @Query("country") country: List<CountryDto>? = null,
        @Query("jalvedorType") jalvedorType: List<JalvedorDto.JalvedorTypeDto>? = null,
        @Query("sportId") sport: List<Int>? = null,
        @Query("categoryId") category: List<Int>? = null,
        @Query("tournamentId") tournament: List<Int>? = null,
        @Query("username") userName: List<String>? = null,
        @Query("placementTime") placementTimeDto: EvlaFenConfigurationDto.PlacementFilterDto? = null,
        @Query("ending") ending: List<JalvedorDto.EndingDto>? = null,
        @Query("totalOddsFrom") totalOddsFrom: Double? = null,
        @Query("totalOddsTo") totalOddsTo: Double? = null,
        @Query("legCountMin") legCountMin: Int? = null,
        @Query("legCountMax") legCountMax: Int? = null,
        @Query("settlementPercMax") settlementPercMax: Int? = null,
        @Query("jalvedorState") jalvedorState: JalvedorStateDto? = null,
        @Query("uniqueUsers") uniqueUsers: Boolean? = null,
        @Query(value = "firstRequestTime", encoded = true) firstRequestTime: String? = null,
    ): retrofit2.Response<PagedResponse<List<JalvedorDTO>>>

    /**
     * The body is returned directly as an Int rather than wrapped in Response. Because of this, a
     * non-success status comes back as a thrown HTTP exception instead of a value.
     */
    @GET("betslipip")
    suspend fun getJalvedorInspirationPoints(
        @Query("jalvedorNumber") jalvedorNumber: String,
        @Query("brand") brand: String
    ): Int

    /**
     * Returns nothing, so the only failure signal is an exception from a failing status or the
     * network.
     */
    @PATCH("sharing/{jalvedorId}/set")
    suspend fun setSharedJalvedor(
        @Path("jalvedorId") jalvedorId: String,
        @Query("shared") shared: Boolean
    )

    @GET("consent")
    suspend fun getConsent(): Boolean

    @POST("consent")
    suspend fun saveConsent()

    @GET("getip")
    suspend fun inspirationPoints(
        @Query("username") userName: String,
        @Query("brand") brand: String? = null,
    ): Int

    @GET("cms-client/faq/{groupId}")
    suspend fun loadFaq(
        @Path("groupId") id: String,
    ): List<FaqGroup>

    data class PageInfo(
        @SerializedName("hasPrevious") val hasPrevious: Boolean,
        @SerializedName("hasNext") val hasNext: Boolean,
    )

    /**
     * Gson fills whichever of the two paging keys the server sends. The other field stays null
     * when its key is absent.
     */
    data class PagedResponse<T>(
        @SerializedName("pagingInfo") val pagination1: PageInfo? = null,
        @SerializedName("pagination") val pagination2: PageInfo? = null,
        @SerializedName("results") val results: T,
    ) {
        constructor(pageInfo: PageInfo, cursor: String?, data: T) : this(pageInfo, null as PageInfo?, data)

        // Prefers pagingInfo over pagination. If the body carried neither key, the !! throws a
        // NullPointerException when this is read.
        val pagingInfo: PageInfo
            get() = pagination1 ?: pagination2!!
    }

    /**
     * Sort keys accepted by the orderBy parameter of loadBetslips.
     */
    enum class OrderByDto {
        ATTRACTIVITY,
        STAKE,
        ODDS,
        JALVEDOR_IPS,
        USER_IPS,
        WINNINGS
    }

    enum class LanguageDto {
        CS, SK, PL, RO, EN, HR
    }

    enum class JalvedorStateDto {
        UNPLAYED, NOT_LOSING, LOSING, WINNING, WON, LOST
    }
}
