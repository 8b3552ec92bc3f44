package cz.pelvalin.fortuna.fragments.live

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.ro.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import melnotro.branchoffice2.TopicDao
import melnotro.entities.TopicEntity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.Tags
import start.freshProcess
import start.shown

/**
 * Match reminders: the live detail (new design) opened from the live overview shows the bell, as the
 * configuration has a notification prefix for the match's sport (`notifications.FOOTBALL`); the match's topic (the
 * prefix and the event id `LRO123`) kept from an earlier visit shows it on, so a tap unsubscribes it, and the next
 * tap subscribes it again (the topics table).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LiveDetailReminderTest {
    private val host = freshProcess().let { AppHost("stubs/data/live") }

    @After
    fun close() = host.close()

    @Test
    fun bellUnsubscribesAndSubscribesMatchTopic() {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        val topic = "android.ro.live.LRO123"
        val topics = GlobalContext.get().get<TopicDao>()
        fun subscribed() = runBlocking { topics.get(topic).first() } != null
        topics.insert(TopicEntity(topic, System.currentTimeMillis()))

        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.live
        val screen = main.window.decorView
        assertTrue(host.await(60000) { "Steaua" in shown(screen) })
        assertTrue(AppHost.click(screen, "Steaua"))
        assertTrue(host.await(60000) { "Steaua - Dinamo" in shown(screen) })

        assertTrue(host.await(60000) { bell(screen)?.invoke() == true })
        assertTrue(host.await(60000) { !subscribed() })
        assertTrue(bell(screen)!!.invoke())
        assertTrue(host.await(60000) { subscribed() })
    }
}

/** The live detail's bell click: right of the page tabs (markets, forum), the clickable node before the star (icons: no text). */
internal fun bell(screen: View): (() -> Boolean)? {
    val nodes = Tags.roots(screen).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.filter { SemanticsActions.OnClick in it.config }
    val forum = nodes.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals("live.tab.forum", true) } } ?: return null
    return nodes.filter { it.boundsInRoot.top == forum.boundsInRoot.top && it.boundsInRoot.left >= forum.boundsInRoot.right }
        .sortedBy { it.boundsInRoot.left }.takeIf { it.size == 2 }?.first()?.config?.get(SemanticsActions.OnClick)?.action
}
