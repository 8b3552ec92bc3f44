package cz.pelvalin.fortuna.fragments.evlaFen

import androidx.fragment.app.FragmentActivity
import cz.pelvalin.fortuna.fragments.openLink
import cz.pelvalin.fortuna.fragments.shown
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import fortuna.feature.evlaFen.ui.EvlaFenFilterActivity
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.remoteFlagOn
import start.freshProcess
import start.shows

/** J27: the ticket arena, switched on by its Remote Config flag, opened from the app's link, and its tabs. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EvlaFenOverviewFragmentTest {
    private val host = freshProcess().let { AppHost("stubs/data/arena") }

    @After
    fun close() = host.close()

    /** The arena's link opened with the flag on; the feed (first tab) shows its shared ticket. */
    private fun openArena(): FragmentActivity {
        val flags = host.remoteFlagOn("evla_fen_enabled")
        assertTrue(host.await(30000) { flags.data.value.isEvlaFenEnabled })
        val screen = openLink(host, "ftnro://evlafen")
        val ok = host.shows(screen.window.decorView, "Lucky Punter", 60000)
        assertTrue("${AppHost.texts(screen.window.decorView)} ${host.server.requests()}", ok)
        return screen
    }

    /** Taps a tab (its title: the translation key, the data has no arena texts) and waits for [text]. */
    private fun tab(screen: FragmentActivity, title: String, text: String) {
        assertTrue(AppHost.click(screen.window.decorView, title))
        val ok = host.shows(screen.window.decorView, text, 60000)
        assertTrue("${AppHost.texts(screen.window.decorView)} ${host.server.requests()}", ok)
    }

    @Test
    fun arenaFeedShowsASharedTicket() {
        openArena()
        assertTrue(host.server.requests().any { it.path.startsWith("/evlafen/betslips?fullySettled=false") })
    }

    @Test
    fun leaderboardShowsTheTopBettorsAndABettorsProfile() {
        val screen = openArena()
        tab(screen, "ticket.arena.tab.bettors", "Top Tipster")
        assertTrue(AppHost.texts(screen.window.decorView).contains("1."))
        assertTrue(host.server.requests().any { it.path.startsWith("/evlafen/leaderboard?timeSpan=all&page=0") })
        // a bettor's row opens the bettor's profile with the bettor's active tickets
        assertTrue(AppHost.click(screen.window.decorView, "Top Tipster"))
        assertTrue("${host.server.requests()}", host.shows(screen.window.decorView, "3.20", 60000))
        assertTrue(shown(screen).any { it is EvlaFenUserProfileFragment })
        assertTrue(host.server.requests().any { it.path.contains("orderBy=STAKE&username=Top%20Tipster") })
    }

    @Test
    fun topTicketsShowTheYearsBiggestWins() {
        val screen = openArena()
        tab(screen, "ticket.arena.tab.top.tickets", "12.50") // the ticket's odds (top tickets show no user)
        assertTrue(host.server.requests().any { it.path.startsWith("/gw/tts/api/latest/topWinning?timeSpan=year") })
    }

    @Test
    fun faqShowsTheArenaQuestionsAndOpensAnAnswer() {
        val screen = openArena()
        tab(screen, "ticket.arena.tab.faq", "How do I share a ticket?")
        assertTrue(AppHost.click(screen.window.decorView, "How do I share a ticket?"))
        assertTrue(host.shows(screen.window.decorView, "Share it from its detail after you place it.", 30000))
        assertTrue(host.server.requests().any { it.path == "/evlafen/cms-client/faq/ticket-arena" })
    }

    @Test
    fun copyingASharedTicketAsksForItsCopy() {
        val screen = openArena()
        // a cashed-out top ticket offers the copy button
        tab(screen, "ticket.arena.tab.top.tickets", "TICKET.ARENA.COPY")
        assertTrue(AppHost.click(screen.window.decorView, "TICKET.ARENA.COPY"))
        val copy = "/jalvedor/v4/betslips/copy?source=JALVEDOR&identifier=0451-9001"
        assertTrue("${host.server.requests()}", host.await(30000) { host.server.requests().any { it.method == "POST" && it.path == copy } })
    }

    /** The feed's filter button opens the filters; a value picked and applied asks the feed again with it. */
    @Test
    fun filterAppliedFromTheFeedAsksTheFeedAgainWithIt() {
        val screen = openArena()
        assertTrue(AppHost.click(screen.window.decorView, "ticket.arena.filter"))
        val started = checkNotNull(host.awaitStarted(EvlaFenFilterActivity::class.java))
        val filters = Robolectric.buildActivity(EvlaFenFilterActivity::class.java, started).setup().get()
        assertTrue(host.shows(filters.window.decorView, "ticket.arena.filter.playing.time.today", 30000))
        assertTrue(AppHost.click(filters.window.decorView, "ticket.arena.filter.playing.time.today"))
        assertTrue(AppHost.click(filters.window.decorView, "ticket.arena.filter.apply"))
        val asked = host.await(30000) { host.server.requests().any { it.path.startsWith("/evlafen/betslips?") && "&ending=TODAY&" in it.path } }
        assertTrue("${host.server.requests()}", asked)
        assertTrue(host.await(30000) { filters.isFinishing }) // applying closes the filters
    }
}
