package cz.pelvalin.fortuna.fragments.live

import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.ro.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import melnotro.livedetail2.LiveDetailController
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import fortuna.core.test.TestingTagsEnum
import melnotro.livemodel.LiveDetailMessage
import org.robolectric.Shadows.shadowOf
import android.widget.EditText
import start.AppHost
import start.ServicesHost
import start.Tags
import start.freshProcess
import start.shown

/**
 * J17 (new design): a tap on the live match in the (compose) live overview opens LiveDetailContainerFragment, whose
 * header shows the scoreboard's name and score and whose markets page the market of the scoreboard's channel (the
 * match's statistics are asked for); the header's statistics tab (the match has a tracker) turns the pinned
 * scoreboard to its tracker board; a tap on an odd there adds it to the betslip, and the odd shows selected; a
 * posted forum comment empties the comment bar.
 * (A class of its own: after LiveDetailFragmentTest's old-design start in the same class, this start fails.)
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LiveDetailContainerFragmentTest {
    private val host = freshProcess().let { AppHost("stubs/data/live") }

    @After
    fun close() = host.close()

    @Test
    fun newDesignDetailShowsMatchNameAndScore() {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.live
        val screen = main.window.decorView
        assertTrue(host.await(60000) { "Steaua" in shown(screen) })
        assertTrue(AppHost.click(screen, "Steaua"))

        // the header: the scoreboard's name and score; the markets page: the market the scoreboard's channel gives
        assertTrue(host.await(60000) { shown(screen).containsAll(listOf("Steaua - Dinamo", "1:0", "Rezultat final", "1.85")) })
        assertTrue(main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is LiveDetailContainerFragment })
        // the match has statistics (prematchStatsActive, prematchItem): they are asked by its sport's endpoint
        assertTrue(host.await(60000) { host.server.requests().any { it.method == "GET" && it.path == "/stats/match/123?isLive=true" } })
        // the header's tabs are the scoreboard's pages for the match: the score and (the match has a tracker) the
        // statistics board; its tab turns the scoreboard to the board, which loads the match's tracker
        val detail = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it is LiveDetailContainerFragment }
        val controller = (LiveDetailContainerFragment::class.java.getDeclaredField("controller\$delegate").apply { isAccessible = true }.get(detail) as Lazy<*>).value as LiveDetailController
        assertTrue(host.await(60000) { controller.state.value.subHeaders == listOf(LiveDetailMessage.ErrorMessage, LiveDetailMessage.EmptyMessage) })
        // (a running match's scoreboard shows pinned, in the header: the pin's action)
        controller.switchPin()
        assertTrue(clickHeaderTab(screen, 1))
        assertTrue(host.await(60000) { screen.findViewById<WebView>(R.id.statistic_webview)?.let { shadowOf(it).lastLoadedUrl }.orEmpty().contains("id=4711") })

        // a tap on an odd (LRO901, 1.85) adds it to the betslip as a live leg
        assertTrue(AppHost.click(screen, "1.85"))
        assertTrue(host.await(60000) { host.server.requests().any { it.method == "POST" && it.path == "/jalvedor/v4/betslips/B1/legs?selectionId=901&product=LIVE" } })
        // and the betslip's leg shows as the selected odd (the state the markets page draws)
        assertTrue(host.await(60000) { selectedOdds(controller) == listOf("LRO901") })
    }

    /** Taps the header's tab at [index] (the tabs are icons: no text to tap them by). */
    private fun clickHeaderTab(screen: View, index: Int): Boolean {
        val tabs = Tags.roots(screen).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }.first { it.config.getOrNull(SemanticsProperties.TestTag) == TestingTagsEnum.LiveDetailTab.text }
        return tabs.children[index].config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun selectedOdds(controller: LiveDetailController): List<String> =
        runBlocking { controller.overview.first() }.items.flatMap { it.odds.rows.flatten() }.filter { it.isSelected }.map { it.id }

    /** The detail's forum page (its second tab) shows the match's posts; a logged-in user's comment is posted to it. */
    @Test
    fun forumTabShowsPostsAndSendsComment() {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        ServicesHost.logIn(host)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.live
        val screen = main.window.decorView
        assertTrue(host.await(60000) { "Steaua" in shown(screen) })
        assertTrue(AppHost.click(screen, "Steaua"))
        assertTrue(host.await(60000) { AppHost.click(screen, "LIVE.TAB.FORUM") })

        assertTrue(host.await(60000) { shown(screen).containsAll(listOf("fan9", "Steaua will score again")) })
        screen.findViewById<EditText>(R.id.editText_forumComment).setText("Hai Steaua")
        assertTrue(screen.findViewById<View>(R.id.button_forumInputSend).performClick())
        assertTrue(host.await(60000) {
            host.server.requests().any { it.method == "POST" && it.path == "/forum/LRO123" && "\"author\":\"tester\"" in it.body && "Hai Steaua" in it.body }
        })
        // once posted, the comment bar is emptied (as the old design's forum page clears its input)
        assertTrue(host.await(60000) { screen.findViewById<EditText>(R.id.editText_forumComment).text.isEmpty() })
    }
}
