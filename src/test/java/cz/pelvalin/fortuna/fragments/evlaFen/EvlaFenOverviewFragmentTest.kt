package cz.pelvalin.fortuna.fragments.evlaFen

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import cz.pelvalin.fortuna.fragments.openLink
import cz.pelvalin.fortuna.fragments.shown
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import fortuna.feature.evlaFen.data.EvlaFenApi
import fortuna.feature.evlaFen.data.EvlaFenSearchUsersApi
import fortuna.feature.evlaFen.data.PaginationRepositoryImpl
import fortuna.feature.evlaFen.data.search.SearchUsersRepositoryImpl
import fortuna.feature.evlaFen.ui.EvlaFenFilterActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import melnotro.evlafen.presenter.EvlaFenPagingFactory
import melnotro.paging.DataState
import melnotro.paging.SearchUsersRequest
import melnotro.search2.SearchUserResultDto
import org.robolectric.annotation.experimental.LazyApplication
import retrofit2.Response
import start.AppHost
import start.Tags
import start.remoteFlagOn
import start.freshProcess
import start.shows

/** The ticket arena, switched on by its Remote Config flag, opened from the app's link, and its tabs. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EvlaFenOverviewFragmentTest {
    // A copy of the data folder, so that a test can change the arena's configuration.
    private val data = Files.createTempDirectory("arena").toFile().also { File("stubs/data/arena").copyRecursively(it) }
    private val host = freshProcess().let { AppHost(data.path) }

    @After
    fun close() {
        host.close()
        data.deleteRecursively()
    }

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

    /** The feed's ticket has lost (LOSING): its winnings show as settled, not as possible ones. */
    @Test
    fun aLostTicketShowsItsSettledWinnings() {
        val texts = AppHost.texts(openArena().window.decorView)
        assertTrue("$texts", "ticket.arena.top.cashout.title" in texts && "ticket.arena.top.possible.cashout.title" !in texts)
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

    /** The configuration turns top bets off: the settled tab (top bets) goes, the bettors' tab stays. */
    @Test
    fun tabsFollowTheirOwnOverviewFlags() {
        data.walk().filter { it.name.startsWith("configuration?type=ANDROID") }.forEach {
            it.writeText(it.readText().replace("\"selfRestrictedLocations\": []", "\"selfRestrictedLocations\": [], \"evlaFenConfiguration\": {\"overview\": {\"isTopBetsVisible\": false}}"))
        }
        val texts = AppHost.texts(openArena().window.decorView)
        assertTrue("$texts", "ticket.arena.tab.bettors" in texts && "ticket.arena.tab.settled" !in texts)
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

    /**
     * The feed's filter button opens the filters: a selector's value, a sport and a user found by the server's
     * searches, and the odds and legs sliders' ranges, applied, ask the feed again with them.
     */
    @Test
    fun filterAppliedFromTheFeedAsksTheFeedAgainWithIt() {
        val screen = openArena()
        assertTrue(AppHost.click(screen.window.decorView, "ticket.arena.filter"))
        val started = checkNotNull(host.awaitStarted(EvlaFenFilterActivity::class.java))
        val filters = Robolectric.buildActivity(EvlaFenFilterActivity::class.java, started).setup().get()
        val sheet = filters.window.decorView
        assertTrue(host.shows(sheet, "ticket.arena.filter.playing.time.today", 30000))
        for (title in listOf("ticket.arena.filter.sports.leagues", "ticket.arena.filter.total.odd", "ticket.arena.filter.number.of.legs", "ticket.arena.filter.username")) {
            assertTrue(title, title in AppHost.texts(sheet))
        }
        assertTrue(AppHost.click(sheet, "ticket.arena.filter.playing.time.today"))
        // a search text asks the server; its answer is picked from the dropdown and shows as a chip
        search(sheet, "ticket.arena.filter.sports.leagues.hint", "Hockey", "Ice Hockey")
        search(sheet, "ticket.arena.filter.username.hint", "Lucky", "Lucky Punter")
        // the sliders' thumbs (odds start, odds end, legs start, legs end) moved to stops: odds 2 to 20, legs 2 to 5
        listOf(2f, 6f, 1f, 4f).forEachIndexed { i, stop -> assertTrue(host.await(10000) { slide(sheet, i, stop) }) }
        assertTrue(host.shows(sheet, "20.00", 10000))
        assertTrue(AppHost.click(sheet, "ticket.arena.filter.apply"))
        val asked = host.await(30000) {
            host.server.requests().any {
                it.path.startsWith("/evlafen/betslips?") && listOf("&sportId=4&", "&username=Lucky%20Punter&", "&ending=TODAY&",
                    "&totalOddsFrom=2.0&totalOddsTo=20.0&legCountMin=2&legCountMax=5").all { p -> p in it.path }
            }
        }
        assertTrue("${host.server.requests()}", asked)
        assertTrue(host.await(30000) { filters.isFinishing }) // applying closes the filters
    }

    /** A start typed between the odds slider's stops stays when the end thumb is dragged, and the end moves. */
    @Test
    fun draggingTheOddsEndKeepsATypedStart() {
        assertTrue(AppHost.click(openArena().window.decorView, "ticket.arena.filter"))
        val started = checkNotNull(host.awaitStarted(EvlaFenFilterActivity::class.java))
        val sheet = Robolectric.buildActivity(EvlaFenFilterActivity::class.java, started).setup().get().window.decorView
        assertTrue(host.shows(sheet, "ticket.arena.filter.total.odd", 30000))
        val fields = Tags.roots(sheet).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.filter { SemanticsActions.SetText in it.config }
        fields[1].config[SemanticsActions.SetText].action?.invoke(AnnotatedString("2.5")) // the odds' start
        assertTrue(host.shows(sheet, "2.5", 10000) && host.await(10000) { slide(sheet, 1, 6f) })
        assertTrue("${AppHost.texts(sheet)}", host.shows(sheet, "20.00", 10000) && "2.5" in AppHost.texts(sheet))
    }

    /** A next page that fails keeps the tickets already shown. */
    @Test
    fun aFailedNextPageKeepsTheLoadedTickets() = runBlocking {
        val pages = PaginationRepositoryImpl<Unit, String, String>({ _, page, _, _ ->
            if (page > 0) error("offline") else DataState.Success(DataState.PagingConfig(null, false, true), listOf("0451-7731"))
        }, { it }, 1)
        pages.requestFirstPage(Unit)
        pages.requestNextPage()
        assertEquals(listOf("0451-7731"), pages.observe().first()?.data)
    }

    /** The user search's next page starts after the items already loaded: a page of 10 is followed by startIndex 10. */
    @Test
    fun userSearchNextPageStartsAfterTheLoadedUsers() = runBlocking {
        val starts = mutableListOf<Int>()
        val api = object : EvlaFenSearchUsersApi {
            override suspend fun usernames(startIndex: Int, size: Int, username: String): Response<EvlaFenApi.PagedResponse<List<SearchUserResultDto>>> {
                starts += startIndex
                val users = (startIndex until startIndex + size).map { SearchUserResultDto(username = "Lucky $it") }
                return Response.success(EvlaFenApi.PagedResponse(pagination1 = EvlaFenApi.PageInfo(false, true), results = users))
            }

            override suspend fun leaderboard(size: Int, page: Int, maxOneWeek: Boolean) = error("not asked")
        }
        val users = SearchUsersRepositoryImpl(api, EvlaFenPagingFactory())
        users.requestFirstPage(SearchUsersRequest("Lucky"))
        users.requestNextPage()
        assertEquals(listOf(0, 10), starts)
    }

    /** Types [text] into the chip field whose hint is [hint], then picks [answer] from the dropdown. */
    private fun search(sheet: View, hint: String, text: String, answer: String) {
        val nodes = Tags.roots(sheet).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
        val field = nodes.drop(nodes.indexOfFirst { hint in texts(it) }).first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.RequestFocus].action?.invoke()
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        assertTrue("${host.server.requests()}", host.shows(sheet, answer, 30000))
        assertTrue(AppHost.click(sheet, answer))
        assertTrue(host.await(10000) { answer in AppHost.texts(sheet) && hint in AppHost.texts(sheet) }) // a chip, the text cleared
    }

    /** Moves the [index]th slider thumb of the sheet to the stop [stop]. */
    private fun slide(sheet: View, index: Int, stop: Float): Boolean {
        val thumbs = Tags.roots(sheet).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.filter { SemanticsActions.SetProgress in it.config }
        return thumbs.getOrNull(index)?.config?.get(SemanticsActions.SetProgress)?.action?.invoke(stop) == true
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
