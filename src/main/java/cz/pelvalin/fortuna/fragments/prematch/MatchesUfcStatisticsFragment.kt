/*
 * Shows prematch statistics for one event as HTML inside a WebView. onCreate asks the view model
 * to load data for the event id stored in the arguments. onViewCreated wraps the WebView in a
 * holder that reports page start and finish back to the view model, then collects view model state
 * while the view is at least STARTED. Each state toggles the loading indicator and passes its HTML
 * to the holder, which skips content it has already loaded. The holder exists only between
 * onViewCreated and onDestroyView.
 */
package cz.pelvalin.fortuna.fragments.prematch

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cz.pelvalin.fortuna.fragments.base.ViewBindingFragment
import melnotro.viewbinding.ViewMatchesUfcStatisticsBinding
import melnotro.viewmodel.PrematchTournamentViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MatchesUfcStatisticsFragment :
    ViewBindingFragment<ViewMatchesUfcStatisticsBinding>() {

    private var webContentHolder: WebContentHolder? = null

    private val viewModel by viewModel<PrematchTournamentViewModel>()

    companion object {
        private const val EVENT_ID = "event_id"
        private const val GONE_VISIBILITY = View.GONE

        // The event id goes into the arguments bundle so it survives fragment recreation; onCreate
        // reads it back.
        fun newInstance(eventId: String) = MatchesUfcStatisticsFragment().apply {
            arguments = Bundle().apply { putString(EVENT_ID, eventId) }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewMatchesUfcStatisticsBinding =
        ViewMatchesUfcStatisticsBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs once per fragment instance, so a recreated view reuses the existing view model
        // state instead of starting another load.
        viewModel.loadPrematchTournament(arguments?.getString(EVENT_ID).orEmpty())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the holder and its WebView reference together with the view; updateState's safe
        // call then ignores any late state.
        webContentHolder = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model learns page progress from the WebView itself, through onLoading and
        // onLoaded.
        webContentHolder = WebContentHolder(
            webView = binding.webview,
            viewModel::onLoading,
            viewModel::onLoaded,
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, which can deliver the same
            // state again; loadHtml's duplicate check keeps that from reloading the page.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    updateState(binding, it)
                }
            }
        }
    }

    private fun updateState(binding: ViewMatchesUfcStatisticsBinding, state: PrematchTournamentViewModel.State) {
        with(binding) {
            loading.visibility = if (state.isLoadingVisible) View.VISIBLE else GONE_VISIBILITY
        }
        webContentHolder?.loadHtml(state.html)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private class WebContentHolder(
        private val webView: WebView,
        private val onLoading: () -> Unit,
        private val onLoaded: () -> Unit,
    ) {

        /**
         * Holds the last HTML given to the WebView, compared by string equality.
         */
        private var loadedHtml: String? = null

        init {
            webView.apply {
                webChromeClient = WebChromeClient()
                webViewClient = LoadStateWebViewClient(onLoading, onLoaded)

                // A transparent WebView lets the layout behind it show through.
                setBackgroundColor(Color.TRANSPARENT)
                settings.apply {
                    javaScriptEnabled = true
                    defaultTextEncodingName = "utf-8"
                    domStorageEnabled = true
                    mediaPlaybackRequiresUserGesture = false
                    loadsImagesAutomatically = true
                }
            }
        }

        fun loadHtml(html: String?) {
            // With states carrying A, A, null, then B, the page loads twice, for A and then for B;
            // null neither loads nor clears anything.
            if (html != null && html != loadedHtml) {
                // With "base64" encoding, loadData expects html to already be Base64 text, which
                // it decodes.
                webView.loadData(
                    html,
                    "text/html",
                    "base64",
                )
                loadedHtml = html
            }
        }
    }

    private class LoadStateWebViewClient(
        private val onLoading: () -> Unit,
        private val onLoaded: () -> Unit,
    ) : WebViewClient() {

        /**
         * Runs at the start of every navigation, including links followed inside the page.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            onLoading()
        }

        override fun onPageFinished(view: WebView, url: String) {
            onLoaded()
        }
    }
}
