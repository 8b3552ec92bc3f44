/*
 * Compose rendering contract for the prematch list's statistics header and UFC statistics footer;
 * each method takes the Composer and the changed bitmask that composables receive.
 */
package app.contracts;

import androidx.compose.runtime.Composer;

import fortuna.feature.prematch.ui.PrematchListState;

public interface PrematchSectionRenderer {
    void renderFooter(PrematchListState.UfcStatisticsState ufcStatisticsState, Composer composer, int changed);

    void renderHeader(PrematchListState.StatisticsState statisticsState, Composer composer, int changed);
}
