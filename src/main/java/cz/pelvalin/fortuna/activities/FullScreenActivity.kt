/*
 * Shows one stream full screen in landscape and closes itself on most exits. onCreate asks the
 * view model to load the streamId passed in the intent, then observes two LiveData: the player
 * outcome, which switches between progress bar, player view and error layout, and a nullable URL,
 * which swaps the player for a lazily created WebView. The pause button, the fullscreen button and
 * a rotation to portrait each set a result carrying "closed_rotation" and finish. onStop detaches
 * what onCreate and onStart attached, then finishes too. A one-shot layout listener reports the
 * window size in dp to the view model.
 */
package cz.pelvalin.fortuna.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import cz.pelvalin.fortuna.repository.StreamRepository
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.viewmodel.StreamViewModel
import androidx.lifecycle.Observer
import melnotro.result.Outcome
import melnotro.util.pxToDp
import melnotro.viewbinding.FullscreenBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FullScreenActivity : AppCompatActivity() {
    private lateinit var binding: FullscreenBinding
    /**
     * Read from the "fullscreen" extra in onCreate; while true, RotationListener never closes the
     * activity on portrait rotation.
     */
    private var isFullscreen = false
    /**
     * Stays null until the first non-null URL arrives, so hiding it before then does nothing.
     */
    private var webView: WebView? = null
    private lateinit var errorLayout: LinearLayout
    private lateinit var errorMessage: TextView
    private lateinit var reloadButton: Button

    private val viewModel: StreamViewModel by viewModel()
    private val translationsRepository: TranslationsRepository by inject()
    /**
     * Lazy because the listener needs the activity as its context; it is built on the first
     * onStart.
     */
    private val orientationListener: OrientationEventListener by lazy {
        RotationListener(
            activity = this
        )
    }

    /**
     * Any playback error shows the generic message with the reload button; registered in onCreate
     * and cleared in onStop.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            showErrorState(translationsRepository.lookup("stream.connection.error"), true)
        }
    }

    /**
     * The branches are independent checks on the outcome's subtype, and each leaves at most one of
     * player, progress bar or error layout visible.
     */
    private val playerStateObserver: Observer<Outcome<Player>> = object : Observer<Outcome<Player>> {
        override fun onChanged(res: Outcome<Player>) {
            if (res is Outcome.Content<Player>) {
                binding.playerView.player = res.value
                res.value?.setPlayWhenReady(true)
                binding.playerView.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                errorLayout.visibility = View.GONE
            }
            if (res is Outcome.Loading) {
                binding.progressBar.visibility = View.VISIBLE
                binding.playerView.visibility = View.GONE
                errorLayout.visibility = View.GONE
            }
            if (res is Outcome.Failure) {
                // A failure that carries a message shows that text with no reload button; one
                // without a message falls back to the generic text with reload offered.
                res.message?.let { showErrorState(it, false) }
                    ?: showErrorState(
                        translationsRepository.lookup("stream.connection.error"),
                        true
                    )
            }
            if (res is Outcome.Empty) {
                showErrorState(translationsRepository.lookup("stream.connection.error"), true)
            }
        }
    }

    /**
     * Hides the error first, reloads with true, then requests the same streamId from the launching
     * intent again.
     */
    private fun onReloadClick(view: View) {
        errorLayout.visibility = View.GONE
        viewModel.reloadStream(true)
        intent?.getParcelableExtra<StreamRepository.StreamId>("streamId")?.let {
            viewModel.loadStream(it)
        }
    }

    private fun onPauseClick(view: View) {
        viewModel.reloadStream()
        // A false "closed_rotation" tells the caller the user closed the screen by button, not by
        // rotating.
        setResult(Activity.RESULT_OK, Intent().putExtra("closed_rotation", false))
        finish()
    }

    private fun onFullscreenClick(view: View) {
        // Unlike the pause button, this exit disconnects instead of calling reloadStream.
        viewModel.disconnect()
        setResult(Activity.RESULT_OK, Intent().putExtra("closed_rotation", false))
        finish()
    }

    private fun addWebView() {
        val view = binding.activityFullscreenRelative
        val context = view.context
        // With no context no WebView is made, and the later safe calls on webView do nothing.
        if (context != null) {
            webView = WebView(context).also {
                it.layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Index 1 puts the WebView above the layout's first child; children added later
                // are drawn over it.
                view.addView(it, 1)
                it.setBackgroundColor(Color.BLACK)
                it.webViewClient = StreamWebViewClient()
                it.settings.javaScriptEnabled = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding exists before super.onCreate, so it is ready when the observers below fire.
        binding = FullscreenBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        errorLayout = binding.errorLayout
        errorMessage = binding.textStream
        reloadButton = binding.reloadButton.apply {
            text = translationsRepository.lookup("stream.connection.reload")
            setOnClickListener { onReloadClick(it) }
        }
        isFullscreen = intent?.getBooleanExtra("fullscreen", false) ?: false

        //Start video from intent params
        intent?.getParcelableExtra<StreamRepository.StreamId>("streamId")?.let {
            viewModel.loadStream(it)
        }

        val contentView = findViewById<View>(android.R.id.content)
        // The listener removes itself after the first layout pass, so the size is reported only
        // once per creation.
        contentView.viewTreeObserver.addOnGlobalLayoutListener(
            FullscreenLayoutListener(
                contentView,
                this
            )
        )

        // Despite the getter's name, the value is used as a URL: non-null loads it and hides the
        // player, null only hides the WebView.
        viewModel.getErrorMessage().observe(this, object : Observer<String?> {
            override fun onChanged(loadUrl: String?) {
                if (loadUrl != null) {
                    if (webView == null) {
                        addWebView()
                    }

                    webView?.loadUrl(loadUrl)
                    webView?.visibility = View.VISIBLE
                    this@FullScreenActivity.binding.playerView.visibility = View.GONE
                } else {
                    webView?.visibility = View.GONE
                }
            }
        })

        // Monitor whether the stream loaded OK
        viewModel.getPlayer().observe(this, playerStateObserver)

        // Pause button handler
        findViewById<ImageButton>(R.id.exo_pause).setOnClickListener { onPauseClick(it) }
        // Fullscreen button handler
        findViewById<ImageButton>(R.id.imageButton_fullscreen).setOnClickListener {
            onFullscreenClick(
                it
            )
        }

        // Make it fullscreen
        setImmersiveMode()
        // Paired with clearPlayerListener in onStop so the view model does not keep calling into a
        // finished activity.
        viewModel.addPlayerListener(playerListener)
        // Keep the player in landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
    }

    override fun onStart() {
        super.onStart()
        orientationListener.enable()
        viewModel.reset()
    }

    override fun onStop() {
        super.onStop()
        viewModel.getPlayer().removeObserver(playerStateObserver)
        viewModel.reloadStream()
        viewModel.clearPlayerListener(playerListener)
        orientationListener.disable()
        // Finishing here means the activity never survives being hidden; returning needs a new
        // intent.
        finish()
    }

    private fun setImmersiveMode() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
    }

    private fun showErrorState(error: String, retry: Boolean) {
        binding.progressBar.visibility = View.GONE
        binding.playerView.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
        errorMessage.visibility = View.VISIBLE
        errorMessage.text = error
        // Only retryable errors offer the reload button.
        reloadButton.visibility = if (retry) View.VISIBLE else View.GONE
    }

    private class RotationListener(private val activity: FullScreenActivity) :
        OrientationEventListener(activity) {
        // On rotation to portrait, unless opened from the fullscreen button, close and report it in the result intent
        override fun onOrientationChanged(orientation: Int) {
            if (orientation == ORIENTATION_UNKNOWN) return
            // Example: 355 is near 0, since (355 − 0 + 360) % 360 = 355, which is above 350; 175
            // is near 180, since (−5 + 360) % 360 = 355; 90 matches neither, so landscape readings
            // are ignored.
            if ((isNear(orientation, 0) || isNear(orientation, 180)) && !activity.isFullscreen) {
                // Disabled first so further sensor callbacks cannot finish the activity and set
                // the result a second time.
                disable()
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("closed_rotation", true))
                activity.viewModel.disconnect()
                activity.finish()
            }
        }
    }

    private class StreamWebViewClient : WebViewClient() {
        /**
         * Loads every followed link in this same WebView and returns true, so navigation never
         * leaves the activity.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    private class FullscreenLayoutListener(
        private val view: View,
        private val activity: FullScreenActivity
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Count the size after layout
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // The decor view's pixel size after layout is converted to dp before being passed to
            // the view model.
            activity.viewModel.setSize(
                StreamRepository.StreamSize(
                    pxToDp(activity, activity.window.decorView.width),
                    pxToDp(activity, activity.window.decorView.height)
                )
            )
        }
    }

    companion object {
        /**
         * fromFullscreenButton becomes the "fullscreen" extra, which disables closing on portrait
         * rotation.
         */
        fun createIntent(
            context: Context,
            streamId: StreamRepository.StreamId,
            fromFullscreenButton: Boolean = false
        ): Intent {
            return Intent(context, FullScreenActivity::class.java)
                .putExtra("streamId", streamId)
                .putExtra("fullscreen", fromFullscreenButton)
        }

        /**
         * Adding 360 after the first modulo keeps negative differences in 0..359, so the test is
         * symmetric; angles strictly within 10 degrees of the target match, and angle 5 with
         * target 180 gives 185 and does not.
         */
        fun isNear(angle: Int, target: Int): Boolean =
            (((angle - target) % 360 + 360) % 360).let { it < 10 || it > 350 }
    }
}
