package cz.pelvalin.fortuna.fragments.webview

import android.webkit.CookieManager
import cz.pelvalin.fortuna.fragments.openedSingle
import cz.pelvalin.fortuna.fragments.shown
import cz.pelvalin.fortuna.utils.navigation.Navigation
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.ServicesHost
import start.dataFolder

/**
 * ftnro://news is a page that needs the session: for a logged-in user it loads after the session cookie the
 * server set after the log-in (SESSION) is in the web view's cookie store for the page's host.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WebViewFragmentTest {
    private val folder = dataFolder(ServicesHost.DATA).also {
        // the overview in the log-in's session (SID=s1) sets the web pages' session cookie
        File(it, "COOKIE/SID=s1/POST/v1/client/overview.json.headers").writeText("Set-Cookie: SESSION=s9; Path=/")
    }
    private val host = AppHost(folder.path)

    @After
    fun close() {
        host.close()
        folder.deleteRecursively()
    }

    @Test
    fun newsLoadsWithTheSessionCookie() {
        val main = ServicesHost.start(host)
        ServicesHost.logIn(host)
        Navigation.startUri(main, Navigation.buildUri("news"))
        val single = openedSingle(host, "news")
        val page = "https://news.test/news" // stubs/data/services: on another host than the API's
        var loaded: String? = null
        assertTrue("$loaded", host.await(60000) {
            val web = shown(single).filterIsInstance<WebViewFragment>().firstOrNull()
            loaded = web?.let { shadowOf(it.webView).lastLoadedUrl }
            loaded?.startsWith(page) == true
        })
        val cookie = CookieManager.getInstance().getCookie(page).orEmpty()
        assertTrue(cookie, "SESSION=s9" in cookie)
    }
}
