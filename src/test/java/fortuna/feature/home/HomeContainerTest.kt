package fortuna.feature.home

import android.view.LayoutInflater
import android.view.View
import app.ui.homepage.OddsMatchViewHolder
import coil.imageLoader
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.adapters.holders.homepage.QuickNavigationHolder
import cz.pelvalin.fortuna.isWhitespaceOnly
import fortuna.core.odds.data.MarketItem
import fortuna.core.odds.data.MatchDetailModel
import fortuna.core.odds.data.Odd
import fortuna.core.odds.data.OddsCommand
import fortuna.core.ticket.data.TicketKind
import fortuna.feature.menu.model.MenuNavigationItem
import fortuna.feature.menu.presentation.NavigationState.NavigationItem
import fortuna.feature.menu.presentation.RibbonState
import melnotro.viewbinding.OddsMatchItemBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost
import start.Tags

/**
 * The home tab after the start shows each widget the configuration's appStructure lists, filled from the
 * server (stubs/data/home), the live, upcoming and arena widgets through their providers. A tall screen, so that
 * the lazy list composes every widget.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w400dp-h3600dp")
class HomeContainerTest {
    private val host = AppHost("stubs/data/home")

    @After
    fun close() = host.close()

    @Test
    fun showsHomeWidgetsFromServer() {
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        val expected = listOf(
            "Server maintenance tonight", // webmessages/homepage
            "Hero Welcome Bonus", // cms/hero-banner-carousel
            "Steaua vs Rapid", // live/widget/topEvents
            "Premade Triple", // prematch/widget/premade-ako
            "Liga 1 Romania", // cms/competitions
            "Casino Roulette", // cms/casinogames
            "Farul", // live/widget/liveEvents
            "CFR Cluj", // prematch/widget/matches
            "Lucky Punter", // evlafen/betslips: the arena's tickets
            "homepage.compliance", // the footer (no translation in the data)
        )
        val shown = { AppHost.texts(main.window.decorView) }
        host.await(60000) { Tags.layout(main); shown().containsAll(expected) }
        assertTrue(shown().toString(), shown().containsAll(expected))
        // the widgets come in the order of appStructure.homepage (topEvents 2, premadeAko 3, topLeagues 4, crossSell 6)
        val order = listOf("Steaua vs Rapid", "Premade Triple", "Liga 1 Romania", "Casino Roulette").map { shown().indexOf(it) }
        assertTrue(order.toString(), order == order.sorted())
        // the pictures the answers name (the carousel's banner, the competition's and the casino game's) are loaded
        // from the server's cms/picture/<density bucket>/<id> and decoded into the image loader's cache
        val pictures = listOf("b1", "c1", "g1").map { "${host.server.baseUrl()}/cms/picture/small/$it" }
        val loaded = { main.imageLoader.memoryCache?.keys.orEmpty().map { it.key } }
        host.await(30000) { Tags.layout(main); loaded().containsAll(pictures) }
        assertTrue(loaded().toString(), loaded().containsAll(pictures))
    }

    /** Only a label of nothing but spaces is whitespace-only; a two-word shortcut label still wraps (more than one line). */
    @Test
    fun onlySpacesAreWhitespaceOnly() {
        assertTrue("   ".isWhitespaceOnly() && !"Pariuri live".isWhitespaceOnly())
        val item = NavigationItem(object : MenuNavigationItem {}, NavigationItem.ItemIcon.NoIcon, RibbonState.RibbonHidden, "Pariuri live")
        assertTrue(with(QuickNavigationHolder) { item.maxLinesFor() } > 1)
    }

    /** A hot-pick row (recycled) bound to a match without markets shows the empty label, not the odds of the match it showed before. */
    @Test
    fun hotPickRowOfAMatchWithoutMarketsShowsNoOdds() {
        val listener = object : OddsMatchViewHolder.Listener {
            override fun isOddSelected(command: OddsCommand.IsSelected) = false
            override fun onAddBet(command: OddsCommand.Add) {}
            override fun onRemoveBet(command: OddsCommand.Remove) {}
        }
        val row = OddsMatchViewHolder(OddsMatchItemBinding.inflate(LayoutInflater.from(host.app)), GlobalContext.get().get(), listener)
        val odd = Odd("1").apply { id = "TIP101"; value = 2.1 }
        row.bind(MatchDetailModel(participantH1 = "Steaua", participantA1 = "Rapid", markets = listOf(MarketItem(marketid = "MK1", odds = listOf(odd)))), TicketKind.MAIN)
        assertEquals(View.VISIBLE, row.oddButtons.visibility)
        row.bind(MatchDetailModel(participantH1 = "Farul", participantA1 = "Petrolul", markets = emptyList()), TicketKind.MAIN)
        assertEquals(View.GONE, row.oddButtons.visibility)
        assertEquals(View.VISIBLE, row.emptyMarket.visibility)
    }
}
