/*
 * Serves the live-events widget overview through FooterLinkResolver by delegating to a
 * BaseOverviewRepositoryImpl subclass. convert performs the REST call and builds a model from it,
 * and subscribe and close pass straight through to the same loader. The subclass supplies the live
 * channel from the "liveEventsWidget" topic path. It also builds a subscription key from the
 * homepage subscription and this device's id.
 */
package cz.pelvalin.fortuna.repository

import android.util.Log
import cz.pelvalin.fortuna.services.rest.service.LiveService
import fortuna.core.network.exceptions.ApiException
import fortuna.core.network.exceptions.NoInternetException
import app.config.AppConfiguration
import melnotro.dispatch.DispatcherProvider
import melnotro.favorites.LoadFavoriteMatchUseCase
import app.home.FooterLinkResolver
import melnotro.liveevent.LiveEvent2
import melnotro.localisation.LocalisationService
import app.live.overview.FentaLioModel
import melnotro.result.Outcome
import melnotro.smartodds.SmartOddsChecker
import app.sport.live.LiveSportData
import app.util.DeviceInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.SharedFlow
import retrofit2.HttpException

class WidgetOverviewRepositoryImpl(
    appDispatchers: DispatcherProvider,
    configuration: AppConfiguration,
    private val liveService: LiveService,
    userRepository: UserRepository,
    string: LocalisationService,
    translationsRepository: TranslationsRepository,
    loadFavoriteMatchesUseCase: LoadFavoriteMatchUseCase,
    isSmartOddsEnabled: SmartOddsChecker
) : FooterLinkResolver {

    /**
     * A single loader instance is shared by convert, subscribe and close, so they all act on the
     * same underlying subscription state.
     */
    private val overviewLoader: BaseOverviewRepositoryImpl =
        object: BaseOverviewRepositoryImpl(appDispatchers, userRepository, string, configuration, translationsRepository, loadFavoriteMatchesUseCase, isSmartOddsEnabled) {
            override fun getChannelName() = configuration.getTopicPath("liveEventsWidget")

            // The key has the form "<homepage subscription>-<device id>", so each device gets its
            // own key for the same subscription.
            override fun getSubscriptionKey() =
                "${configuration.getSubscription("homepage")}-${DeviceInfo.instance.generateDeviceId()}"

            override suspend fun loadOverview(model: FentaLioModel?): FentaLioModel? {
                // Any failure of the request is turned into an error outcome
                val widgetOverviewData: Outcome<List<LiveSportData>> = try {
                    Outcome.success(liveService.loadWidgetOverview())
                } catch (e: Throwable) {
                    when (e) {
                        is CancellationException -> throw e
                        is NoInternetException -> Outcome.error("No internet connection", null)
                        is ApiException -> Outcome.error(e.response?.message(), e.code)
                        is HttpException -> Outcome.error(e.response()?.message(), e.code())
                        else -> {
                            // Only errors that match none of the known types are logged.
                            Log.e("APICALL", e.toString())
                            Outcome.error()
                        }
                    }
                }
                // Every error outcome becomes null, so the caller cannot see the message or code
                // recorded above; only a success reaches buildOverview.
                return if (widgetOverviewData is Outcome.Success) {
                    buildOverview(widgetOverviewData.data, model, null)
                } else {
                    null
                }
            }
        }

    /**
     * Each call makes a new network request. A null result means the load failed.
     */
    override suspend fun convert(model: FentaLioModel?): FentaLioModel? = overviewLoader.loadOverview(model)

    override fun subscribe(endpoint: String): SharedFlow<LiveEvent2<*>?> = overviewLoader.subscribe(endpoint)

    override fun close() {
        overviewLoader.close()
    }
}
