/*
 * Renders the statistics tabs of a prematch competition in Compose by hosting classic fragments
 * inside a FragmentContainer that uses the current activity's support fragment manager. Each tab
 * state supplies its fragment's argument: prematch ids for general statistics and an event id for
 * UFC statistics. Each fragment class's qualified name is used as its tag.
 */
package cz.pelvalin.fortuna.fragments.live

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import cz.pelvalin.fortuna.fragments.prematch.MatchesStatisticsFragment
import cz.pelvalin.fortuna.fragments.prematch.MatchesUfcStatisticsFragment
import fortuna.core.compose.ui.FragmentContainer
import fortuna.feature.prematch.ui.PrematchListState
import app.contracts.PrematchSectionRenderer

class CompetitionDetailTabProviderImpl : PrematchSectionRenderer {

    @Composable
    override fun Statistics(tab: PrematchListState.StatisticsState) {
        // LocalContext.current is cast to AppCompatActivity, so this throws ClassCastException
        // when the composable runs under any other context.
        FragmentContainer(
            modifier = Modifier.fillMaxSize(),
            fragmentManager = (LocalContext.current as AppCompatActivity).supportFragmentManager,
        ) { idRes ->
            add(idRes, MatchesStatisticsFragment.createFragment(tab.prematchIds), MatchesStatisticsFragment::class.qualifiedName)
        }
    }

    @Composable
    override fun UfcStatistics(tab: PrematchListState.UfcStatisticsState) {
        // Works the same way as Statistics, but the fragment is built from the tab's single event
        // id.
        FragmentContainer(
            modifier = Modifier.fillMaxSize(),
            fragmentManager = (LocalContext.current as AppCompatActivity).supportFragmentManager,
        ) { idRes ->
            add(idRes, MatchesUfcStatisticsFragment.newInstance(tab.eventId), MatchesUfcStatisticsFragment::class.qualifiedName)
        }
    }
}
