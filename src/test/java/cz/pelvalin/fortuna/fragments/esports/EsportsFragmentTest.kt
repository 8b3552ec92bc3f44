/*
 * Checks that the esports deep link opens a screen whose tab layout holds one sport tab with a
 * countdown. The link goes through Navigation.startUri on the main activity. The resulting intent
 * is read back from Robolectric's shadow application and built into a real activity. The fragment
 * and tab lookups are lambdas, so each await poll finds them afresh.
 */
package cz.pelvalin.fortuna.fragments.esports

import android.app.Activity
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.navigation.Navigation
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost

/** The esports link opens the esports screen, one tab a sport of esport/sports with its start countdown. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EsportsFragmentTest {
    private val host = AppHost("stubs/data/live")

    @After
    fun close() = host.close()

    @Test
    fun esportsLinkShowsSportTabs() {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        assertTrue(Navigation.startUri(main, Uri.parse("ftnro://esports")))
        // This fails at once if handling the link started no activity.
        val next = checkNotNull(shadowOf(host.app).nextStartedActivity)
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        // This searches only one level of nesting: the child fragments of each top-level fragment.
        val fragment = { (screen as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<EsportsFragment>().firstOrNull() }
        val tabs = { fragment()?.view?.findViewById<TabLayout>(R.id.tabLayout_filter) }
        assertTrue(host.await { tabs()?.tabCount == 1 })
        val time = tabs()!!.getTabAt(0)!!.customView!!.findViewById<TextView>(R.id.time).text.toString()
        // For example, "5:07" matches, while "5:7" and "05" do not.
        assertTrue(time, time.matches(Regex("\\d+:\\d\\d"))) // the countdown to the sport's first start
        assertTrue(host.await { host.server.requests().any { it.path.startsWith("/esport/horses/events") } }) // the tab's events
    }
}
