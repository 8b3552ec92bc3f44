/*
 * Declares the Retrofit endpoints for home and menu content: homepage, quick navigation,
 * marathons, carousels, hero banners, translations and app version info. Each path is relative, so
 * it resolves against the base URL of the Retrofit instance that creates the proxy. Suspend
 * methods that return a bare body throw on a non-2xx status. The Call and Response forms leave the
 * status check to the caller.
 */
package cz.pelvalin.fortuna.services.rest.api

import app.content.AppUpdateInfo
import app.content.HeroBannerDto
import app.home.model2.CarouselItemDto
import app.home.model2.HomepageData
import app.home.model2.Marathon2
import app.home.model2.QuickNavigationDto
import app.util.DeviceInfo
import melnotro.translations.TranslationsResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface CmsApi {
    @GET("cms/homepage")
    fun getHomepage(): Call<HomepageData>
    @GET("v1/cms/quicknavigation/{size}")
    suspend fun getQuickNavigation(
        @Path("size") size: Int,
        @Query("appVersion") version: String
    ): List<QuickNavigationDto>

    @GET("v1/play/quicknavigation/{size}")
    suspend fun getPlayQuickNavigation(
        @Path("size") size: Int,
        @Query("appVersion") version: String
    ): List<QuickNavigationDto>

    @GET("cms/marathons")
    suspend fun getMarathons(): List<Marathon2>

    /**
     * Shares its endpoint with getRawVersionInfo. A null username leaves out the userName query,
     * and the caller must execute or enqueue the returned Call.
     */
    @GET("v1/app/version/info")
    fun getVersionInfo(
        @Query("type") type: String,
        @Query("userName") username: String? = null
    ):
            Call<AppUpdateInfo>

    @GET("v1/app/version/info")
    suspend fun getRawVersionInfo(
        @Query("type") type: String,
        @Query("userName") username: String? = null
    ):
            AppUpdateInfo
    @GET("cms/competitions")
    suspend fun getCompetitions(@Query("appVersion") appVersion: String ): List<CarouselItemDto>

    @GET("cms/casinogames")
    suspend fun getCasinoGames(@Query("appVersion") appVersion: String ): List<CarouselItemDto>

    @GET("v1/cms/menu-carousel")
    suspend fun getMenuCarousel(@Query("appVersion") appVersion: String ): List<CarouselItemDto>

    @GET("v1/cms/carousel")
    suspend fun getCarousel(@Query("appVersion") appVersion: String ): List<CarouselItemDto>

    /**
     * Returns the whole Response so the caller can check the status. A null platform drops that
     * header, and the timestamp is sent as its decimal text.
     */
    @GET("translations")
    suspend fun getTranslations(@Header("timestamp") timestamp: Long, @Header("platform") platform: String?): Response<TranslationsResponse>

    /**
     * Kotlin fills in both defaults at each call. Unless the caller passes appVersion, DeviceInfo
     * is read again every time.
     */
    @GET("cms/hero-banner-carousel")
    suspend fun getHeroBannerCarousel(
        @Header("os") os: String = "aos",
        @Query("appVersion") appVersion: String = DeviceInfo.instance.getSemanticVersion()
    ): List<HeroBannerDto>
}
