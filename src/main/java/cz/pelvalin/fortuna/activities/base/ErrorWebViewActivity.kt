/*
 * Shows a fallback web page with a last-refresh time while the configuration can't be fetched, and
 * closes once a download succeeds. onCreate loads the page, sets the message and watches
 * connectivity, opening ErrorActivity whenever the connection is reported lost. onStart runs a
 * background loop that fetches the configuration and stores it in ConfigurationHolder, and onStop
 * cancels the loop, so retries happen only while the screen is visible.
 */
package cz.pelvalin.fortuna.activities.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.cms.chat.ConfigurationHolder
import app.util.appendUtmParams
import app.util.messages
import app.viewbinding.ActivityErrorWebViewBinding
import melnotro.viewmodel.ConnectivityViewModel
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.services.rest.service.ConfigurationService
import cz.pelvalin.fortuna.utils.TimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class ErrorWebViewActivity : AppCompatActivity() {

    private val viewModel: ConnectivityViewModel by viewModel()
    private val configurationService: ConfigurationService by inject()

    private var onStartJob: Job? = null

    private lateinit var binding: ActivityErrorWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityErrorWebViewBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The page is loaded only when appendUtmParams returns non-null; otherwise the web view
        // stays empty.
        getString(R.string.webViewFailedUrl).appendUtmParams()?.let {
            binding.webView.loadUrl(it)
        }

        updateErrorMessage()

        viewModel.connected
            .observe(
                this,
                Observer {
                    // Fires on every false value, so each reported loss of connection starts
                    // another ErrorActivity.
                    if (!it) {
                        Intent(this, ErrorActivity::class.java).apply {
                            putExtra("titleInfoKey", "connection.unavailable")
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }.run(::startActivity)
                    }
                }
            )
    }

    private fun updateErrorMessage() {
        // The reload depends on being online, but the timestamp below is refreshed either way.
        if (messages.isOnline(this)) {
            binding.webView.reload()
        }

        // At 14:05:09, for example, "14:05:09" is the value passed into the webViewFailedRefresh
        // string.
        binding.errorMapper.text = String.format(
            getString(R.string.webViewFailedRefresh),
            TimeFormatter.formatMillis("HH:mm:ss", System.currentTimeMillis())
        )
    }

    override fun onStart() {
        super.onStart()
        // retry the config download every hour until it succeeds, then close this screen
        onStartJob = lifecycleScope.launch(Dispatchers.Default) {
            while (true) {
                try {
                    configurationService.getConfiguration().let {
                        ConfigurationHolder.setConfiguration(it)
                        // The loop runs on Dispatchers.Default, so UI work switches to the main
                        // thread.
                        withContext(Dispatchers.Main) {
                            finishActivity()
                        }
                        return@launch
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        updateErrorMessage()
                    }
                }
                // Reached only after a failure; cancelling the job in onStop also interrupts this
                // wait.
                delay(TimeUnit.HOURS.toMillis(1))
            }
        }
    }

    override fun onStop() {
        super.onStop()
        onStartJob?.cancel()
        // Cleared so the next onStart launches a fresh job, which retries at once rather than
        // after the rest of the hour.
        onStartJob = null
    }

    private fun finishActivity() {
        finish()
    }
}
