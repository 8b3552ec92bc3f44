/*
 * Shows a match tracker inside a WebView as one page of the statistics pager. showTracker stores
 * the match data and chooses a path by tracker type. For BETRADAR it builds a bundled HTML asset
 * URL with the tracker API, match id, language, logo and a sport flag in the query string. For IMG
 * it only checks the ids, shows the loading state and calls listener.onReset; the page is drawn
 * later by renderHtml, which reads the stored matchData, so showTracker has to run first.
 * BoardWebViewClient switches between the loading and no-connection states as pages start, finish
 * or fail.
 */
package cz.pelvalin.fortuna.adapters.statistics

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import cz.pelvalin.fortuna.activities.base.livedetail.MatchTrackerWebview
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.model.live.sport.LiveMatch
import cz.pelvalin.fortuna.model.statistics.MatchTrackerData
import cz.pelvalin.fortuna.model.statistics.MatchTrackerType
import cz.pelvalin.fortuna.model.statistics.UfcHtmlGenerator
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.ro.R
import melnotro.adapters.StatisticsPagerAdapter
import app.callbacks.ToggleCallback
import app.cms.chat.ConfigurationHolder
import melnotro.statistics2.StatisticsBridge
import app.stream2.StreamAuthToken
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StatisticsBoard(
    view: View,
    translationsManager: TranslationsRepository,
    private val listener: ToggleCallback
) : StatisticsPagerAdapter.StatisticsPage(view, "MATCH_TRACKER"), View.OnClickListener, KoinComponent {

    private val loadingProgressBar: ContentLoadingProgressBar =
        rootView.findViewById(R.id.loading_statistic_progressbar)
    private val webview: MatchTrackerWebview = rootView.findViewById(R.id.statistic_webview)
    private val noConnectionText: TextView = rootView.findViewById(R.id.noconnection_widget_textview)
    private val retryButton: Button = rootView.findViewById(R.id.noconnection_widget_button)

    private val errorBanner = rootView.findViewById<ConstraintLayout>(R.id.ufc_error_banner)
    private val errorBannerCloseButton = rootView.findViewById<AppCompatImageView>(R.id.ufc_error_banner_close_button)
    private val errorBannerText = rootView.findViewById<AppCompatTextView>(R.id.ufc_error_banner_text)

    private val persistentData by inject<PersistentData>()
    private val userRepository by inject<UserRepository>()

    /**
     * Set by every showTracker call, including to null; while it is null, renderHtml and
     * updateImageTrackerVisibility do nothing.
     */
    private var matchData: MatchTrackerData? = null

    /**
     * Both buttons share this object as their click listener, and onClick tells them apart by view
     * id.
     */
    init {
        retryButton.setOnClickListener(this)
        errorBannerCloseButton.setOnClickListener(this)

        noConnectionText.text = translationsManager.getTranslation("connection.unavailable.server")
        retryButton.text = translationsManager.getTranslation("connection.tryagainbutton")
        errorBannerText.text = translationsManager.getTranslation("ufc.error.banner")

        // Asks the ancestors of the WebView, such as the pager, not to take over its touch events,
        // so gestures inside the tracker stay with the page.
        webview.requestDisallowInterceptTouchEvent(true)
        setupWebView()
    }

    override fun update(match: LiveMatch?) {
    }

    override fun onEvent(event: String?, match: LiveMatch?) {
    }

    private fun getTrackerPageUrl(): String {
        // Theme-aware site codes pick a dark or light page from the persisted theme flag. CZ, RO
        // and PL share the ftn pages, CP always gets the casa light page, and unknown sites fall
        // back to ftn dark. For example, site "HR" with the dark theme on gives
        // tracker_psk_dark.html.
        return when (LocalConfig.site) {
            "CZ" -> if (persistentData.isDarkThemeEnabled) {
                "file:///android_asset/statistics/tracker_ftn_dark.html"
            } else {
                "file:///android_asset/statistics/tracker_ftn_light.html"
            }
            "CP" -> "file:///android_asset/statistics/tracker_casa_light.html"
            "RO" -> if (persistentData.isDarkThemeEnabled) {
                "file:///android_asset/statistics/tracker_ftn_dark.html"
            } else {
                "file:///android_asset/statistics/tracker_ftn_light.html"
            }
            "PL" -> if (persistentData.isDarkThemeEnabled) {
                "file:///android_asset/statistics/tracker_ftn_dark.html"
            } else {
                "file:///android_asset/statistics/tracker_ftn_light.html"
            }
            "HR" -> if (persistentData.isDarkThemeEnabled) {
                "file:///android_asset/statistics/tracker_psk_dark.html"
            } else {
                "file:///android_asset/statistics/tracker_psk_light.html"
            }
            else -> "file:///android_asset/statistics/tracker_ftn_dark.html"
        }
    }

    private fun getLogoUrl(): String {
        // Only CP and HR have their own logos, and only HR follows the theme; every other site
        // gets the ftn dark logo.
        return when (LocalConfig.site) {
            "CP" -> "file:///android_asset/statistics/logo/logo_casa_light.png"
            "HR" -> if (persistentData.isDarkThemeEnabled) {
                "file:///android_asset/statistics/logo/logo_psk_dark.png"
            } else {
                "file:///android_asset/statistics/logo/logo_psk_light.png"
            }
            else -> "file:///android_asset/statistics/logo/logo_ftn_dark.png"
        }
    }

    private fun getLanguage(): String {
        // Both CP and RO map to "ro"; any site not listed here gets "en".
        return when (LocalConfig.site) {
            "CZ" -> "cs"
            "CP" -> "ro"
            "RO" -> "ro"
            "PL" -> "pl"
            "HR" -> "hr"
            "SK" -> "sk"
            else -> "en"
        }
    }

    fun showTracker(data: MatchTrackerData?, sportName: String?) {
        this.matchData = data
        when (data?.trackerType) {
            MatchTrackerType.IMG -> {
                // An IMG tracker with a missing or empty event id or fight id cannot be shown, so
                // the error state appears instead.
                if (data.eventId.isNullOrEmpty() || data.fightId.isNullOrEmpty())
                    this.showNoConnection()
                else {
                    // The error banner is shown to logged-out users and hidden for logged-in ones.
                    errorBanner.visibility = if (userRepository.isLogged()) View.GONE else View.VISIBLE

                    this.showLoading()
                    listener.onReset()
                }
            }
            MatchTrackerType.BETRADAR -> {
                val matchId = data.id
                // If the configuration is not loaded yet or has no "matchtracker" entry, the value
                // is null and the branch below shows the no-connection state.
                val matchTrackerUrl = ConfigurationHolder.configuration?.getExternalUrl("matchtracker")
                val loadedUrl: String? = webview.url

                if (!matchTrackerUrl.isNullOrEmpty() && !matchId.isNullOrEmpty()) {
                    val trackerPageUrl = getTrackerPageUrl()
                    // Each value is URL-encoded because it goes into a query string. The tracker
                    // API URL carries its own ':', '/', '?' and '&', which would otherwise break
                    // the outer query apart.
                    val encodedTrackerApiUrl = Uri.encode(matchTrackerUrl)
                    val encodedMatchId = Uri.encode(matchId)
                    val logoUrl = Uri.encode(getLogoUrl())
                    // Passed to the page as the literal text "true" or "false".
                    val useSpecialConfig = if (isFormulaOne(sportName)) "true" else "false"

                    val url =
                        "$trackerPageUrl?url=$encodedTrackerApiUrl&id=$encodedMatchId&language=${getLanguage()}&logo=$logoUrl&useSpecialConfig=$useSpecialConfig"
                    // Reloading is skipped when the WebView already shows exactly this URL, so
                    // calling showTracker again for the same match and settings does not restart
                    // the page.
                    if (loadedUrl == null || loadedUrl != url)
                        webview.loadUrl("$url")

                } else {
                    showNoConnection()
                }
            }
            else -> showNoConnection()
        }
    }

    /**
     * Exact, case-sensitive match; a null sport name gives false.
     */
    fun isFormulaOne(sportName: String?) = sportName == "FORMULA_1"

    /**
     * Calls a collapse() function defined by the loaded page's script, so it has an effect only
     * after such a page has loaded.
     */
    fun collapse2() {
        webview.loadUrl("javascript:collapse()")
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // The custom client drives the loading and error views. The default chrome client lets the
        // page use browser UI features such as JavaScript dialogs.
        webview.webViewClient = BoardWebViewClient()
        webview.webChromeClient = WebChromeClient()
        // Black is what shows through before the page paints its own background.
        webview.setBackgroundColor(Color.BLACK)
        // Page scripts reach the bridge under the global name "_an", and the bridge gets the same
        // listener this page uses.
        webview.addJavascriptInterface(StatisticsBridge(webview, listener), "_an")

        webview.settings.apply {
            javaScriptEnabled = true
            defaultTextEncodingName = "utf-8"
            domStorageEnabled = true
            // Lets tracker media play without a tap.
            mediaPlaybackRequiresUserGesture = false
            loadsImagesAutomatically = true
        }
    }

    /**
     * Every click that does not come from the banner close button, which here means the retry
     * button, is reported to the listener as onStateChanged(false, 0).
     */
    override fun onClick(view: View) {
        if (view.id == R.id.ufc_error_banner_close_button) {
            errorBanner.visibility = View.GONE
        } else {
            listener.onStateChanged(false, 0)
        }
    }

    /**
     * Only an IMG tracker reacts; it sets the banner from the flag, shows the loading state and
     * asks the listener to reset, just as showTracker does.
     */
    fun updateImageTrackerVisibility(hidden: Boolean) {
        if (matchData?.trackerType == MatchTrackerType.IMG) {
            errorBanner.visibility = if (hidden) View.GONE else View.VISIBLE

            this.showLoading()
            listener.onReset()
        }
    }

    /**
     * The theme follows the persisted dark-theme flag, and the auth token may be null.
     */
    fun renderHtml(authToken: StreamAuthToken?) {
        matchData?.let {
            webview.loadLiveMatch(
                it,
                getLanguage(),
                authToken,
                if (persistentData.isDarkThemeEnabled) UfcHtmlGenerator.Theme.DARK
                else UfcHtmlGenerator.Theme.LIGHT
            )
        }
    }

    /**
     * Runs at once, unlike showNoConnection, and hides the error views that showNoConnection
     * revealed.
     */
    private fun showLoading() {
        loadingProgressBar.show()
        noConnectionText.visibility = View.GONE
        retryButton.visibility = View.GONE
    }

    private fun showNoConnection() {
        // Posted to the view's message queue, so it runs on the UI thread after the current work
        // instead of right away.
        rootView.post {
            loadingProgressBar.hide()

            noConnectionText.visibility = View.VISIBLE
            retryButton.visibility = View.VISIBLE
        }
    }

    fun hideLoading() {
        loadingProgressBar.hide()
    }

    inner class BoardWebViewClient: WebViewClient() {
        /**
         * Hides only the progress bar and leaves the no-connection views as they are, so an error
         * reported during loading stays visible.
         */
        override fun onPageFinished(view: WebView, url: String) {
            this@StatisticsBoard.hideLoading()
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            this@StatisticsBoard.showLoading()
        }

        /**
         * An HTTP error on any request the page makes, not just the main page, switches to the
         * no-connection state, apart from the one stylesheet excluded below.
         */
        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            val url = request.url.toString()
            // A failed theme stylesheet request does not count as a tracker failure
            if (!url.contains("https://fortuna.apps.imgarena.com/ufc/5.x/fight/src/globalTheme/base.css")) {
                showNoConnection()
            }
        }
    }

    companion object {
        const val visibilityGone = View.GONE
    }
}
