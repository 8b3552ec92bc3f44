/*
 * Draws a score string as bold 10 sp text, centred in a fixed 24 by 16 dp box with a thin rounded
 * outline, with text and outline both in the theme's score colour.
 */
package fortuna.feature.live.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import fortuna.core.test.TestingTagsEnum
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.style.TextOverflow
import melnotro.theme.FortunaTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ScoreIcon(
    modifier: Modifier,
    score: String,
) {
    // Modifier order matters here: the size fixes the outer bounds, the 1.2 dp border is drawn on
    // those bounds, and the 3 dp horizontal padding then leaves 18 dp of width for the text. The
    // caller's modifier comes before all three.
    Box(
        modifier =
            modifier
                .size(24.dp, 16.dp)
                .border(
                    border =
                        BorderStroke(
                            1.2f.dp,
                            FortunaTheme.colors.scoreColor,
                        ),
                    shape = RoundedCornerShape(2.dp),
                ).padding(horizontal = 3.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Text that needs more than the 18 dp left inside the padding stays on one line and ends
        // in an ellipsis.
        Text(
            text = score,
            modifier = Modifier.testTag(TestingTagsEnum.LiveDetailTabScoreboard.text),
            color = FortunaTheme.colors.scoreColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style =
                FortunaTheme.typography.scoreStyle.copy(
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.sp,
                ),
        )
    }
}
