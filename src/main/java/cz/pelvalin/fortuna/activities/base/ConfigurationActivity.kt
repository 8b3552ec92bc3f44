package cz.pelvalin.fortuna.activities.base

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData
import app.cms.chat.ConfigurationHolder
import app.config.AppConfiguration
import melnotro.util.setTransparentStatusBar
import cz.pelvalin.fortuna.repository.ConnectivityRepository
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.utils.navigation.navigateToConfiguration
import melnotro.viewmodel.ConnectivityViewModel
import org.koin.android.ext.android.inject

/**
 * Base activity that checks start conditions (configuration loaded, connectivity)
 * and navigates away when they are not met.
 */
abstract class ConfigurationActivity : BottomBannerActivity() {
    /* View model for connectivity state(online / offline) */
    private val connectivityViewModel: ConnectivityViewModel by inject()
    /* Translations repository */
    val translationsRepository: TranslationsRepository by inject()
    /**
     * Check connectivity. If user is offline, go to Error view.
     */
    private fun showErrorIfOffline() {
        // A missing connectivity service gives null here, and then no error screen is shown.
        val connMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkInfo = connMgr?.activeNetworkInfo
        // This only fires when an active network exists but is not connected. With no active
        // network at all, the info is null and the screen stays.
        if (networkInfo != null && !networkInfo.isConnected) {
            val intent = Intent(this, ErrorActivity::class.java)
            intent.putExtra("titleInfoKey", "connection.unavailable")
            startActivity(intent)
        }
    }

    /**
     * If configuration is invalid, try load configuration
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar(window, ContextCompat.getColor(this, R.color.statusBarBg))

        // onCreate does not return after this, so the observers below are still registered.
        if (!isConfigurationLoaded()) {
            Navigation.navigateToConfiguration(this)
        }

        //If app is offline, go to Error view
        connectivityViewModel.connected.observe(this) {
            if (!it) {
                val intent = Intent(this, ErrorActivity::class.java)
                intent.putExtra("titleInfoKey", "connection.unavailable")
                startActivity(intent)
            }
        }
        connectivityViewModel.apiState.observe(this) {
            // NavigationActivity subclasses never open the web view error screen.
            if (it == ConnectivityRepository.ApiState.ERROR
                && this !is NavigationActivity<*>) {
                startActivity(Intent(this, ErrorWebViewActivity::class.java))
            }
        }
        // Any emitted event starts configuration loading, whatever its value.
        connectivityViewModel.events.asLiveData().observe(this) {
            Navigation.navigateToConfiguration(this)
        }
    }


    /**
     * Called from onResume when the configuration is loaded.
     */
    open fun onConfigurationReady(configuration: AppConfiguration, tm: TranslationsRepository) {}

    public override fun onPause() {
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
        // Both this check and the configuration check below may start activities in the same
        // resume.
        showErrorIfOffline()
        if (isConfigurationLoaded()) {
            //Clear a pending flag before continuing
            if (userViewModel.hasPendingReset()) {
                userViewModel.setPendingReset(false)
            } else if (userViewModel.hasPendingUpdate()) {
                userViewModel.setPendingUpdate(false)
            }
            // This relies on isConfiguration() returning true only when configuration is non-null.
            // Otherwise the !! throws NullPointerException.
            onConfigurationReady(ConfigurationHolder.configuration!!, translationsRepository)
        } else {
            Navigation.navigateToConfiguration(this)
        }
    }
    /**
     * Return true, if configuration is loaded.
     */
    fun isConfigurationLoaded(): Boolean {
        return ConfigurationHolder.isConfiguration()
    }

}
