/*
 * Shows a transparent, JavaScript-enabled web view that loads a URL built by PellaDexViewModel
 * from the "sportcast_id" argument. Pages call back through a bridge named
 * "SportcastNativeAndroidMessages". Only an "addToJalvedor" message is acted on. It waits for the
 * view model to record the built bet, then the fragment checks navigation and opens the main
 * tickets screen on the UI thread. The web view's pause, resume and destroy follow the fragment
 * lifecycle.
 */
package cz.pelvalin.fortuna.fragments.webview

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import cz.pelvalin.fortuna.fragments.base.AccountMenuFragment
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.viewmodel.PellaDexViewModel
import fortuna.core.log.FortunaLogger
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import melnotro.pelladex.PellaDexWebviewResponse
import melnotro.viewbinding.FragmentNakedWebviewBinding
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject

class PellaDexFragment : AccountMenuFragment(R.layout.fragment_naked_webview) {

    private val viewModel: PellaDexViewModel by inject()

    private val binding: FragmentNakedWebviewBinding by viewBinding(FragmentNakedWebviewBinding::bind)

    interface ResponseListener {
        @Throws(InterruptedException::class)
        fun onAddToJalveDorResponse(response: PellaDexWebviewResponse)
    }

    class JsBridge(private val listener: ResponseListener) {
        @JavascriptInterface
        @Throws(InterruptedException::class)
        fun feedbackMessageHandler(message: String) {
            // Gson yields null for an empty message, and the safe call below then skips it.
            val response = Gson().fromJson(message, PellaDexWebviewResponse::class.java)
            // Only the "addToJalvedor" command reaches the listener; any other command is ignored.
            if (response?.command == "addToJalvedor") {
                listener.onAddToJalveDorResponse(response)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun setupWebView(view: WebView) {
        view.setBackgroundColor(Color.TRANSPARENT)
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // WebView calls bridge methods on a background thread, not the UI thread.
        view.addJavascriptInterface(JsBridge(object : ResponseListener {
            @Throws(InterruptedException::class)
            override fun onAddToJalveDorResponse(response: PellaDexWebviewResponse) {
                // Blocks the bridge thread until builtBetCreated finishes, so navigation starts
                // only after the bet is recorded.
                runBlocking {
                    viewModel.builtBetCreated(response)
                }
                // The result is unused; the call matters because, when canGoBack() is false, it
                // finishes the activity.
                isNavigationLocked()
                // Opening tickets touches the activity, so it is posted to the UI thread.
                navigateToMainOnUiThread()
            }
        }), "SportcastNativeAndroidMessages")

        view.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            databaseEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            defaultTextEncodingName = "utf-8"
            // Mixed content follows the browser compatibility rules (passive content only)
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    fun navigateToMainOnUiThread() {
        activity?.let { activity ->
            activity.runOnUiThread {
                Navigation.openTickets(activity, TicketKind.MAIN)
            }
        }
    }

    /**
     * When there is nothing to go back to, the activity is finished and navigation is reported as
     * not locked.
     */
    override fun isNavigationLocked(): Boolean {
        return if (canGoBack()) {
            super.isNavigationLocked()
        } else {
            activity?.finish()
            false
        }
    }

    override fun onDestroyView() {
        // The web view is detached and destroyed before super.onDestroyView, while the binding is
        // still used here.
        binding.container.removeView(binding.webview)
        binding.webview.destroy()

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        binding.webview.onPause()
    }

    override fun onResume() {
        super.onResume()

        binding.webview.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            title = translations["bet_builder.badge"]
            arguments?.getString("subtitle")?.let { subtitle = it }
            setLogo(null)
        }

        setupWebView(binding.webview)

        arguments?.apply {
            // Bundle.getInt gives 0 if the key is missing. The URL is built twice, once for the
            // log and once to load; a null URL loads nothing.
            val sportcastId = getInt("sportcast_id")
            FortunaLogger.d("PellaDexUrl: ${viewModel.buildPellaDexUrl(sportcastId)}")
            viewModel.buildPellaDexUrl(sportcastId)?.let {
                binding.webview.loadUrl(it)
            }
        }
    }

    /**
     * This screen gives the base class no web message source, ticket kind or title key.
     */
    override val webMessageSource: Nothing? get() {
        return null
    }

    override val ticketKind: TicketKind? get() {
        return null
    }

    override val titleKey: String? get() {
        return null
    }

    companion object {
        /**
         * For example, createArguments(42, null) holds only sportcast_id 42. The action bar
         * subtitle is then left unchanged in onViewCreated.
         */
        fun createArguments(sourceId: Int, subtitle: String?) = Bundle().apply {
            putInt("sportcast_id", sourceId)
            subtitle?.let { putString("subtitle", it) }
        }

        fun newInstance(arguments: Bundle?) = PellaDexFragment().apply { setArguments(arguments) }
    }
}
