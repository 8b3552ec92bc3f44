package cz.pelvalin.fortuna.repository

import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.fragments.webview.WebViewFragment
import cz.pelvalin.fortuna.ro.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.shows

/**
 * The customer chat as the app starts it (the old chat; the new one is behind a remote flag that is off): its
 * socket asks for the chat's widget configuration, the live screen shows the chat banner, and a tap opens the chat
 * page for this device.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatRepositoryImplTest {
    private val host = AppHost("stubs/data/standins")

    @After
    fun close() = host.close()

    @Test
    fun socketEnablesBannerWhichOpensChatPage() {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.live
        val banner = "chat.banner.inbound chat.banner.inbound.tap"
        assertTrue(host.server.requests().toString(), host.shows(main.window.decorView, banner, 60000))
        assertTrue(host.server.requests().any { it.method == "WS" && it.headers["command"].orEmpty().contains("\"ID\":72055") })
        assertTrue(host.await(60000) { host.shows(main.window.decorView, banner, 100) && AppHost.click(main.window.decorView, banner) })
        var page: Intent? = null
        assertTrue(host.await(60000) {
            page = generateSequence { shadowOf(host.app).nextStartedActivity }.firstOrNull { it.data?.host == "webview" }
            page != null
        })
        val url = page!!.getBundleExtra("navOptions")?.getString(WebViewFragment.EXTRA_URL).orEmpty()
        assertTrue(url, url.startsWith("${host.base}/chat/page?deviceId="))
        assertTrue(url, "casinoName=casino" in url && "clientType=sportsbook" in url)
    }
}
