package fortuna.feature.prematch.ui

import android.content.Context
import android.view.View
import app.competition.CompMatchesItem
import app.competition.MatchItem
import app.datetime.LeagueMatches
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.ro.R
import melnotro.response.CompetitionSortProcessor
import okhttp3.ResponseBody
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import retrofit2.Call
import java.io.File
import cz.pelvalin.fortuna.fragments.openLink
import start.AppHost
import start.dataFolder
import start.freshProcess
import start.shows

/** Prematch browsing from the main screen's Sports tab: sports, a sport's leagues, a competition's matches. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PrematchSportsTest {
    private val folder = dataFolder("stubs/data/prematch")
    private val host = freshProcess().let { AppHost(folder.path) }

    @After
    fun close() {
        host.close()
        folder.deleteRecursively()
    }

    @Test
    fun browsesSportsAndLeagues() {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        val root = main.window.decorView
        assertTrue(main.findViewById<View>(R.id.prematch).performClick()) // the tab shows no label until selected
        assertTrue(host.shows(root, "Football"))
        assertTrue(AppHost.click(root, "Football"))
        assertTrue(host.shows(root, "Premier League")) // the sport's leagues, by country
        val asked = host.server.requests().first { it.path == "/prematch/categories" }
        assertTrue(asked.headers.toString(), asked.headers.values("X-Sportids") == listOf("FOOTBALL"))
        assertTrue(AppHost.click(root, "Premier League"))
        assertTrue(host.shows(root, "Arsenal")) // the competition's matches with their main market
        assertTrue(AppHost.texts(root).containsAll(listOf("Chelsea", "2.10", "3.40")))
        val matches = host.server.requests().first { it.path.startsWith("/prematch/leagues/competition/matches") }
        assertTrue(matches.headers.toString(), matches.headers.values("X-Competitionid") == listOf("ENG1"))
    }

    /** The old design's sport screen under a filter (ftnro://prematch/FOOTBALL?filter=today) lists its competitions' headers. */
    @Test
    fun filteredSportListsItsCompetitions() {
        val root = openLink(host, "ftnro://prematch/FOOTBALL?filter=today").window.decorView
        assertTrue(AppHost.texts(root).toString(), host.shows(root, "Premier League", 60000))
    }

    /** A competition whose matches answer is empty: its screen shows the error state instead of the app ending. */
    @Test
    fun competitionWithoutMatchesShowsItsError() {
        File(folder, "GET/prematch/leagues/competition/matches.json").writeText("[]")
        val root = openLink(host, "ftnro://prematch/FOOTBALL/ENG/ENG1").window.decorView
        assertTrue(AppHost.texts(root).toString(), host.shows(root, "prematch.error.title", 60000))
    }

    /**
     * A competition opened under the Today filter whose statistics answer after its matches (the request without a
     * time filter, which asks for them, waits 3 s): its statistics tab still comes.
     */
    @Test
    fun statisticsTabComesAfterTheMatches() {
        val matches = File(folder, "GET/prematch/leagues/competition/matches.json")
        matches.copyTo(File(folder, "HEADER/X-Filterid=today/GET/prematch/leagues/competition/matches.json"))
        matches.writeText(matches.readText().replace("\"icon\": \"football\",", "\"icon\": \"football\", \"statsAvailable\": true,"))
        File(folder, "GET/prematch/leagues/competition/matches.delay").writeText("3000")
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        val root = main.window.decorView
        assertTrue(main.findViewById<View>(R.id.prematch).performClick())
        for (text in listOf("Football", "Today", "Premier League")) {
            assertTrue(text, host.shows(root, text, 60000))
            assertTrue(text, AppHost.click(root, text))
        }
        assertTrue(host.shows(root, "Arsenal", 60000))
        assertTrue(AppHost.texts(root).toString(), host.shows(root, "prematch.tab.statistics", 20000))
    }

    /** A pre-match web message (webmessages/prematch) shows in the Sports tab's snackbar, in the old design. */
    @Test
    fun prematchWebMessageShowsInTheSnackbar() {
        // the design the user kept (the web-message snackbars are the old design's; RO starts in the new one)
        val prefs = host.app.getSharedPreferences("cz.pelvalin.fortuna.ro.sharedpreferences", Context.MODE_PRIVATE)
        prefs.edit().putBoolean("is_new_design", false).commit()
        try {
            val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
            assertTrue(main.findViewById<View>(R.id.prematch).performClick())
            assertTrue(AppHost.texts(main.window.decorView).toString(), host.shows(main.window.decorView, "Double odds on the derby", 60000))
            assertTrue(host.server.requests().any { it.path == "/webmessages/prematch" })
        } finally {
            prefs.edit().remove("is_new_design").commit() // the next test's process starts in the new design
        }
    }

    /** The competition's matches as the app sorts them: of two with the same order, the one with a kick-off time first, also when the one without comes first. */
    @Test
    fun sortsAMatchWithoutKickOffAfterADatedOne() {
        val dated = MatchItem(matchid = "MAT100", matchDateTime = DateTime(2030, 5, 1, 18, 0), order = 1)
        val undated = MatchItem(matchid = "MAT101", order = 1)
        val leagues = listOf(LeagueMatches(competitions = listOf(CompMatchesItem(matches = mutableListOf(undated, dated)))))
        val sorted = object : CompetitionSortProcessor() {
            override fun onData(data: List<LeagueMatches>?) {}
            override fun onError(code: Int, responseBody: ResponseBody?, str: String?) {}
            override fun onException(call: Call<List<LeagueMatches>>?, throwable: Throwable?) {}
        }.processResponse(leagues)
        assertEquals(listOf(dated, undated), sorted[0].competitions!![0].matches)
    }

    /** Two expanded sports (the old design's filtered list) loaded at once both keep their matches. */
    @Test
    fun keepsEveryExpandedSportLoadedAtOnce() {
        host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        val model = GlobalContext.get().get<cz.pelvalin.fortuna.viewmodel.PrematchSportsViewModel>()
        model.loadExpandedSports(mapOf("FOOTBALL" to true, "TENNIS" to true), "today")
        host.await(10000) { model.matchesFlow.value.size == 2 }
        assertEquals(setOf("FOOTBALL", "TENNIS"), model.matchesFlow.value.keys)
    }
}
