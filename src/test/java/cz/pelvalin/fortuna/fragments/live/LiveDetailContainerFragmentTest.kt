package cz.pelvalin.fortuna.fragments.live

import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.ro.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import melnotro.livedetail2.LiveDetailController
import melnotro.branchoffice2.TopicDao
import org.koin.core.context.GlobalContext
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.Shadows.shadowOf
import android.widget.EditText
import android.widget.TextView
import android.content.Context
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import cz.pelvalin.fortuna.activities.SingleNavigationActivity
import androidx.recyclerview.widget.RecyclerView
import cz.pelvalin.fortuna.fragments.openLink
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.viewmodel.ComposeSharedLiveDetailViewModelImpl
import org.robolectric.Robolectric
import start.AppHost
import start.ServicesHost
import start.Tags
import start.freshProcess
import start.shown

/**
 * In the new design, a tap on the live match in the (compose) live overview opens LiveDetailContainerFragment, whose
 * header shows the scoreboard's name and score and whose markets page the market of the scoreboard's channel (the
 * match's statistics are asked for); the header's statistics tab (the match has a tracker) turns the pinned
 * scoreboard to its tracker board; a tap on an odd there adds it to the betslip, and the odd shows selected, a long
 * press opens its quick bet; a forum post's answer is posted under it and empties the comment bar; its link shows the
 * league, the stored star and the match's stream.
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
        val main = openDetail()
        val screen = main.window.decorView

        // the header: the scoreboard's name and score; the markets page: the market the scoreboard's channel gives
        assertTrue(host.await(60000) { shown(screen).containsAll(listOf("Steaua - Dinamo", "1:0", "Rezultat final", "1.85")) })
        assertTrue(main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is LiveDetailContainerFragment })
        // the match has statistics (prematchStatsActive, prematchItem): they are asked by its sport's endpoint
        assertTrue(host.await(60000) { host.server.requests().any { it.method == "GET" && it.path == "/stats/match/123?isLive=true" } })
        // the header's tabs are the scoreboard's pages for the match: the score and (the match has a tracker) the
        // statistics board; its tab turns the scoreboard to the board, which loads the match's tracker
        // (a running match's scoreboard shows pinned, in the header: a tap on the pin)
        assertTrue(host.await(60000) { tapPin(screen) })
        assertTrue(host.await(60000) { clickHeaderTab(screen, 1) })
        assertTrue(host.await(60000) { screen.findViewById<WebView>(R.id.statistic_webview)?.let { shadowOf(it).lastLoadedUrl }.orEmpty().contains("id=4711") })

        // a tap on an odd (LRO901, 1.85) adds it to the betslip as a live leg
        assertTrue(AppHost.click(screen, "1.85"))
        assertTrue(host.await(60000) { host.server.requests().any { it.method == "POST" && it.path == "/jalvedor/v4/betslips/B1/legs?selectionId=901&product=LIVE" } })
        // and the betslip's leg shows as the selected odd (the state the markets page draws)
        val detail = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it is LiveDetailContainerFragment }
        assertTrue(host.await(60000) { selectedOdds(ViewModelProvider(detail)[ComposeSharedLiveDetailViewModelImpl::class.java]) == listOf("LRO901") })

        // a long press on an odd opens its quick bet
        val odd = Tags.roots(screen).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }.first { n ->
            SemanticsActions.OnLongClick in n.config && (listOf(n) + n.children).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "3.40" } }
        }
        assertTrue(odd.config[SemanticsActions.OnLongClick].action!!.invoke())
        assertTrue(host.await(60000) { main.supportFragmentManager.findFragmentByTag("QuickBet") != null })
    }

    /** A running match's scoreboard, unpinned, shows in the page above the tabs (the header holds it only when pinned). */
    @Test
    fun runningMatchShowsItsScoreboardUnpinned() {
        val main = openDetail()
        val screen = main.window.decorView
        assertTrue(host.await(60000) { shown(screen).containsAll(listOf("Steaua - Dinamo", "1:0")) })
        assertTrue(host.await(60000) { Tags.layout(main); screen.findViewById<View>(R.id.viewPager_content)?.isShown == true })
    }

    /** Starts the app, turns to the live tab and taps the match (Steaua - Dinamo) to open its detail. */
    private fun openDetail(): MultiNavigationActivity {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.live
        assertTrue(host.await(60000) { "Steaua" in shown(main.window.decorView) })
        assertTrue(AppHost.click(main.window.decorView, "Steaua"))
        return main
    }

    /**
     * ftnro://live/123: the header shows the match's league (its competition in the live overview) and the
     * star as stored (a favourite); the header's stream tab asks for the match's stream by its channel.
     */
    @Test
    fun linkShowsLeagueStoredStarAndStream() {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        ServicesHost.logIn(host) // (a logged-in user's stream)
        host.app.getSharedPreferences("cz.pelvalin.fortuna.ro.sharedpreferences", Context.MODE_PRIVATE).edit().putStringSet("favoriteLive", setOf("LRO123")).commit()
        Navigation.startUri(main, Uri.parse("ftnro://live/123"), bundleOf("sportId" to "FOOTBALL"))
        val screen = Robolectric.buildActivity(SingleNavigationActivity::class.java, host.awaitStarted(SingleNavigationActivity::class.java)).setup().get().window.decorView
        assertTrue(host.await(60000) { shown(screen).containsAll(listOf("Steaua - Dinamo", "Liga 1")) })
        assertTrue(host.await(60000) { Tags.roots(screen).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("true") } })
        assertTrue(host.await(60000) { tapPin(screen) })
        assertTrue(host.await(60000) { clickHeaderTab(screen, 2) })
        assertTrue(host.await(60000) { host.server.requests().any { it.method == "GET" && it.path == "/livestreaming/stream?username=tester&channelId=77" } })
    }

    /**
     * A ticket's live leg (ftnro://ticketpreview, T300) has no event id but its channel: its row shows the
     * match's live score (the miniscoreboard of its channel), and a tap on it opens the live detail of the channel's
     * match (its scoreboard loaded by the channel), whose league the header shows; the bell shows (the leg's sport,
     * "football", finds the configuration's `FOOTBALL` prefix) and its tap subscribes the match's topic.
     */
    @Test
    fun ticketsLiveLegOpensItsMatch() {
        val screen = openLink(host, "ftnro://ticketpreview?ticketid=T300&kind=L").window.decorView
        assertTrue(host.await(60000) {
            screen.findViewById<RecyclerView>(R.id.recyclerView)?.scrollToPosition(2) // the leg's row, under the summary and the bets' header
            "1:0" in shown(screen) && AppHost.click(screen, "Steaua - Dinamo")
        })
        assertTrue(host.await(60000) { host.server.requests().any { it.method == "GET" && it.path == "/live/scoreboardByChannel/77" } })
        assertTrue(host.await(60000) { shown(screen).containsAll(listOf("1:0", "Rezultat final", "3.40", "Liga 1")) })
        assertEquals(0, screen.findViewById<View>(R.id.errorMapper).height) // the ticket's hidden toolbar leaves no band over the header
        val topics = GlobalContext.get().get<TopicDao>()
        assertTrue(host.await(60000) { bell(screen)?.invoke() == true })
        assertTrue(host.await(60000) { runBlocking { topics.get("android.ro.live.LRO123").first() } != null })
    }

    /** Taps the header's pin: the control right of the header's tabs (an icon: no text to tap it by). */
    private fun tapPin(screen: View): Boolean {
        val nodes = Tags.roots(screen).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
        val tabs = nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == TestingTagsEnum.LiveDetailTab.text }?.boundsInRoot ?: return false
        return nodes.filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.left >= tabs.right && it.boundsInRoot.top < tabs.bottom && it.boundsInRoot.bottom > tabs.top }
            .minByOrNull { it.boundsInRoot.left }?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true
    }

    /** Taps the header's tab at [index] (the tabs are icons: no text to tap them by). */
    private fun clickHeaderTab(screen: View, index: Int): Boolean {
        val tabs = Tags.roots(screen).flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == TestingTagsEnum.LiveDetailTab.text }
        return tabs?.children?.getOrNull(index)?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true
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

        assertTrue(host.await(60000) { shown(screen).containsAll(listOf("Fan Nine", "Steaua will score again")) })
        // a tap on the post opens its menu: "answer" shows the post in the comment bar
        assertTrue(AppHost.click(screen, "Fan Nine"))
        assertTrue(host.await(60000) { AppHost.click(screen, "forum.post.popup.menu.comment.response") })
        assertTrue(host.await(60000) { screen.findViewById<TextView>(R.id.textView_responseBody).let { it.isShown && it.text.toString() == "Steaua will score again" } })
        screen.findViewById<EditText>(R.id.editText_forumComment).setText("Hai Steaua")
        assertTrue(screen.findViewById<View>(R.id.button_forumInputSend).performClick())
        // the comment goes as the answer to the post (its parent)
        assertTrue(host.await(60000) {
            host.server.requests().any { it.method == "POST" && it.path == "/forum/LRO123" && "\"author\":\"tester\"" in it.body && "Hai Steaua" in it.body && "\"parent\":\"f1\"" in it.body }
        })
        // once posted, the comment bar is emptied (as the old design's forum page clears its input)
        assertTrue(host.await(60000) { screen.findViewById<EditText>(R.id.editText_forumComment).text.isEmpty() })
    }
}
