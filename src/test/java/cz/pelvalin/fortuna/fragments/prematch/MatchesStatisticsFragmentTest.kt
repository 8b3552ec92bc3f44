package cz.pelvalin.fortuna.fragments.prematch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.fragments.openedSingle
import cz.pelvalin.fortuna.utils.navigation.Navigation
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.Tags
import start.dataFolder
import start.freshProcess
import start.shows

/** A competition's statistics tab, drawn by the controller of the competition's sport (here hockey's). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h3000dp") // every section of the board on screen (a row is bound only when shown)
class MatchesStatisticsFragmentTest {
    private val folder = dataFolder("stubs/data/prematch", "stubs/data/stats/competition")
    private val host = freshProcess().let { AppHost(folder.path) }

    @After
    fun close() {
        host.close()
        folder.deleteRecursively()
    }

    /** The table (overtime columns) and its form, the over/under ladder (its third line first), the thirds, the scorers. */
    @Test
    fun hockeyCompetitionShowsItsBoard() {
        val root = openStatistics("ftnro://prematch/HOCKEY/CZE/17")
        assertTrue(host.shows(root, "Roman Horak", 60000))
        val texts = AppHost.texts(root)
        // rank, team, matches, won, won and lost in overtime, lost, score, points; the 6.5 line: over, under, average;
        // the first third's leader; a scorer's team, goals, assists, points
        for (row in listOf(listOf("1.", "Sparta Praha", "40", "22", "3", "2", "13", "140:90", "81"), listOf("1.", "Sparta Praha", "14", "26", "5.8"),
                listOf("1.", "Kometa Brno", "40", "18", "15", "7", "45:30", "69"), listOf("Roman Horak", "Sparta Praha", "18", "22", "40"))) {
            assertTrue("$row in $texts", (0..texts.size - row.size).any { texts.subList(it, it + row.size) == row })
        }
        AppHost.click(root, "stats.filter.form")
        assertTrue(host.shows(root, "WWOLW", 60000)) // rank, team, won, won and lost in overtime, lost, streak
        val form = AppHost.texts(root)
        assertTrue(form.toString(), form.subList(form.indexOf("WWOLW") - 6, form.indexOf("WWOLW")) == listOf("1.", "Sparta Praha", "3", "1", "0", "1"))
        assertTrue(host.server.requests().any { it.path == "/stats/competition/17" })
    }

    /** A basketball table without home rows: the filter lists total, away and form, and its second entry shows the away table. */
    @Test
    fun basketballFilterShowsTheChosenTable() {
        File("stubs/data/stats/basketball").copyRecursively(folder, overwrite = true)
        val root = openStatistics("ftnro://prematch/BASKETBALL/USA/18")
        assertTrue(host.shows(root, "stats.filter.away", 60000))
        AppHost.click(root, "stats.filter.away") // a radio button: checked, though it has no click listener
        assertTrue(host.shows(root, "51", 60000)) // rank, team, matches, won, lost, points of the away table's leader
        val texts = AppHost.texts(root)
        assertTrue(texts.toString(), texts.subList(texts.indexOf("51") - 5, texts.indexOf("51") + 1) == listOf("1.", "Miami Heat", "30", "21", "9", "51"))
    }

    /** The tab row is drawn in the brand colour: the selected tab's name stands out on it (3:1 at least). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun selectedTabNameReadsOnItsRow() {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        Navigation.startUri(main, Uri.parse("ftnro://prematch/HOCKEY/CZE/17"))
        val root = openedSingle(host, "the competition").window.decorView
        assertTrue(host.shows(root, "prematch.tab.detail", 60000))
        fun find(n: SemanticsNode): SemanticsNode? =
            n.takeIf { n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "prematch.tab.detail" } } ?: n.children.firstNotNullOfOrNull(::find)
        val name = Tags.roots(root).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }.boundsInWindow
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        val row = Color.luminance(shot.getPixel(name.left.toInt() - 4, name.center.y.toInt())) // the tab's padding
        val contrast = (name.left.toInt() until name.right.toInt()).flatMap { x -> (name.top.toInt() until name.bottom.toInt()).map { y ->
            Color.luminance(shot.getPixel(x, y)).let { (maxOf(it, row) + 0.05f) / (minOf(it, row) + 0.05f) } } }.max()
        assertTrue("the selected name's contrast on its row: $contrast", contrast >= 3f)
    }

    /** The app started, the competition of [link] opened and its statistics tab tapped. */
    private fun openStatistics(link: String): View {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        Navigation.startUri(main, Uri.parse(link))
        val root = openedSingle(host, "the competition").window.decorView
        assertTrue(host.shows(root, "prematch.tab.statistics", 60000))
        assertTrue(AppHost.click(root, "prematch.tab.statistics"))
        return root
    }
}
