/*
 * Hosts a WebView in the navigation host and takes its page from the "extra-url" argument or,
 * failing that, from a configuration url key resolved by ConfigUrlsKt.getWebViewUrl. When
 * onViewCreated has saved web state it restores it; otherwise a page that needs auth for a
 * logged-out user goes to log-in first and loads from onActivityResult, and any other page loads
 * at once. Back and up navigation step through the web view's history first, and each finished
 * page refreshes the host's search visibility. Subclasses take over links through
 * shouldOverrideUri and react to page loads through updateNavigationState.
 */
package cz.pelvalin.fortuna.fragments.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import app.cms.chat.ConfigurationHolder
import cz.pelvalin.fortuna.fragments.base.NavigationFragment
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.navigation.Navigation
import fortuna.core.ticket.data.TicketKind
import app.cms.chat.ConfigUrlsKt
import melnotro.network3.SessionTransferHelper

/**
 * A web page in the navigation host: the page is given either by a url ("extra-url") or by a
 * configuration url key ("extra-url-key"), resolved through the loaded configuration.
 */
open class WebViewFragment : NavigationFragment(R.layout.fragment_webview) {

    override val webMessageSource: WebMessageSource = WebMessageSource.HOMEPAGE
    override val ticketKind: TicketKind = TicketKind.MAIN
    override val titleKey: String? = null
    override val toolbarTitleRes: Int = 0
    override val isTicketScreen: Boolean = false

    /** A page opened with hideToolbar shows without the host's toolbar. */
    override val isTopLevel: Boolean
        get() = arguments?.getBoolean(EXTRA_HIDE_TOOLBAR, false) != true

    /**
     * Both views are set in onViewCreated, so members that can run before it check isInitialized
     * first.
     */
    lateinit var webView: WebView
        private set
    lateinit var progressBar: View
        private set

    val urlKey: String?
        get() = arguments?.getString(EXTRA_URL_KEY)

    /**
     * An explicit url wins over the key; with only a key, the url stays null until the
     * configuration is loaded, and loadPage then loads nothing.
     */
    val url: String?
        get() = arguments?.getString(EXTRA_URL)
            ?: urlKey?.let { key -> ConfigurationHolder.configuration?.let { ConfigUrlsKt.getWebViewUrl(it, key) } }

    fun isMyAccount(): Boolean = arguments?.getBoolean("myAccountWebView", false) ?: false

    fun isAuthRequired(): Boolean = arguments?.getBoolean(EXTRA_AUTH_REQUIRED, false) ?: false

    /**
     * This reads the close-on-back flag, so isSearchRequested and canGoBack are true only for a
     * page opened with closeOnBack.
     */
    fun isSearchRequested(): Boolean = arguments?.getBoolean(EXTRA_CLOSE_ON_BACK, false) ?: false

    fun shouldShowSearch(): Boolean = canGoBackInWebView()

    override fun canGoBack(): Boolean = isSearchRequested()

    /**
     * The isInitialized check lets back handling be asked before the view exists, and the answer
     * is then false.
     */
    fun canGoBackInWebView(): Boolean = ::webView.isInitialized && webView.canGoBack()

    /**
     * Returning true after stepping back in the page history keeps the host on this fragment;
     * false leaves up navigation to the host.
     */
    override fun canNavigateUp(): Boolean {
        if (canGoBackInWebView()) {
            webView.goBack()
            return true
        }
        return false
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById(R.id.webView)
        progressBar = view.findViewById(R.id.progressBar)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // A false result lets the web view load the link itself, while true stops it from
            // loading.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                shouldOverrideUri(request.url)

            override fun onPageFinished(view: WebView, url: String?) {
                progressBar.visibility = View.GONE
                updateNavigationState(url)
            }
        }
        // Restoring the saved state brings back the web history instead of loading the url again,
        // so the page the user had reached is kept after recreation.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState)
        } else if (isAuthRequired() && !userViewModel.isLogged()) {
            // The page needs the user's session: log in first, the page loads after (onActivityResult).
            Navigation.openLoginWithUrl(this, urlKey)
        } else {
            loadPage()
        }
    }

    /** Loads the page; an auth page after the user's session cookie is handed to the web view's cookie store. */
    private fun loadPage() {
        val page = url ?: return
        if (isAuthRequired()) {
            // The page loads only in the cookie sync callback, and only if the fragment still has
            // its view, because the callback can arrive after the view is gone.
            SessionTransferHelper.syncSessionCookie(page) { if (view != null) webView.loadUrl(page) }
        } else {
            webView.loadUrl(page)
        }
    }

    /**
     * A log-in result with any other request or result code leaves the web view empty.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1 is the log-in's request (Navigation.openLoginWithUrl), 10 its result once logged in.
        if (requestCode == 1 && resultCode == 10 && ::webView.isInitialized) loadPage()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The web state is saved only when the view was created, because onSaveInstanceState can
        // run without one.
        if (::webView.isInitialized) webView.saveState(outState)
    }

    /** Called after each page load. */
    open fun updateNavigationState(url: String?) {
        // For example, the first page of a plain url has no history and no closeOnBack flag, so
        // search is hidden until the user follows a link.
        hostListener?.setSearchVisible(canGoBackInWebView() || isSearchRequested())
    }

    /** Returns true when the uri is handled by the app instead of the web view. */
    open fun shouldOverrideUri(uri: Uri): Boolean = false

    companion object {
        const val EXTRA_URL = "extra-url"
        const val EXTRA_URL_KEY = "extra-url-key"
        const val EXTRA_CLOSE_ON_BACK = "extra-close-on-back"
        const val EXTRA_AUTH_REQUIRED = "extra-auth-required"
        const val EXTRA_HIDE_TOOLBAR = "extra-hide-toolbar"
        const val EXTRA_FLOW_TYPE = "extra-flow-type"

        /**
         * The flow type entry is absent unless flowType is given, and no explicit url is stored,
         * so the page always comes from the key.
         */
        fun buildUrlKeyArgs(
            urlKey: String,
            closeOnBack: Boolean = false,
            authRequired: Boolean = false,
            hideToolbar: Boolean = false,
            flowType: Int? = null,
        ): Bundle = bundleOf(
            EXTRA_URL_KEY to urlKey,
            EXTRA_CLOSE_ON_BACK to closeOnBack,
            EXTRA_AUTH_REQUIRED to authRequired,
            EXTRA_HIDE_TOOLBAR to hideToolbar,
        ).apply { flowType?.let { putInt(EXTRA_FLOW_TYPE, it) } }

        fun buildUrlArgs(url: String, flowType: Int): Bundle =
            bundleOf(EXTRA_URL to url, EXTRA_FLOW_TYPE to flowType)

        /**
         * This overload returns only the arguments, unlike the Uri overload, which builds the
         * fragment.
         */
        fun fromUrl(url: String, flowType: Int): Bundle = buildUrlArgs(url, flowType)

        /**
         * Only the url is set here, so the toolbar stays (isTopLevel is true because the hide flag
         * defaults to false), no auth is needed and canGoBack is false.
         */
        fun fromUrl(uri: Uri): WebViewFragment = newInstance(bundleOf(EXTRA_URL to uri.toString()))

        fun fromUrlKey(urlKey: String, authRequired: Boolean = false): WebViewFragment =
            newInstance(buildUrlKeyArgs(urlKey, authRequired = authRequired))

        fun newInstance(url: String, flowType: Int): WebViewFragment = newInstance(buildUrlArgs(url, flowType))

        fun newInstance(args: Bundle): WebViewFragment = WebViewFragment().apply { arguments = args }
    }
}
