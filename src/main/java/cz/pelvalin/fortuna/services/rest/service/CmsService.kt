/*
 * Fetches home-screen content from the CmsApi and turns each response into app models, mostly by
 * mapping DTOs and dropping those with no id. Every suspend method except getHeroBannerCarousel
 * catches any Exception, logs it and returns an empty list, null or an idle state, so callers
 * never see the failure. getHeroBannerCarousel instead reports failures through an Outcome.
 * getVersion and homepage are callback-based: the first enqueues the request with the caller's
 * callback, and the second wraps the homepage request in a CancellableCall.
 */
package cz.pelvalin.fortuna.services.rest.service

import android.util.Log
import cz.pelvalin.fortuna.services.rest.api.CmsApi
import fortuna.core.log.FortunaLogger
import fortuna.core.network.exceptions.ApiException
import fortuna.core.network.exceptions.NoInternetException
import melnotro.response.HotPickProcessor
import melnotro.call.CancellableCall
import melnotro.call.ResponseCallback
import melnotro.home.CompetitionRepository
import melnotro.result.ApiHolder
import melnotro.result.Outcome
import melnotro.translations.TranslationsResponse
import app.content.AppUpdateInfo
import app.content.HeroBannerDto
import app.home.model.Competition
import app.home.model2.CarouselItem
import app.home.model2.CarouselItemDto
import app.home.model2.HomepageData
import app.home.model2.Marathon2
import app.home.model2.PlayNavigationEntity
import app.home.model2.QuickNavigationEntity
import melnotro.cms.toPlayNavigationEntity
import melnotro.cms.toQuickNavigationEntity
import app.util.DeviceInfo
import retrofit2.HttpException

/**
 * The CmsApi is handed to ApiHolder and reached through its api property in each method below.
 */
class CmsService(homePageApi: CmsApi) : ApiHolder<CmsApi>(homePageApi) {

    /**
     * Returns null when id is null, so the mapNotNull callers drop the item; for example, three
     * DTOs with one missing id yield two items.
     */
    private fun toCarouselItem(dto: CarouselItemDto): CarouselItem? = if (dto.id != null) {
        CarouselItem(dto.id, dto.title, dto.pictureId, dto.url)
    } else null


    /**
     * Same rule as toCarouselItem but builds a Competition; only homePageCompetitions uses it.
     */
    private fun toCompetition(dto: CarouselItemDto): Competition? = if (dto.id != null) {
        Competition(dto.id, dto.title, dto.pictureId, dto.url)
    } else null

    suspend fun carouselItems(): List<CarouselItem> {
        return try {
            // Sends the device's semantic version with the request and keeps only DTOs that have
            // an id.
            api.getCarousel(DeviceInfo.instance.semanticVersion).mapNotNull { toCarouselItem(it) }
        } catch (e: Exception) {
            FortunaLogger.e(e)
            emptyList()
        }
    }

    suspend fun carouselMenuItems(): List<CarouselItem> {
        return try {
            // Same mapping as carouselItems, applied to the menu carousel.
            api.getMenuCarousel(DeviceInfo.instance.semanticVersion).mapNotNull { toCarouselItem(it) }
        } catch (e: Exception) {
            FortunaLogger.e(e)
            emptyList()
        }
    }

    /**
     * Fetches the hero banner carousel.
     *
     * Failures are mapped to an error Outcome carrying the HTTP code and message where available.
     */
    suspend fun getHeroBannerCarousel(): Outcome<List<HeroBannerDto>> {
        return try {
            val banners = api.getHeroBannerCarousel()
            Outcome.success(banners)
        } catch (e: Throwable) {
            // Order matters. NoInternetException gives a fixed message with no code. ApiException
            // and HttpException carry the response message and status code. Anything else is
            // logged under the APICALL tag and returns a bare error. Unlike the other methods,
            // this catch takes any Throwable.
            when (e) {
                is NoInternetException -> Outcome.error("No internet connection")
                is ApiException -> Outcome.error(e.response?.message(), e.code)
                is HttpException -> Outcome.error(
                    e.response()?.message(),
                    e.code(),
                )
                else -> {
                    Log.e("APICALL", e.toString())
                    Outcome.error()
                }
            }
        }
    }

