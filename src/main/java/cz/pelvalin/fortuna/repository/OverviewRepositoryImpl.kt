/*
 * Supplies the live overview by wrapping an anonymous BaseOverviewRepositoryImpl and forwarding
 * close, convert and subscribe to it. The subclass adds the REST load of overview sports, the
 * subscription key and the topic choice. convert turns every load failure into a null result
 * instead of throwing, except coroutine cancellation.
 */
package cz.pelvalin.fortuna.repository

import android.util.Log
import cz.pelvalin.fortuna.services.rest.service.LiveService
import fortuna.core.network.exceptions.ApiException
import fortuna.core.network.exceptions.NoInternetException
import app.config.AppConfiguration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.SharedFlow
import app.util.DeviceInfo
import melnotro.dispatch.DispatcherProvider
import melnotro.favorites.LoadFavoriteMatchUseCase
import melnotro.liveevent.LiveEvent2
import app.live.overview.FentaLioModel
import melnotro.localisation.LocalisationService
import app.home.ExtendedStateSource
import melnotro.result.Outcome
import melnotro.smartodds.SmartOddsChecker
import retrofit2.HttpException

class OverviewRepositoryImpl(
    appDispatchers: DispatcherProvider,
    configuration: AppConfiguration,
    userRepository: UserRepository,
    string: LocalisationService,
    translationsRepository: TranslationsRepository,
    private val liveService: LiveService,
    loadFavoriteMatches: LoadFavoriteMatchUseCase,
    isSmartOddsEnabled: SmartOddsChecker
) : ExtendedStateSource {

    /**
     * Holds all state for this class; the outer methods only delegate here.
     */
    private val impl = object : BaseOverviewRepositoryImpl(
        appDispatchers,
        userRepository,
        string,
        configuration,
        translationsRepository,
        loadFavoriteMatches,
        isSmartOddsEnabled
    ) {
        override suspend fun convert(model: FentaLioModel?): FentaLioModel? {
            // Each failure kind maps to an error Outcome: no connection gets a fixed message
            // without code, API and HTTP errors carry the response message and status code, and
            // anything else is logged and given a bare error.
            val sports = try {
                Outcome.success(liveService.loadOverview())
            } catch (e: NoInternetException) {
                Outcome.error("No internet connection", null)
            } catch (e: ApiException) {
                Outcome.error(e.response?.message(), e.code)
            } catch (e: HttpException) {
                Outcome.error(e.response()?.message(), e.code())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Log.e("APICALL", e.toString())
                Outcome.error()
            }
            // Null data becomes an empty list; any non-Content outcome, including every error
            // above, yields null.
            return when (sports) {
                is Outcome.Content -> buildOverview(sports.data.orEmpty(), model, null)
                else -> null
            }
        }

        override fun getSubscriptionKey(): String =
            "${configuration.getSubscription("overview")}-${DeviceInfo.instance.generateDeviceId()}"

        // Returns null when neither topic is configured.
        override fun getChannelName(): String? {
            var overviewTopic = configuration.getTopicPath("overviewBatchSince_3_8_0")

            // Fall back to the older topic, which does not deliver batched changes
            if (overviewTopic == null) {
                // Side effect of the lookup: batching is switched off whenever the newer topic is
                // missing.
                setMultipleChanges(false)
                overviewTopic = configuration.getTopicPath("overview")
            }

            return overviewTopic
        }
    }

    override fun close() {
        impl.close()
    }

    override suspend fun convert(model: FentaLioModel?): FentaLioModel? =
        impl.convert(model)

    /**
     * The returned flow comes unchanged from the base implementation.
     */
    override fun subscribe(endpoint: String): SharedFlow<LiveEvent2<*>> =
        impl.subscribe(endpoint)
}
