/*
 * Logs application start, foreground and background transitions, and ties app-wide work to them.
 * On creation it blocks until translations are initialized. Going to the background starts the
 * availability checker, and coming back stops it and restarts a coroutine that reloads the client
 * overview whenever the configuration flow emits.
 */
package cz.pelvalin.fortuna.application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.services.rest.service.ClientService

import app.cms.chat.ConfigurationHolder
import app.util.DeviceInfo
import melnotro.dispatch.AvailabilityChecker
import melnotro.dispatch.DispatcherProvider
import app.logging.FileLogger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import kotlin.coroutines.CoroutineContext

class FortunaLifecycleOwner(
    private val translations: TranslationsRepository,
    private val appDispatchers: DispatcherProvider,
    private val appLifecycleObserverUseCase: AvailabilityChecker,
) : LifecycleObserver, KoinComponent, CoroutineScope {
    /**
     * The scope's context is read from the dispatcher provider on every access, so launches
     * default to its main dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.main

    /**
     * Only this reference is tracked, so each foregrounding replaces the previous collector.
     */
    private var overviewJob: Job? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun appCreated() {
        FileLogger.logInfo("APPLICATION", "STARTED - Version = ${DeviceInfo.instance.appVersionName}")
        // runBlocking holds the creating thread until translations.init completes.
        runBlocking {
            translations.init()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun appToBackground() {
        appLifecycleObserverUseCase.start()
        FileLogger.logInfo("APPLICATION", "TO BACKGROUND")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun appToForeground() {
        FileLogger.logInfo("APPLICATION", "TO FOREGROUND")
        appLifecycleObserverUseCase.stop()
        // Cancelling first keeps repeated foregroundings from stacking collectors on the same
        // flow.
        overviewJob?.cancel()
        overviewJob = launch(appDispatchers.io) {
            try {
                // collectLatest cancels a loadOverview still running when a newer configuration
                // arrives, and ClientService is resolved from Koin on each emission.
                ConfigurationHolder.config.collectLatest {
                    get<ClientService>().loadOverview(true, false)
                }
            } catch (e: Exception) {
                // Failures while refreshing the overview are ignored.
            }
        }
    }
}
