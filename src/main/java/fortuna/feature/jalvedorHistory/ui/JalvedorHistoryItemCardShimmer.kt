package fortuna.feature.jalvedorHistory.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import melnotro.theme.FortunaTheme

/**
 * The placeholder card the history list shows at its end while the next page loads: a card of the
 * history card's shape with no content.
 */
@Composable
fun JalvedorHistoryItemCardShimmer(modifier: Modifier) {
    val shape = RoundedCornerShape(8.dp)
    Box(
        modifier = modifier
            .height(120.dp)
            .border(1.dp, FortunaTheme.colors.cardBorder, shape)
            .background(FortunaTheme.colors.cardBackground, shape),
    )
}
