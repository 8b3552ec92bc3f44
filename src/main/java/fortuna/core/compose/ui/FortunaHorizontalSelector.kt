/*
 * Renders a bold title above a horizontally scrolling row of chips, one for each SelectorItem,
 * with the row's left and right edges faded out. Selection is not stored here: each chip reads
 * isSelected from its item to choose its background and text colours. Tapping a chip first clears
 * focus and then calls that item's onClick, so the caller must supply new items to show a changed
 * selection.
 */
package fortuna.core.compose.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fortuna.core.compose.state.SelectorItem
import fortuna.core.compose.theme.AppTheme
import kotlinx.collections.immutable.ImmutableList

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FortunaHorizontalSelector(title: String, items: ImmutableList<SelectorItem>) {
    // The focus manager is read here during composition because a composition local cannot be read
    // inside the non-composable onClick lambda below.
    val focusManager = LocalFocusManager.current
    Column(horizontalAlignment = Alignment.Start) {
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold)
        )
        LazyRow(
            // Fades out the left and right edges of the row
            modifier = Modifier.padding(top = 8.dp).graphicsLayer { alpha = 0.99f }.drawWithContent {
                drawContent()

                // DstIn keeps the content scaled by the gradient's alpha, which is 0 at x=0 and 1
                // at x=50 pixels (not dp); past endX the gradient clamps to opaque, so the rest of
                // the row is kept.
                drawRect(
                    Brush.horizontalGradient(
                        listOf(Color.Transparent, Color.Black),
                        startX = 0f,
                        endX = 50f
                    ),
                    blendMode = BlendMode.DstIn
                )

                // With endX left at its default the gradient runs to the right edge, so on a row
                // 400 pixels wide the content fades from x=350 to x=400 and is opaque to the left
                // of x=350.
                drawRect(
                    brush = Brush.horizontalGradient(
                        listOf(Color.Black, Color.Transparent),
                        startX = size.width - 50f
                    ),
                    blendMode = BlendMode.DstIn
                )
            },
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
            // Only chips after the first get an 8dp start gap, so gaps fall between chips and the
            // 16dp contentPadding alone sets the outer margins.
            itemsIndexed(items) { index, item ->
                Chip(
                    onClick = {
                        focusManager.clearFocus()
                        item.onClick()
                    },
                    modifier = Modifier.padding(start = if (index == 0) 0.dp else 8.dp),
                    shape = MaterialTheme.shapes.small.copy(CornerSize(8.dp)),
                    border = BorderStroke(1.dp, AppTheme.colors.border),
                    colors =  ChipDefaults.chipColors(
                        backgroundColor = if (item.isSelected) AppTheme.colors.primary else AppTheme.colors.backgroundSecondary
                    )
                ) {
                    // The text colour is switched along with the background so the label stays
                    // readable on the primary colour.
                    Text(
                        text = item.title,
                        color = if (item.isSelected) AppTheme.colors.onPrimary else AppTheme.colors.textPrimary,
                        fontSize = 14.sp,
                        style = AppTheme.typography.body
                    )
                }
            }
        }
    }
}
