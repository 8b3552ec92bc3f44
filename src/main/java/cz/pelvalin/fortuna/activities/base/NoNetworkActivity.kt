/*
 * Shows a connection-failure screen where the button, the Up action and Back all lead to
 * retryConnection. A retry checks connectivity with messages.isOnline. When online, it clears the
 * injected RefreshTimestamps and finishes; otherwise the screen stays and shows a translated
 * toast. onCreate must set binding before setupViews reads it.
 */
package cz.pelvalin.fortuna.activities.base

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.widgets.FtnToast
import app.preferences.RefreshTimestamps
import app.util.messages
import melnotro.viewbinding.ActivityNoNetworkBinding
import org.koin.android.ext.android.inject

class NoNetworkActivity : AppCompatActivity() {
    lateinit var binding: ActivityNoNetworkBinding

    val networkManager: RefreshTimestamps by inject()
    val translationsRepository: TranslationsRepository by inject()

    fun onRetryClick(
        activity: NoNetworkActivity,
        view: View,
    ) {
        activity.retryConnection()
    }

    fun setupViews() {
        val activity = this
        binding.message.setText(R.string.connectionServerFailed)
        binding.errorMapper.setText(R.string.errorTryAgainButton)

        binding.errorMapper.setOnClickListener { view ->
            onRetryClick(activity, view)
        }
    }

    fun retryConnection() {
        if (messages.isOnline(this)) {
            networkManager.clear()
            finish()
        } else {
            FtnToast.build(
                this,
                translationsRepository.lookup("connection.unavailable"),
            ).show(null)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back first runs the default handling and then the same online check as the retry button.
        retryConnection()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // binding is lateinit, so it must be assigned before setContentView and setupViews read
        // it; reading it earlier throws.
        binding = ActivityNoNetworkBinding.inflate(layoutInflater)

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Only the Up item triggers a retry, but every item, Up included, still reaches the
        // superclass, whose result is returned.
        when (menuItem.itemId) {
            android.R.id.home -> {
                retryConnection()
            }
            else -> {
                // Do nothing now
            }
        }

        return super.onOptionsItemSelected(menuItem)
    }
}
