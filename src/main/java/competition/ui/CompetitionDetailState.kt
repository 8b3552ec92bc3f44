package competition.ui

import fortuna.feature.prematch.ui.PrematchTab

/**
 * A competition screen: its title and its tabs.
 */
data class CompetitionDetailState(
    val screenTitle: String,
    val tabs: List<PrematchTab>,
)
