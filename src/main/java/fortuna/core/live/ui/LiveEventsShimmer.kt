/*
 * Draws the loading placeholder as plain surface-colored rounded boxes of fixed sizes, with the
 * number of tabs and cards set by the parameters.
 */
package fortuna.core.live.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import melnotro.theme.FortunaTheme

/**
 * The placeholder the live and prematch event lists show while loading: a row of sport tab
 * placeholders over a column of card placeholders.
 */
@Composable
fun LiveEventsShimmer(
    cards: Int = 3,
    tabs: Int = 5,
) {
    // Puts 16.dp around everything and 8.dp between the tab row and each card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A zero or negative count draws no tab, and the same holds for cards below.
            repeat(tabs) {
                // Each tab is an empty 48.dp square; the Row only carries the background.
                Row(
                    modifier = Modifier
                        .size(48.dp)
                        .background(FortunaTheme.colors.surface, RoundedCornerShape(8.dp)),
                ) {}
            }
        }
        repeat(cards) {
            // Each card spans the full width at a fixed 96.dp height, with larger corners than the
            // tabs.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(96.dp)
                    .background(FortunaTheme.colors.surface, RoundedCornerShape(12.dp)),
            ) {}
        }
    }
}
