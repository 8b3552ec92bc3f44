package cz.pelvalin.fortuna.fragments.live

import android.content.Context
import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.ro.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import melnotro.branchoffice2.TopicDao
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import start.AppHost
import start.shown

/**
 * J32 (match reminders): the live detail's bell, shown as the configuration has a notification prefix for the
 * match's sport (`notifications.FOOTBALL`), subscribes the match's topic (the prefix and the event id `LRO123`),
 * kept in the topics table; a second tap unsubscribes it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LiveDetailReminderTest {
    private val host = AppHost("stubs/data/live")

    @After
    fun close() = host.close()

    @Test
    fun bellSubscribesAndUnsubscribesMatchTopic() {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        host.app.getSharedPreferences("cz.pelvalin.fortuna.ro.sharedpreferences", Context.MODE_PRIVATE)
            .edit().putBoolean("is_new_design", false).commit()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.live
        val screen = main.window.decorView
        assertTrue(host.await(60000) { shown(screen).any { "Steaua" in it } })
        assertTrue(AppHost.click(screen, shown(screen).first { "Steaua" in it }))

        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        assertTrue(AppHost.texts(screen).toString(), host.await(60000) { toolbar.menu.findItem(R.id.action_notifications)?.isVisible == true })
        val topic = "android.ro.live.LRO123"
        val topics = GlobalContext.get().get<TopicDao>()
        fun subscribed() = runBlocking { topics.get(topic).first() } != null

        toolbar.menu.performIdentifierAction(R.id.action_notifications, 0)
        assertTrue(host.await(60000) { subscribed() })
        assertTrue(ShadowToast.getTextOfLatestToast() == "live.subscribe.match.score")

        // once the bell shows subscribed, the next tap unsubscribes
        toolbar.menu.performIdentifierAction(R.id.action_notifications, 0)
        assertTrue(host.await(60000) { !subscribed() })
    }
}
