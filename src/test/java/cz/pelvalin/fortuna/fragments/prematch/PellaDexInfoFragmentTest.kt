package cz.pelvalin.fortuna.fragments.prematch

import android.webkit.WebView
import cz.pelvalin.fortuna.fragments.openedSingle
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.remoteFlagOn
import start.shows

/** The match detail's bet builder tab (info screen), whose button opens the bet builder web view on the configured URL. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PellaDexInfoFragmentTest {
    private val host = AppHost("stubs/data/prematch")

    @After
    fun close() = host.close()

    @Test
    fun opensBetBuilderOnConfiguredUrl() {
        host.remoteFlagOn("pella_dex_enabled") // the remote feature switch, as a Remote Config fetch would set it
        val main = openMatch(host)
        val root = main.window.decorView
        assertTrue(host.shows(root, "Result", 60000))
        assertTrue(AppHost.click(root, "MATCH.DETAIL.BET.BUILDER.TITLE")) // the bet builder tab: its info screen
        assertTrue(host.shows(root, "bet_builder.info.title"))
        assertTrue(AppHost.click(root, "bet_builder.info.button"))
        val single = openedSingle(host, "bet builder")
        var url: String? = null
        assertTrue(host.await(60000) {
            url = single.findViewById<WebView>(cz.pelvalin.fortuna.ro.R.id.webview)?.let { shadowOf(it).lastLoadedUrl }
            url != null
        })
        assertTrue(url, url!!.startsWith("${host.base}/betbuilder?key=bb-key&") && "FixtureId=555" in url!!)
    }
}
