package app.network2

import android.webkit.CookieManager
import melnotro.accountsession.SessionStore
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Keeps the WebView CookieManager and the SessionStore in step, so the HTTP client and WebViews
 * share cookies.
 */
class WebViewCookieJar(val sharedAccountRepository: SessionStore) : CookieJar {
    private var cookieManager: CookieManager? = null
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        ensureCookieManager()
        for (cookie in cookies) {
            // Only name, value and path are passed to the WebView, so expiry, domain and flags are
            // not kept there.
            cookieManager?.setCookie(
                url.toString(),
                "${cookie.name}=${cookie.value};path=${cookie.path}"
            )
        }
        sharedAccountRepository.storeCookies(url, cookies)
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        ensureCookieManager()

        // Retrieve cookies from shared store
        sharedAccountRepository.getCookies(url).forEach { (key, value) ->
            cookieManager?.setCookie(
                "${url.scheme}://${url.host}",
                "${key}=${value};path=/;secure"
            )
        }

        return cookieManager?.getCookie(url.toString()).let { cookieHeader ->
            // If no cookies were found, return an empty list and proceed with the request.
            if (cookieHeader.isNullOrEmpty()) {
                return@let emptyList()
            }

            val cookies = mutableListOf<Cookie>()
            // The header looks like "a=1; b=2". Trailing empty parts are dropped, and entries that
            // fail to parse are skipped.
            cookieHeader.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().forEach { cookieString ->
                Cookie.parse(url, cookieString)?.let { ok ->
                    cookies.add(ok)
                }
            }
            cookies
        }
    }

    /** The user repository's call on log-out (as clearCookies). */
    fun clear() = clearCookies()

    fun clearCookies() {
        ensureCookieManager()
        // This clears every WebView cookie, including those of other sites.
        cookieManager?.removeAllCookies(null)
        sharedAccountRepository.clearCookies()
    }

    /**
     * Synchronized so that concurrent callers set up the CookieManager only once.
     */
    @Synchronized
    private fun ensureCookieManager() {
        if (cookieManager == null) {
            cookieManager = CookieManager.getInstance()
            cookieManager?.setAcceptCookie(true)
        }
    }

    /**
     * The API session's cookies for the given base URL as one value ("name=value; ..."), the params a
     * session transfer hands to the web pages (SessionTransferHelper). Null when there are none.
     */
    fun buildTransferParams(baseUrl: String): String? {
        val url = baseUrl.toHttpUrlOrNull() ?: return null
        val cookies = sharedAccountRepository.getCookies(url)
        return if (cookies.isEmpty()) null else cookies.entries.joinToString("; ") { "${it.key}=${it.value}" }
    }

    fun getCookieForUrl(url: String): String {
        ensureCookieManager()
        // Returns an empty string when the WebView has no cookies for the URL.
        return cookieManager?.getCookie(url) ?: ""
    }
}
