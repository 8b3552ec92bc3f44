package melnotro.matchdetail

import app.match.detail.DetailPage
import fortuna.core.odds.data.MarketItem
import fortuna.core.odds.data.MatchDetailModel
import melnotro.localisation.LocalisationService
import melnotro.localisation.StringRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The rule behind the prematch detail's tabs (J13-J15): the overview first, each further tab only with its data. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MatchDetailTabsBuilderTest {
    private val strings = LocalisationService(object : StringRepository {
        override fun format2(key: String, vararg args: Any?) = key
        override fun formatWithCount(key: String, count: Int, vararg args: Any?) = key
        override fun lookup(key: String) = key
        override fun lookupWithCount(key: String, count: Int) = key
    })
    private val match = MatchDetailModel(matchid = "MAT100", nameMatch = "Arsenal - Chelsea", analysis = true,
        markets = listOf(MarketItem(marketid = "MK1", specialMarketType = MarketItem.SPECIAL_MARKET_TYPE_MATCH)))

    @Test
    fun addsTabsOnlyForTheDataPresent() {
        val all = MatchDetailTabsBuilder(strings, true).buildTabs(555, match, match to Any())
        assertEquals(
            listOf(DetailPage.LoadingPage::class, DetailPage.ErrorPage::class, DetailPage.EventPage::class,
                DetailPage.PlaceholderPage::class, DetailPage.MatchPage::class),
            all.map { it::class })
        assertEquals("match.detail.overview", all[0].title)
        // no statistics, no bet builder id, stake split off, no analysis: the overview alone
        val bare = MatchDetailTabsBuilder(strings, false).buildTabs(null, match, match.copy(analysis = false) to null)
        assertEquals(listOf(DetailPage.LoadingPage::class), bare.map { it::class })
    }
}
