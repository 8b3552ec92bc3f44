/*
 * Lays out betting odd buttons as a grid driven by OddMatrixState, turning each entry of
 * state.rows into a horizontal row of equal-width buttons and stacking the rows with fixed 8dp
 * gaps. Each row measures at the intrinsic height of its tallest button, and every button fills
 * that height, so buttons in one row line up even when their content differs. Click and long-click
 * callbacks are handed unchanged to every OddButton. Buttons flagged isTop get a localised badge
 * that overlaps their top-right corner.
 */
package fortuna.core.odds.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import fortuna.core.localisation.domain.StringKey
import fortuna.core.test.TestingTagsEnum
import melnotro.localisation.LocalisationService
import melnotro.odds2.OddBetParams
import melnotro.odds2.OddMatrixState
import fortuna.core.compose.theme.AppTheme
import org.koin.compose.koinInject

/**
 * oddSpacing sets only the horizontal gap between buttons in a row; the vertical gap between rows
 * stays 8dp. Both callbacks default to doing nothing.
 */
@Composable
fun OddMatrix(
    modifier: Modifier = Modifier,
    state: OddMatrixState,
    oddSpacing: Dp = 8.dp,
    onClick: (OddBetParams) -> Unit = {},
    onLongClick: (OddBetParams) -> Unit = {}
) {
    // Resolved from Koin during composition and used only for the badge text.
    val localisation: LocalisationService = koinInject()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // An empty rows list renders an empty column, and an empty row still adds a row and an 8dp
        // gap.
        state.rows.forEach { row ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(oddSpacing),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max)
            ) {
                // Each Box gets weight 1f, so the row's width, minus its gaps, is split evenly: at
                // 300dp wide with three buttons and 8dp spacing, each gets (300 - 16) / 3 ≈
                // 94.7dp.
                row.forEach { oddButton ->
                    Box(
                        modifier = Modifier.weight(1f)
                    ) {
                        // fillMaxHeight works here because the parent Row takes its height from
                        // IntrinsicSize.Max.
                        OddButton(
                            modifier = Modifier.fillMaxHeight().testTag(TestingTagsEnum.OddButton.text),
                            state = oddButton,
                            onClick = onClick,
                            onLongClick = onLongClick
                        )
                        // Badge drawn above the button's top-right corner
                        if (oddButton.isTop) {
                            // The offset moves the badge 4dp right and 5dp up, partly outside the
                            // Box. zIndex keeps it drawn over the button. Because padding comes
                            // after background, the rounded background also covers the horizontal
                            // padding.
                            Text(
                                text = localisation.getString(StringKey.ODD_TOP_BADGE),
                                modifier = Modifier
                                    .offset(4.dp, (-5).dp)
                                    .background(AppTheme.colors.background, RoundedCornerShape(10.dp))
                                    .align(Alignment.TopEnd)
                                    .zIndex(1f)
                                    .padding(horizontal = 4.dp),
                                color = AppTheme.colors.onBackground,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Bold,
                                letterSpacing = 0.3.em,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            }
        }
    }
}
