/*
 * Carries the API session over to web content: syncSessionCookie writes the SESSION cookie into
 * the WebView cookie store before running an action, and buildTransferUri wraps a target address
 * in the configured session-transfer endpoint. Both read the Retrofit base URL and other
 * dependencies through Koin, so Koin must be started first.
 */
package melnotro.network3

import android.net.Uri
import android.webkit.CookieManager
import app.cms.chat.ConfigurationHolder
import app.network2.WebViewCookieJar
import melnotro.accountsession.SessionStore
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.Retrofit

object SessionTransferHelper : KoinComponent {

    // Copies the API session cookie into the WebView cookie store for the target URL before running the action
    fun syncSessionCookie(targetUrl: String, action: () -> Unit) {
        val baseUrl = get<Retrofit>().baseUrl().toString().toHttpUrlOrNull()
        if (baseUrl != null) {
            val sessionCookies = get<SessionStore>().getCookies(baseUrl)
            // With no SESSION cookie there is nothing to copy, so the action runs at once.
            if (!sessionCookies.containsKey("SESSION")) {
                action.invoke()
                return
            }
            val target = targetUrl.toHttpUrlOrNull()
            if (target != null) {
                // The action runs from the setCookie callback, so it starts only after the cookie
                // store has taken the cookie.
                CookieManager.getInstance().setCookie(
                    target.scheme + "://" + target.host,
                    "SESSION=" + sessionCookies["SESSION"] + ";path=/;secure"
                ) { action.invoke() }
            }
        }
    }

    fun buildTransferUri(targetUrl: Uri): Uri? {
        val endpointUrl = ConfigurationHolder.configuration?.getEndpointUrl("sessiontransfer")
        val transferParams = get<WebViewCookieJar>().buildTransferParams(get<Retrofit>().baseUrl().toString())
        val endpointUri = if (!endpointUrl.isNullOrEmpty()) Uri.parse(endpointUrl) else null
        // Null when the endpoint is missing or empty, or when no transfer params can be built.
        return if (endpointUri == null || transferParams == null) null
        else endpointUri.buildUpon().appendQueryParameter("params", transferParams)
            .appendQueryParameter("target", targetUrl.toString()).build()
    }
}
