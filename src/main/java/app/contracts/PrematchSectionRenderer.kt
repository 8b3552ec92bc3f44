package app.contracts

import androidx.compose.runtime.Composable
import fortuna.feature.prematch.ui.PrematchListState

/**
 * Draws a competition's statistics tabs (the general and the UFC statistics).
 */
interface PrematchSectionRenderer {
    @Composable
    fun Statistics(tab: PrematchListState.StatisticsState)

    @Composable
    fun UfcStatistics(tab: PrematchListState.UfcStatisticsState)
}
