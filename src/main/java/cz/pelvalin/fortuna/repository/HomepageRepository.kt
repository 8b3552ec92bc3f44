/*
 * Loads homepage data from the CMS service and publishes it through an observable live data
 * holder. While that holder has observers, the data is kept current in two ways: every load result
 * schedules another load one minute later on the main thread, and each successful load makes sure
 * there is a STOMP subscription whose change messages patch the list of top live events in place.
 * When the last observer leaves, the pending reload is cancelled and the subscription is dropped.
 * Separately, a KYC banner is chosen from configured rules and the user's deposit count, and
 * emitted through a state flow.
 */
package cz.pelvalin.fortuna.repository

import android.os.Handler
import android.os.Looper

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import cz.pelvalin.fortuna.model.homepage.HomepageChangeType
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.services.rest.service.ClientService
import cz.pelvalin.fortuna.services.rest.service.CmsService

import fortuna.core.config.data.KycDepositRule
import fortuna.core.log.FortunaLogger
import fortuna.core.odds.data.Market

import app.serialization.DateTimeAdapter
import melnotro.response.HotPickProcessor
import app.config.AppConfiguration
import app.config.FeatureFlagsProvider
import app.config.KycBannerConfig
import melnotro.dispatch.DispatcherProvider
import melnotro.home.KycBannerRepository
import app.home.model2.HomepageChange
import app.home.model2.HomepageData
import app.home.model2.ProcessedHomepageData
import melnotro.json.JsonCallback
import app.home.model.KycBanner
import app.sport.live.LiveEventTreeItem
import melnotro.livedata.ObserverLiveData
import okhttp3.ResponseBody
import melnotro.mapper.toMatchModel
import melnotro.result.Outcome as DataState
import melnotro.stomp.StompConnection
import app.util.DeviceInfo
import app.util.IdlingResourceHolder
import app.util.SupportOddsResolver

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

import org.joda.time.DateTime

import retrofit2.Call

