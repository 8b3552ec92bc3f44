package fortuna.feature.live.ui

import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.fragments.live.FentaLioContainerFragment
import cz.pelvalin.fortuna.viewmodel.LiveEventsOverviewViewModel
import androidx.lifecycle.ViewModelProvider
import app.fentalio.MatchCompoundNameBuilder
import cz.pelvalin.fortuna.ro.R
import fortuna.core.odds.data.Market
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.freshProcess
import start.shown
import melnotro.livemodel.Item
import melnotro.livemodel.FentaLioState

/** The live tab shows the live overview from the server, and a change pushed over STOMP reaches its model. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FentaLioContainerTest {
    // A copy of the data folder, so that the test can add the STOMP message it pushes.
    private val data = Files.createTempDirectory("live").toFile().also { File("stubs/data/live").copyRecursively(it) }
    private val host = freshProcess().let { AppHost(data.path) }

    @After
    fun close() {
        host.close()
        data.deleteRecursively()
    }

    @Test
    fun liveTabShowsMatchesAndPushedScore() {
        val main = openLive()
        val screen = main.window.decorView
        assertTrue(host.await { "Steaua" in shown(screen) && subscribed("/topic/overview-batch") })
        assertTrue(shown(screen).toString(), listOf("Fotbal", "Liga 1", "Steaua", "1", "Dinamo", "0").all { it in shown(screen) })
        assertFalse("2" in shown(screen))

        File(data, "push/topic").copyRecursively(File(data, "STOMP/topic")) // Steaua 2 : 0
        // The change is applied to the overview's model in place (the screen redraws it with its next model).
        assertTrue(pushedScoreArrives(main))
    }

    @Test
    fun americanFootballProgressIsOfSixtyMinutes() {
        val matches = File(data, "GET/live/matches.json")
        matches.writeText(matches.readText().replace("\"sportId\": \"FOOTBALL\"", "\"sportId\": \"AMERICAN_FOOTBALL\", \"gameTime\": {\"ro\": \"2.-30\"}"))
        val main = openLive()
        assertTrue(host.await { "Steaua" in shown(main.window.decorView) })
        val state = overview(main).state.value
        // minute 30 of 60
        assertEquals(0.5f, state.tabs!!.flatMap { it.items }.filterIsInstance<Item.Match>().single().match.progress)
    }

    /** A pushed change whose body has a blank line in it (a pretty-printed message) still reaches the model. */
    @Test
    fun pushedChangeWithBlankLineArrives() {
        val main = openLive()
        assertTrue(host.await { "Steaua" in shown(main.window.decorView) && subscribed("/topic/overview-batch") })
        val change = File(data, "push/topic/overview-batch.json").readText().replace("[{", "[\n\n{")
        File(data, "STOMP/topic/overview-batch.json").apply { parentFile.mkdirs() }.writeText(change)
        assertTrue(pushedScoreArrives(main))
    }

    /** A match that the server sends with an empty score still shows in the overview. */
    @Test
    fun matchWithEmptyScoreShows() {
        val matches = File(data, "GET/live/matches.json")
        matches.writeText(matches.readText().replace("\"score\": \"1 : 0\"", "\"score\": \"\""))
        val main = openLive()
        val screen = main.window.decorView
        assertTrue(shown(screen).toString(), host.await { listOf("Liga 1", "Steaua", "Dinamo").all { it in shown(screen) } })
    }

    /** With no favourite matches the favourite tab stays first, with its empty promo, and the preselected tab is the first sport. */
    @Test
    fun favoriteTabWithoutFavoritesStaysFirst() {
        val main = openLive()
        assertTrue(host.await { "Steaua" in shown(main.window.decorView) })
        val state = overview(main).state.value
        assertTrue((state.tabs!!.first() as? FentaLioState.Section.Favorite)?.isEmptyVisible == true)
        assertEquals("Fotbal", state.tabs!!.getOrNull(state.selectTab!!)?.name)
    }

    /** The tracking map an odd's tap hands the betslip and the quick bet carries the match's competition id, not its name. */
    @Test
    fun oddTrackingMapCarriesCompetitionId() {
        val matches = File(data, "GET/live/matches.json")
        matches.writeText(matches.readText().replace("\"names\": {\"ro\": \"Liga 1\"}", "\"names\": {\"ro\": \"Liga 1\"}, \"competitionId\": \"ROC7\""))
        val main = openLive()
        assertTrue(host.await { "Steaua" in shown(main.window.decorView) })
        val match = overview(main).modelState.value!!.sportPagesCopy.single().liveEvents.single()
        val tracking = GlobalContext.get().get<MatchCompoundNameBuilder>().buildMatchTrackingMap(match, Market("M1"))
        assertEquals("Liga 1", tracking["competitionName"])
        assertEquals("ROC7", tracking["competitionId"])
    }

    /** Starts the app and turns to the live tab. */
    private fun openLive() = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        .also { it.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.live }

    private fun overview(main: MultiNavigationActivity) = ViewModelProvider(
        main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.first { it is FentaLioContainerFragment }
    )[LiveEventsOverviewViewModel::class.java]

    /** Pushes the overview's change (Steaua 2 : 0) and waits for it in the overview's model. */
    private fun pushedScoreArrives(main: MultiNavigationActivity): Boolean {
        host.server.push("/topic/overview-batch")
        val model = overview(main).modelState
        return host.await(5000) { model.value?.sportPagesCopy?.single()?.liveEvents?.single()?.score == "2 : 0" }
    }

    private fun subscribed(destination: String) = host.server.requests()
        .any { it.method == "WS" && it.headers["command"] == "SUBSCRIBE" && it.headers["destination"] == destination }
}
