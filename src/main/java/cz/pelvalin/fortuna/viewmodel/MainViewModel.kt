/*
 * Chooses how to open the Vegas app and exposes Vegas settings from persistent storage and
 * configuration. navigateToVegas picks a VegasLaunchTarget and emits it on a shared flow for the
 * UI to act on.
 */
package cz.pelvalin.fortuna.viewmodel

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.pelvalin.fortuna.persistence.PersistentData
import app.config.AppConfiguration
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class MainViewModel(
    private val persistentData: PersistentData,
    private val configuration: AppConfiguration,
) : ViewModel() {
    /**
     * Has no replay or buffer, so a target emitted while nothing collects is dropped, and emit
     * waits for active collectors.
     */
    val launchTargetChannel = MutableSharedFlow<VegasLaunchTarget>()

    val isVegasEnabled get() = persistentData.isNewDesignEnabled

    fun navigateToVegas(vegasAppLaunchIntent: Intent?) {
        viewModelScope.launch {
            // A null intent wins over the flag. With a non-null intent, isCrossSellVegasDialog
            // true gives VegasCrossSellDialog and false gives VegasApp.
            val target = when {
                vegasAppLaunchIntent == null -> VegasLaunchTarget.NoLaunchTarget
                persistentData.isCrossSellVegasDialog -> VegasLaunchTarget.VegasCrossSellDialog(vegasAppLaunchIntent)
                else -> VegasLaunchTarget.VegasApp(vegasAppLaunchIntent)
            }
            launchTargetChannel.emit(target)
        }
    }

    /**
     * Writes isCrossSellVegasDialog, which steers navigateToVegas, not isNewDesignEnabled, which
     * backs isVegasEnabled.
     */
    fun saveVegasEnabled(value: Boolean) {
        persistentData.isCrossSellVegasDialog = value
    }

    /**
     * Null when the configuration has no vegas entry.
     */
    val vegasPackageName: String? get() {
        return configuration.vegas?.packageName
    }

    val vegasPlayStorePackageName: String? get() {
        return configuration.vegas?.playStorePackageName
    }

    sealed class VegasLaunchTarget {
        data class VegasApp(val intent: Intent) : VegasLaunchTarget()
        data class VegasCrossSellDialog(val intent: Intent) : VegasLaunchTarget()
        object NoLaunchTarget : VegasLaunchTarget()
    }
}