class HomepageRepository(
    private val userRepository: UserRepository,
    private val appDispatchers: DispatcherProvider,
    private val configuration: AppConfiguration,
    private val remoteConfigRepository: FeatureFlagsProvider,
    private val cmsService: CmsService,
    private val clientService: ClientService,
    private val commonIdlingResource: IdlingResourceHolder,
    private val marketsSupportingOddsHelper: SupportOddsResolver,
    private val persistentData: PersistentData
) : CoroutineScope, KycBannerRepository {

    /**
     * Coroutines launched from this repository as a scope run on the default dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.default

    /**
     * Scheduled reloads are posted here, so each periodic fetch starts on the main looper.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var socketClient: StompConnection? = null
    /**
     * A non-null id means a subscription is in place; only the two synchronized subscribe and
     * unsubscribe methods change it.
     */
    private var subscriptionId: String? = null
    /**
     * Mirrors whether the live data has observers; reloads, rescheduling and subscribing all check
     * it.
     */
    private var active = false

    val homepageLiveData = ObserverLiveData<DataState<ProcessedHomepageData>>(
        object : ObserverLiveData.ActiveListener<DataState<ProcessedHomepageData>> {
            override fun onActive(data: ObserverLiveData<DataState<ProcessedHomepageData>>) {
                // Only the flag is set here; no fetch starts, so data arrives only after someone
                // calls fetchHomepage.
                active = true
            }

            override fun onInactive(data: ObserverLiveData<DataState<ProcessedHomepageData>>) {
                active = false
                // Cancelling the pending reload and dropping the socket subscription stops both
                // update paths for unobserved data.
                mainHandler.removeCallbacks(refreshRunnable)
                unsubscribeFromHomepage()
            }
        }
    )

    /**
     * Starts as null and changes only through refreshKycBanner; as a StateFlow it replays the
     * latest banner to new collectors.
     */
    private val kycBannerFlow = MutableStateFlow<KycBanner?>(null)
    override fun observeBanner(): Flow<KycBanner?> = kycBannerFlow

    private val refreshRunnable = Runnable {
        // Checked again when the runnable runs, because observers may have left after it was
        // posted.
        if (active) {
            fetchHomepage()
        }
    }

    override suspend fun refresh() = refreshKycBanner()

    /**
     * Does nothing when the feature flag is off or no banners are configured, so the flow keeps
     * its previous value. Guests pass a null deposit count, which fails both the ZERO and POSITIVE
     * deposit rules.
     */
    suspend fun refreshKycBanner() {
        val banners = configuration.kycBanners
        if (remoteConfigRepository.data.value.isKycBannersEnabled && banners != null) {
            withContext(appDispatchers.io) {
                val depositCount =
                    if (userRepository.isLogged()) clientService.getDepositCount() else null
                val banner = buildKycBanner(banners, depositCount)
                FortunaLogger.log("KYC Banner data emitting $banner")
                kycBannerFlow.emit(banner)
            }
        }
    }

    /**
     * Null event lists and null market lists are treated as empty.
     */
    private fun prefetchPopularMarkets(matches: List<LiveEventTreeItem>?) {
        val markets = mutableListOf<Market>()
        matches.orEmpty().forEach {
            markets.addAll(it.popularMarkets.orEmpty())
        }

        // disables supporting odds in the collected markets
        marketsSupportingOddsHelper.disableSupportingOdds(markets)
    }

    fun refreshHomepage() {
        fetchHomepage()
    }

    fun fetchHomepage() {
        // Removing any queued reload first keeps a manual load and a scheduled one from running
        // two timers at once.
        mainHandler.removeCallbacks(refreshRunnable)

        cmsService.homepage(object : HotPickProcessor() {
            override fun onData(data: HomepageData?) {
                // Publishing under the live data's lock serialises full loads with the socket
                // patches in updateHomepageData.
                synchronized(homepageLiveData) {
                    if (data != null) {
                        homepageLiveData.publish(DataState.success(data.toProcessedHomepageData()))
                    } else {
                        // A null body is published as an error without a message.
                        homepageLiveData.publish(DataState.error())
                    }
                }
                if (active) {
                    // Rescheduled only while observed; 60000 ms gives one reload per minute.
                    mainHandler.postDelayed(refreshRunnable, 60000L)
                }
                data?.let {
                    commonIdlingResource.ensureRegistered()
                    if (active) {
                        // Repeated successful loads are harmless here, since subscribeToHomepage
                        // does nothing while an id is already set.
                        subscribeToHomepage()
                    }
                }
            }

            override fun onException(call: Call<HomepageData>, t: Throwable) {
                synchronized(homepageLiveData) {
                    homepageLiveData.publish(DataState.error(t.message))
                }

                if (active) {
                    mainHandler.postDelayed(refreshRunnable, 60000L)
                }
            }

            override fun onError(code: Int, errorBody: ResponseBody?, message: String) {
                synchronized(homepageLiveData) {
                    homepageLiveData.publish(DataState.error(message))
                }

                if (active) {
                    mainHandler.postDelayed(refreshRunnable, 60000L)
                }
            }
        })
    }

    /**
     * Entries are checked in list order and their rules in order, and the first rule whose three
     * checks all pass wins. A null field in a rule means no constraint. Example: with depositCount
     * 0, a ZERO rule passes and a POSITIVE rule fails. With a null count, ZERO fails and POSITIVE
     * evaluates 0 > 0, which also fails. Returns null when nothing matches, including for entries
     * with no rules.
     */
    fun buildKycBanner(
        kycBannerList: List<KycBannerConfig>,
        depositCount: Int?
    ): KycBanner? {
        for (it in kycBannerList) {
            for (rule in it.rules) {
                val depositCountOk = when (rule.deposit) {
                    null -> true
                    KycDepositRule.ZERO -> depositCount?.equals(0) == true
                    KycDepositRule.POSITIVE -> (depositCount ?: 0) > 0
                    else -> false
                }
                val depositPhaseOK =
                    rule.phase == null || rule.phase == userRepository.getAccountBusinessPhase()
                val phasePhaseOK =
                    rule.ageVerificationProcess == null || rule.ageVerificationProcess == userRepository.getAgeVerificationProcess()
                // When the new design is on, newImageId is preferred and imageId is used when it
                // is missing.
                val imageId = if (persistentData.isNewDesignEnabled) it.newImageId ?: it.imageId else it.imageId
                if (depositCountOk && depositPhaseOK && phasePhaseOK) {
                    return KycBanner(
                        imageId,
                        it.deeplink,
                        it.firstRowTranslationKey,
                        it.secondRowTranslationKey
                    )
                }
            }
        }
        return null
    }

    @Synchronized
    private fun subscribeToHomepage() {
        if (subscriptionId == null) {
            socketClient =
                StompConnection.getOrCreate(configuration.getEndpointUrl("ws") ?: "")

            val path = configuration.getTopicPath("homepage")
            // Combines the configured subscription name, or a default prefix, with the device id.
            subscriptionId =
                "${configuration.getSubscription("homepage") ?: "sub-aos-homepage"}-${DeviceInfo.generateDeviceId()}"

            if (path != null) {
                // The DateTime adapter lets Joda timestamps in change messages be parsed.
                val gson = GsonBuilder()
                    .registerTypeAdapter(DateTime::class.java, DateTimeAdapter())
                    .create()

                socketClient?.apply {
                    subscribe(
                        subscriptionId!!, path, HomepageChangesListener(
                            gson,
                            HomepageChange::class.java
                        )
                    )
                }
            }
        }
    }

    @Synchronized
    private fun unsubscribeFromHomepage() {
        subscriptionId?.let {
            socketClient?.unsubscribe(it)
            subscriptionId = null
        }
    }

    /**
     * Changes are applied only when the current value is a Success; messages that arrive during a
     * loading or error state are ignored. The lock is the same one used by fetchHomepage's
     * publishes.
     */
    private fun updateHomepageData(m: HomepageChange) {
        synchronized(homepageLiveData) {
            val data = homepageLiveData.currentValue()
            if (data is DataState.Success<*>) {
                val processedHomepageData = data.data

                val mutableMatches = processedHomepageData.topLiveEvents.toMutableList()

                m.liveEventsChanges?.forEach { change ->
                    when (change.operation) {
                        HomepageChangeType.UPDATED -> {
                            change.item?.toMatchModel()?.let { item ->
                                mutableMatches.forEachIndexed { pos, origin ->
                                    if (origin.id == change.itemId) {
                                        // carry the odds state over from the markets being replaced
                                        val oldPopularMarkets =
                                            listOfNotNull(item.popularMarkets, origin.popularMarkets)
                                        // Both lists are present only when the size is 2. Each new
                                        // market that has a matching old market id then takes its
                                        // odds state from the old market's odds.
                                        if (oldPopularMarkets.size == 2) {
                                            val newMarkets = oldPopularMarkets[0]
                                            val oldMarkets = oldPopularMarkets[1]

                                            newMarkets.forEach {
                                                val oldMarket = oldMarkets.firstOrNull { n -> n.id == it.id }
                                                oldMarket?.let { oMarket -> it.setupOddsState(oMarket.odds) }
                                            }
                                        }

                                        // Replaces every entry with the changed id, keeping its
                                        // position until the final sort.
                                        mutableMatches[pos] = item
                                    }
                                }
                            }
                        }

                        HomepageChangeType.CREATED -> {
                            // New events are appended and placed by the sort below.
                            change.item?.toMatchModel()?.let {
                                mutableMatches.add(it)
                            }
                        }

                        HomepageChangeType.DELETED -> {
                            // Removes every entry with the changed id; an unknown id leaves the
                            // list unchanged.
                            mutableMatches.removeAll { it.id == change.itemId }
                        }

                        else -> {
                            // nothing to do
                        }
                    }
                }

                // Supporting odds are disabled across the patched list before it is published.
                prefetchPopularMarkets(mutableMatches)

                homepageLiveData.publish(
                    DataState.success(
                        processedHomepageData.copy(
                            topLiveEvents = mutableMatches.sortedWith(OrderComparator)
                        )
                    )
                )
            }
        }
    }

    /**
     * The JSON callback parses each message into a HomepageChange with the given Gson; messages
     * that parse to null are dropped.
     */
    inner class HomepageChangesListener(
        gson: Gson,
        parsedClass: Class<HomepageChange>
    ) : JsonCallback<HomepageChange>(gson, parsedClass) {
        override fun onParsed(parsed: HomepageChange?) {
            parsed?.let { updateHomepageData(it) }
        }
    }

    /**
     * Sorts events by ascending order value.
     */
    private object OrderComparator : Comparator<LiveEventTreeItem> {
        override fun compare(m1: LiveEventTreeItem, m2: LiveEventTreeItem): Int {
            return compareValues(m1.order, m2.order)
        }
    }

    companion object
}
