package cz.pelvalin.fortuna.activities.base

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.cms.chat.ConfigurationHolder
import app.preferences.RefreshTimestamps
import app.util.messages
import cz.pelvalin.fortuna.repository.ConnectivityRepository
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.utils.navigation.navigateToConfiguration
import cz.pelvalin.fortuna.widgets.FtnToast
import melnotro.viewbinding.ErrorBinding
import org.koin.android.ext.android.inject

/**
 * This is error screen which is shown to user in case of problems (usually network connection).
 * User can try to repeat loading using retry button.
 * When error state is gone, the screen will be closed automatically.
 */
class ErrorActivity :
    AppCompatActivity() {
    private lateinit var binding: ErrorBinding
    private val viewModel: RefreshTimestamps by inject()
    /* Connectivity repository (online/offline) */
    private val connectivityRepository: ConnectivityRepository by inject()
    /* Translations */
    private val translationsRepository: TranslationsRepository by inject()

    /**
     * True unless the activity was started with the autoClose extra.
     */

    private val isManualClose: Boolean
        get() = !intent.getBooleanExtra("autoClose", false)

    /**
     * Sets the error texts, from translations when a repository is given, otherwise from string resources.
     *
     * @param repositoryExists translations repository, or null to use string resources
     */
    private fun bindTexts(repositoryExists: TranslationsRepository?) {
        var titleKey: String = "connection.unavailable"
        //title key from intent, if any
        if (intent.hasExtra("titleInfoKey")) {
            // A null extra falls back to the default key.
            titleKey = intent.getStringExtra("titleInfoKey") ?: "connection.unavailable"
        }
        //Set texts from key
        if (repositoryExists != null) {
            binding.message.text = translationsRepository.translate(titleKey)
            binding.retryButton.text = translationsRepository.translate("connection.tryagainbutton")
        } else {
            // Keys not listed here, including the default one, leave the layout's own message text
            // unchanged.
            when (titleKey) {
                "db.failed" ->
                    binding.message.setText(R.string.dbFailed)
                "connection.server.failed" ->
                    binding.message.setText(R.string.connectionServerFailed)
                "configuration.error.webview" ->
                    binding.message.setText(R.string.webViewFailed)
                "configuration.error.connection" ->
                    binding.message.setText(R.string.configurationErrorConnection)
                else -> {
                }
            }
            binding.retryButton.setText(R.string.errorTryAgainButton)
        }

        // The retry listener is set in both branches.
        binding.retryButton.setOnClickListener { retryConnection() }
    }

    /**
     * Retries the connection when the toolbar home button is selected.
     *
     * @param menuItem selected item
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            retryConnection()
        }
        // Home still falls through to the default handling after the retry attempt.
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * When online, resets and closes the screen, otherwise shows a toast.
     */
    private fun retryConnection() {
        if (messages.isOnline(this)) {
            // Timestamps are reset before finish, whether the retry came from the button, home or
            // back.
            viewModel.clear()
            finish()
        } else {
            FtnToast.make(this, translationsRepository.translate("connection.unavailable"))
                .show(null)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The retry runs after the default back handling. When offline, the toast is shown anyway.
        retryConnection()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ErrorBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        if (!isConfigurationLoaded()) {
            Navigation.navigateToConfiguration(this)
            // Returning here skips setContentView, the text binding and the connectivity observer.
            return
        }
        setContentView(binding.root)

        //Bind text from translations to error view
        val repositoryExists: TranslationsRepository? = translationsRepository
        bindTexts(repositoryExists)
        // isManualClose is false when the autoClose extra is true. In that case regained
        // connectivity does not close this screen, and only a retry does.
        connectivityRepository.connectivity.observe(this) { isNetworkConnection ->
            if (isNetworkConnection && isManualClose) {
                //If connection returned and activity does not autoclose, reset and close
                viewModel.clear()
                finish()
            }
        }
    }


    public override fun onResume() {
        super.onResume()
        //Close the screen if connectivity has returned
        if (messages.isOnline(this) && isManualClose) {
            viewModel.clear()
            finish()
        }
    }

    fun isConfigurationLoaded(): Boolean {
        return ConfigurationHolder.isConfiguration()
    }

    companion object
}
