package fortuna.feature.prematch.ui

import competition.ui.CompetitionFilter
import fortuna.core.prematch.presentation.model.PrematchMatch
import melnotro.competition.CompetitionIds

/**
 * A tab of the competition detail screen, by its title; the name Java callers
 * (CompetitionDetailState) use for [PrematchListState].
 */
interface PrematchTab {
    val title: String
}

/**
 * The competition detail tabs: the matches with their filters, and the two statistics tabs.
 */
sealed interface PrematchListState : PrematchTab {
    data class MatchesState(
        override val title: String,
        val timeFilters: List<CompetitionFilter>,
        val marketFilters: List<CompetitionFilter>,
        val leagueInfo: LeagueInfo?,
        val matches: List<PrematchMatch>,
        val isLoading: Boolean,
        val isError: Boolean,
        val onRefresh: () -> Unit,
    ) : PrematchListState {
        data class LeagueInfo(val text: String)
    }

    data class StatisticsState(
        override val title: String,
        val prematchIds: CompetitionIds,
    ) : PrematchListState

    data class UfcStatisticsState(
        override val title: String,
        val eventId: String,
    ) : PrematchListState
}
