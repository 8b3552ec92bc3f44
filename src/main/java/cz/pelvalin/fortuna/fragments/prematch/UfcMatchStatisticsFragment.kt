/*
 * Shows UFC fight statistics as HTML in a WebView inside a fragment. The fragment asks the view
 * model to load the match named in its arguments. While the view is at least started, it collects
 * view model state to toggle the loading indicator and pass the HTML to a WebContentHolder. The
 * holder configures the WebView once, reports page start and finish to the view model's onLoading
 * and onLoaded, and does not reload HTML it has already shown.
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
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cz.pelvalin.fortuna.fragments.base.ViewBindingFragment
import melnotro.viewbinding.ViewUfcMatchStatisticsBinding
import melnotro.viewmodel.PrematchMatchViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class UfcMatchStatisticsFragment : ViewBindingFragment<ViewUfcMatchStatisticsBinding>() {

    companion object {
        /**
         * The fight id is optional, and when it is null no key is stored, so onCreate reads null
         * for it.
         */
        fun newInstance(eventId: String, fightId: String?) = UfcMatchStatisticsFragment().apply {
            arguments = Bundle().apply {
                putString("event_id", eventId)
                fightId?.let { putString("fight_id", it) }
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewUfcMatchStatisticsBinding =
        { layoutInflater, viewGroup, boolean ->
            ViewUfcMatchStatisticsBinding.inflate(layoutInflater, viewGroup, boolean)
        }

    private val viewModel: PrematchMatchViewModel by viewModel()

    private var webHolder: WebContentHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val eventId = arguments?.getString("event_id").orEmpty()
        // This runs in onCreate, so the load is requested once per fragment instance rather than
        // each time the view is recreated.
        viewModel.loadPrematchMatch(eventId, arguments?.getString("fight_id"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The holder is dropped with the view, so the destroyed view's WebView is no longer
        // referenced and later renders skip loading.
        webHolder = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webContent = binding.webview
        webHolder = WebContentHolder(
            webContent,
            viewModel::onLoading,
            viewModel::onLoaded
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // the latest state is rendered again, and the check in loadHtml keeps unchanged HTML
            // from reloading.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { binding.renderState(it) }
            }
        }
    }

    private fun ViewUfcMatchStatisticsBinding.renderState(state: PrematchMatchViewModel.State) {
        loading.isVisible = state.isLoadingVisible

        webHolder?.loadHtml(state.html)
    }

    class StatisticsWebViewClient(
        private val onLoading: () -> Unit,
        private val onLoaded: () -> Unit
    ) : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            onLoading()
        }

        override fun onPageFinished(view: WebView, url: String) {
            onLoaded()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    class WebContentHolder(
        val webView: WebView,
        val onLoading: () -> Unit,
        val onLoaded: () -> Unit
    ) {
        companion object {}

        /**
         * This holds the last HTML passed to loadData. A new holder starts at null, so after the
         * view is recreated the same HTML loads once into the new WebView.
         */
        private var lastHtml: String? = null

        init {
            webView.webChromeClient = WebChromeClient()
            webView.webViewClient = StatisticsWebViewClient(onLoading, onLoaded)
            webView.setBackgroundColor(Color.TRANSPARENT)
            webView.settings.run {
                javaScriptEnabled = true
                defaultTextEncodingName = "utf-8"
                setDomStorageEnabled(true)
                mediaPlaybackRequiresUserGesture = false
                loadsImagesAutomatically = true
            }
        }

        fun loadHtml(html: String?) {
            if (html != null && html != lastHtml) {
                // Because the encoding argument is base64, loadData treats the string as
                // base64-encoded content.
                webView.loadData(html, "text/html", "base64")
                lastHtml = html
            }
        }
    }
}
