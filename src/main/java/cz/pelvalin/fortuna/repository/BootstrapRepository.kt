/*
 * Runs the app's startup sequence and publishes its result as an AccessState. start loads the
 * configuration, optionally checks for an update, and checks the device's country against
 * configured locations. It then refreshes translations and tutorial images while sports loading
 * and preloading run detached. Failures, including the three nested marker types, surface as
 * exceptions that are mapped to an AccessState in one place, so any stage stops the rest just by
 * throwing. The result goes into a replaying shared flow that is also exposed as LiveData.
 */
package cz.pelvalin.fortuna.repository

import android.content.Context
import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import cz.pelvalin.fortuna.bootstrap.ConfigurationException
import cz.pelvalin.fortuna.bootstrap.SportsInitializer
import cz.pelvalin.fortuna.model.Consumable
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.services.rest.GeoClient
import cz.pelvalin.fortuna.services.rest.service.ConfigurationService
import fortuna.core.log.FortunaLogger
import fortuna.core.network.exceptions.NoInternetException
import melnotro.agegate.AgeGatingPrefs
import app.config.AppConfiguration
import melnotro.branchoffice2.EventStartDao
import app.cms.chat.ConfigurationHolder
import melnotro.gate.AccessState
import melnotro.notification.PushManager
import melnotro.startup.PreloadService
import melnotro.startup.TutorialImageInitializer
import melnotro.util.StringCodec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.sql.SQLException

class BootstrapRepository(
    private val context: Context,
    private val persistentData: PersistentData,
    private val eventStartDao: EventStartDao,
    private val translations: TranslationsRepository,
    private val configService: ConfigurationService,
    private val sportsInitializer: SportsInitializer,
    private val tutorialImageInitializer: TutorialImageInitializer,
) : KoinComponent {

    // The list of markets checked here is empty, so this is always false.
    private val isRomanian = "ro" in arrayOf<String>()

    /**
     * Replays one value, so a late observer still gets the latest state: Unavailable while start
     * runs, then the final outcome. A new emission replaces the buffered one instead of
     * suspending.
     */
    private val startEvents = MutableSharedFlow<Consumable<AccessState>>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val startEventsLiveData: LiveData<Consumable<AccessState>> = startEvents.asLiveData()

    /**
     * These extend Throwable only so they can unwind start's block and carry the AccessState that
     * recoverCatching hands back.
     */
    class AgeRestrictedException : Throwable()
    class GeoblockActiveException(val position: AccessState.AccessRestricted) : Throwable()
    class UpdateAvailableException(val info: AccessState.VersionCheckRequired) : Throwable()

    /**
     * Reads the expired rows before deleting them, because the ids from that read are what get
     * unsubscribed; reversing the order would leave nothing to unsubscribe.
     */
    private fun unsubscribeFromMatchStarts() {
        eventStartDao.getOlderThan(System.currentTimeMillis()).apply {
            eventStartDao.deleteOlderThan(System.currentTimeMillis())

            if (isNotEmpty()) forEach { get<PushManager>().unSubScribeFromMatchStartTopic(it.id) }
        }
    }

    /**
     * Play Store builds prefer their own location list and fall back to the general one when it is
     * null. A null position skips both checks.
     */
    private fun checkGeoblock(position: String?, appConfig: AppConfiguration) {
        val configurationLocations = if (LocalConfig.isPlayStoreBuild) {
            appConfig.playStoreAuthorizedLocations ?: appConfig.authorizedLocations
        } else {
            appConfig.authorizedLocations
        }

        // Encodes the position with a suffix before the lookup, so the list holds encoded entries.
        // A missing list also counts as not authorized and blocks.
        if (position != null && configurationLocations?.contains(StringCodec.encode(position + "ftnCountry")) != true)
            throw GeoblockActiveException(AccessState.AccessRestricted(position, selfRestricted = false))

        // A listed self-restricted location is still allowed when it equals LocalConfig.site.
        if (position != null && appConfig.selfRestrictedLocations?.contains(position) == true && LocalConfig.site != position)
            throw GeoblockActiveException(AccessState.AccessRestricted(position, selfRestricted = true))
    }

    suspend fun start(skipVersionCheck: Boolean) {
        FortunaLogger.d("Bootstrap started")

        startEvents.emit(Consumable(AccessState.Unavailable))

        withContext(Dispatchers.IO) {
            supervisorScope {
                runCatching {
                    CookieManager.getInstance()

                    // Reuses a configuration already held; otherwise it is fetched. A held but
                    // null value makes the !! throw, and that lands in the else branch as Timeout.
                    val configJob = if (!ConfigurationHolder.isConfiguration()) {
                        async { configService.getConfiguration() }
                    } else {
                        async { ConfigurationHolder.config.first()!! }
                    }
                    val config = configJob.await()

                    // Stored before any later stage runs, so the next start takes the cached
                    // branch even if this run fails afterwards.
                    ConfigurationHolder.setConfiguration(config)

                    // With skipVersionCheck set, versionInfo is null and the update check below
                    // cannot throw.
                    val versionCheckJob = if (!skipVersionCheck) async { get<CmsRepository>().getVersionInfo() } else null
                    val versionInfo = versionCheckJob?.await()

                    if (versionInfo?.isUpdate() == true) throw UpdateAvailableException(
                            AccessState.VersionCheckRequired(versionInfo)
                    )

                    // The country lookup runs only after the version check, so a pending update is
                    // reported ahead of any geoblock.
                    val geoblockCodeJob = async { GeoClient.getCountryCode() }
                    checkGeoblock(geoblockCodeJob.await(), config)

                    val translationsJob = async { translations.updateFromRemote() }
                    val tutorialImage = async {
                        tutorialImageInitializer.initialize(config, 1)
                    }
                    
                    // Launched in separate scopes, not as children of supervisorScope, so start
                    // neither waits for them nor sees their failures.
                    CoroutineScope(Dispatchers.IO).launch {
                        sportsInitializer.loadSports()
                    }
                    
                    CoroutineScope(Dispatchers.IO).launch {
                        get<PreloadService>()
                    }

                    // Await result from dependent jobs, throw if failed.
                    translationsJob.await()

                    if (isRomanian && AgeGatingPrefs.instance.isAgeGating(context)) throw AgeRestrictedException()

                    tutorialImage.await() // Wait for the tutorial images.

                    // Reached only when every earlier step succeeded, so a failed start never
                    // clears the updating flag or prunes expired match-start subscriptions.
                    persistentData.updating = false
                    unsubscribeFromMatchStarts()

                    AccessState.Ready
                }.recoverCatching { e ->
                    FortunaLogger.e(e, "Bootstrap failed, here's why:")
                    // Order decides the mapping. For example, an UnknownHostException from the
                    // country lookup becomes Retry, and any type not listed becomes Timeout.
                    when (e) {
                        is SQLException -> AccessState.AccessOutcome.Offline
                        is ConfigurationException -> AccessState.AccessOutcome.Blocked
                        is AgeRestrictedException -> AccessState.AccessOutcome.Pending
                        is GeoblockActiveException -> e.position
                        is UpdateAvailableException -> e.info
                        is SocketTimeoutException, is UnknownHostException,
                        is NoInternetException, -> AccessState.AccessOutcome.Retry
                        else -> AccessState.AccessOutcome.Timeout
                    }
                }.onSuccess { outcome ->
                    FortunaLogger.d("Bootstrap finished result = $outcome")
                    // Emits whatever outcome survived recovery, so observers get Ready on success
                    // or the mapped failure state.
                    startEvents.emit(Consumable(outcome))
                }
            }
        }
    }
}
