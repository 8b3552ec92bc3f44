/*
 * Maps each detail page variant to a fragment, hosts it in a Compose fragment container, and
 * reports those fragment class names as labels. Render picks a fragment from the page type and
 * reads the parent fragment from the composition. It then commits an add of the fragment to that
 * parent's child fragment manager, tagged with the fragment's class simple name. getLabels returns
 * the same simple names, in the same order as Render's branches.
 */
package cz.pelvalin.fortuna.fragments.prematch

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cz.pelvalin.fortuna.fragments.base.ViewBindingFragment
import fortuna.core.compose.ui.FragmentContainer
import fortuna.core.compose.ui.LocalParentFragment
import androidx.viewbinding.ViewBinding
import competition.ui.CompetitionContent as CompetitionWidgetsProvider
import app.match.detail.DetailPage

class DetailFragmentProviderImpl : CompetitionWidgetsProvider {

    @Composable
    override fun Render(modifier: Modifier, page: DetailPage) {
        // Page types not listed here give null, so nothing is composed for them; ErrorPage gets a
        // StakeSplitFragment.
        val fragment: ViewBindingFragment<out ViewBinding>? = when (page) {
            is DetailPage.MatchPage -> MarketsAnalyticsFragment.newInstance(page.matchId)
            is DetailPage.EventPage -> PellaDexInfoFragment.newInstance(page.index, page.eventName, page.matchId)
            is DetailPage.PlaceholderPage -> MarketsStatisticsFragment.newInstance(true)
            is DetailPage.HighlightsPage -> UfcMatchStatisticsFragment.newInstance(page.eventId, page.label)
            is DetailPage.ErrorPage -> StakeSplitFragment()
            else -> null
        }

        if (fragment != null) {
            val parentFragment = LocalParentFragment.current

            FragmentContainer(
                modifier = modifier,
                fragmentManager = parentFragment.childFragmentManager,
                commit = {
                    add(it, fragment, fragment::class.simpleName)
                }
            )
        }
    }

    /**
     * simpleName is nullable, so this is a List<String?>; it names the same five classes that
     * Render can create.
     */
    override fun getLabels() = listOf(
        MarketsAnalyticsFragment::class.simpleName,
        PellaDexInfoFragment::class.simpleName,
        MarketsStatisticsFragment::class.simpleName,
        UfcMatchStatisticsFragment::class.simpleName,
        StakeSplitFragment::class.simpleName,
    )
}