    suspend fun getMarathons(): List<Marathon2> {
        return try {
            // Returns the API list unchanged, with no mapping or filtering.
            api.getMarathons()
        } catch (e: Exception) {
            FortunaLogger.e(e)
            emptyList()
        }
    }

    suspend fun getPlayNavigation(): List<PlayNavigationEntity> {
        return try {
            // Entries for which toPlayNavigationEntity returns null are dropped.
            api
                .getPlayQuickNavigation(
                    THUMBNAIL_SIZE,
                    DeviceInfo.instance.semanticVersion,
                )
                .mapNotNull { it.toPlayNavigationEntity() }
        } catch (e: Exception) {
            FortunaLogger.e(e)
            emptyList()
        }
    }

    suspend fun getQuickNavigation(): List<QuickNavigationEntity> {
        return try {
            // Uses the same thumbnail size and version as getPlayNavigation; entries whose
            // toQuickNavigationEntity result is null are dropped.
            api
                .getQuickNavigation(
                    THUMBNAIL_SIZE,
                    DeviceInfo.instance.semanticVersion,
                )
                .mapNotNull { it.toQuickNavigationEntity() }
        } catch (e: Exception) {
            FortunaLogger.e(e)
            emptyList()
        }
    }

    suspend fun getTranslationsFrom(from: Long, lang: String?): TranslationsResponse? {
        return try {
            val response = api.getTranslations(from, lang)
            // A non-successful response yields null, just like a thrown exception, so callers
            // cannot tell the two apart.
            if (response.isSuccessful) response.body() else null
        } catch (e: Exception) {
            FortunaLogger.e(e)
            null
        }
    }

    /**
     * Passes the fixed "ANDROID" platform value; no exception handling here, so the result goes
     * only to the callback via enqueue.
     */
    fun getVersion(version: String? = null, callback: ResponseCallback<AppUpdateInfo>) =
        api.getVersionInfo("ANDROID", version).enqueue(callback)

    suspend fun getVersionInfoRaw(version: String? = null): AppUpdateInfo? {
        return try {
            // Same request parameters as getVersion, but awaited directly, with null on any
            // Exception.
            api.getRawVersionInfo("ANDROID", version)
        } catch (e: Exception) {
            FortunaLogger.e(e)
            null
        }
    }

    suspend fun homePageCasinoGames(): List<CarouselItem> {
        return try {
            api
                .getCasinoGames(DeviceInfo.instance.semanticVersion)
                .mapNotNull { dto -> toCarouselItem(dto) }
        } catch (e: Exception) {
            FortunaLogger.e(e)
            emptyList()
        }
    }

    suspend fun homePageCompetitions(): CompetitionRepository.LoadState {
        return try {
            // A successful call always yields Loaded, even with an empty list; a failure yields
            // Idle.INSTANCE rather than an error state.
            CompetitionRepository.LoadState.Loaded(
                api.getCompetitions(
                    DeviceInfo.instance.semanticVersion,
                ).mapNotNull {
                    toCompetition(it)
                },
            )
        } catch (e: Exception) {
            FortunaLogger.e(e)
            CompetitionRepository.LoadState.Idle.INSTANCE
        }
    }

    /**
     * The HotPickProcessor serves as the response callback; the caller owns the returned call.
     */
    fun homepage(callback: HotPickProcessor): CancellableCall<HomepageData, HomepageData> =
        CancellableCall.create(api.getHomepage(), callback)

    companion object {
        // Shared by the play and quick navigation requests.
        private const val THUMBNAIL_SIZE = 128
    }
}
