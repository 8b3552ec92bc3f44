package app.contracts

import androidx.compose.runtime.Composable
import fortuna.feature.prematch.ui.PrematchListState

/**
 * Composable header and footer for statistics: the competition screen renders its statistics tab with
 * RenderHeader and its UFC statistics tab with RenderFooter; the provider implements them as Statistics
 * and UfcStatistics. Built from PrematchSectionRenderer.java (its Composer parameters are what the Compose
 * compiler adds).
 */
interface PrematchSectionRenderer {
    @Composable
    fun Statistics(tab: PrematchListState.StatisticsState)

    @Composable
    fun UfcStatistics(tab: PrematchListState.UfcStatisticsState)

    @Composable
    fun RenderHeader(tab: PrematchListState.StatisticsState) = Statistics(tab)

    @Composable
    fun RenderFooter(tab: PrematchListState.UfcStatisticsState) = UfcStatistics(tab)
}
