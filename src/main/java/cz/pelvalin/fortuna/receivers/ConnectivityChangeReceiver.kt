/*
 * Listens for connectivity broadcasts and stores the result of ConnectivityUtils.isOnline in the
 * injected ConnectivityRepository.
 */
package cz.pelvalin.fortuna.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import cz.pelvalin.fortuna.repository.ConnectivityRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import melnotro.util.ConnectivityUtils

/**
 * Monitor network connectivity changes.
 */
class ConnectivityChangeReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Koin resolves this lazily, on its first use inside onReceive.
     */
    private val connectivityRepository by inject<ConnectivityRepository>()

    override fun onReceive(context: Context, intent: Intent) {
        // Intents with any other action are ignored, so nothing changes unless CONNECTIVITY_ACTION
        // arrives.
        when (intent.action) {
            ConnectivityManager.CONNECTIVITY_ACTION -> {
                connectivityRepository.setOnline(
                    ConnectivityUtils.isOnline(context)
                )
            }
        }
    }
}
