package cz.pelvalin.fortuna.activities

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import cz.pelvalin.fortuna.fragments.AboutFragment
import cz.pelvalin.fortuna.ro.R
import ie.imobile.extremepush.api.model.Message
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.freshProcess

/** The main shell: bottom tabs, and links the launcher gets (ftnro://, push) opened over the main screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MultiNavigationActivityTest {
    private val host = freshProcess().let { AppHost("stubs/data/shell/base") }

    @After
    fun close() = host.close()

    private fun launch(intent: Intent) {
        Robolectric.buildActivity(LauncherActivity::class.java, intent.setClass(host.app, LauncherActivity::class.java)).setup()
    }

    /** The screens shown in the navigation host at [container] of [activity] (the host's children). */
    private fun shownScreens(activity: androidx.fragment.app.FragmentActivity, container: Int): List<Fragment> =
        activity.supportFragmentManager.findFragmentById(container)?.childFragmentManager?.fragments.orEmpty()

    @Test
    fun appLinkOpensItsScreenOverTheMainScreen() {
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("ftnro://about")))
        // the main screen goes underneath, the link's screen on top of it (Robolectric hands the last started first)
        val next = checkNotNull(host.awaitStarted(SingleNavigationActivity::class.java)) { "requests: ${host.server.requests()}" }
        assertEquals(Uri.parse("ftnro://about"), next.data)
        assertEquals(MultiNavigationActivity::class.java.name, shadowOf(host.app).nextStartedActivity?.component?.className)
        val single = Robolectric.buildActivity(SingleNavigationActivity::class.java, next).setup().get()
        assertTrue(host.await { shownScreens(single, R.id.frameLayout_container).any { it is AboutFragment } })
    }

    @Test
    fun pushMessageLinkReplacesTheIntentData() {
        val message = Message().apply { deeplink = "ftnro://about" }
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("ftnro://home"))
            .putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", message))
        val next = checkNotNull(host.awaitStarted(SingleNavigationActivity::class.java)) { "no screen for the push link" }
        assertEquals(Uri.parse("ftnro://about"), next.data)
    }

    @Test
    fun bottomTabShowsItsScreen() {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        main.selectTab(R.id.prematch) // as a tap on the tab does (the bottom bar's selected item)
        assertTrue(host.await { main.supportFragmentManager.findFragmentByTag(R.id.prematch.toString())?.isAdded == true })
        assertTrue(host.await { main.supportFragmentManager.findFragmentByTag(R.id.homepage.toString()) == null })
    }
}
