package cz.pelvalin.fortuna.fragments.prematch

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.ro.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.Tags
import start.remoteFlagOn
import start.dataFolder
import start.freshProcess
import start.shows
import start.shown
import fortuna.core.test.TestingTagsEnum

/** The prematch match detail, opened by a tap on a match in a competition's list: markets, odds, note, stake split (a tap on its bar turns to its page). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PrematchDetailFragmentTest {
    private val folder = dataFolder("stubs/data/prematch")
    private val host = freshProcess().let { AppHost(folder.path) }

    @After
    fun close() {
        host.close()
        folder.deleteRecursively()
    }

    /** With its Remote Config switch on, the main market also shows how the stakes split over its odds, and so does the stake split tab. */
    @Test
    fun showsMatchMarkets() {
        val flags = host.remoteFlagOn("stake_split_enabled")
        assertTrue(host.await(30000) { flags.data.value.isStakeSplitEnabled })
        val main = openMatch(host)
        val root = main.window.decorView
        assertTrue(host.shows(root, "Result", 60000)) // the detail's first market, from the match's own request
        val texts = AppHost.texts(root)
        assertTrue(texts.toString(), texts.containsAll(listOf("Arsenal - Chelsea", "Played at a neutral ground", "2.10", "X", "3.60")))
        assertTrue(host.server.requests().any { it.path == "/prematch/leagues/competition/match/MAT100" })

        // the stake split: its title (the key: no translation here), a segment an odd (50/20/30 %) titled by the
        // odd's name, so "X" under its odd and in the split (in the detail's own Compose root: its pages' fragments have theirs)
        assertTrue(host.shows(root, "stake.split.title", 60000))
        val detail = Tags.roots(root).first { textNodes(it.semanticsOwner.unmergedRootSemanticsNode, "stake.split.title").isNotEmpty() }.semanticsOwner
        val split = host.await(60000) { textNodes(detail.unmergedRootSemanticsNode, "X").size == 2 }
        assertTrue("${AppHost.texts(root)}", split && "stake.split.empty" !in AppHost.texts(root))
        assertTrue(host.server.requests().any {
            it.path == "/gw/lia/api/latest/liability/stakeDistribution?selectionIds=101,102,103&currency=RON"
        })

        // a tap on the split's bar (its "X", the second on screen) selects the detail's stake split tab (no translation here)
        val bar = textNodes(detail.unmergedRootSemanticsNode, "X").last()
        generateSequence(bar) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
        val tab = { Tags.roots(root).flatMap { textNodes(it.semanticsOwner.unmergedRootSemanticsNode, "MATCH.DETAIL.STAKE.SPLIT") } }
        assertTrue(host.await(30000) { tab().any { node -> generateSequence(node) { it.parent }.any { it.config.getOrNull(SemanticsProperties.Selected) == true } } })
        // its page: a bar an outcome (home, draw, away) with its share and stake, from the stake distribution, then the main market's odds
        val page = listOf("Arsenal", "50%", "500", "stake.split.draw", "20%", "200", "Chelsea", "30%", "300", "1", "2.10", "X", "3.40", "2", "3.60")
        assertTrue("${AppHost.texts(root)}", host.await(30000) { page in shown(root).filter { it in page }.windowed(page.size) })
    }

    /** A stake distribution that holds one odd's share only: the stake split page shows that share and an empty bar. */
    @Test
    fun stakeSplitWithOneShare() {
        File(folder, "GET/gw/lia/api/latest/liability/stakeDistribution.json")
            .writeText("""{"stakeDistributions": [{"selectionId": 101, "stake": 500.0, "percentage": 50.0}]}""")
        val flags = host.remoteFlagOn("stake_split_enabled")
        assertTrue(host.await(30000) { flags.data.value.isStakeSplitEnabled })
        val main = openMatch(host)
        val root = main.window.decorView
        val tab = { Tags.roots(root).flatMap { textNodes(it.semanticsOwner.unmergedRootSemanticsNode, "MATCH.DETAIL.STAKE.SPLIT") } }
        assertTrue(host.shows(root, "stake.split.title", 60000))
        assertTrue(host.await(30000) { tab().isNotEmpty() })
        generateSequence(tab().first()) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!.invoke()
        val page = listOf("Arsenal", "50%", "500", "Chelsea")
        assertTrue("${AppHost.texts(root)}", host.await(30000) { page in shown(root).filter { it in page }.windowed(page.size) })
    }

    /** The back arrow of a match opened in the Sports tab steps back to its league; the main screen stays open. */
    @Test
    fun backArrowStepsBackToTheLeague() {
        val main = openMatch(host)
        val root = main.window.decorView
        assertTrue(host.shows(root, "Played at a neutral ground", 60000)) // the match detail's note
        assertTrue(Tags.click(root, TestingTagsEnum.BackArrowButton.text))
        assertTrue(AppHost.texts(root).toString(), host.shows(root, "Arsenal") && "Played at a neutral ground" !in shown(root))
        assertFalse(main.isFinishing)
    }

    private fun textNodes(node: SemanticsNode, text: String): List<SemanticsNode> =
        listOf(node).filter { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } +
            node.children.flatMap { textNodes(it, text) }
}

/** Follows the start to the main screen, then Sports tab > Football > Premier League > Arsenal - Chelsea, as a user taps. */
internal fun openMatch(host: AppHost): MultiNavigationActivity {
    val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
    val root = main.window.decorView
    assertTrue(main.findViewById<View>(R.id.prematch).performClick())
    for (text in listOf("Football", "Premier League", "Arsenal")) {
        assertTrue(text, host.shows(root, text, 60000))
        assertTrue(text, AppHost.click(root, text))
    }
    return main
}
