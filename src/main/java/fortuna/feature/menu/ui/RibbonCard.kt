/*
 * Draws a fixed-width, clickable menu tile made of a square elevated card and a centred label
 * beneath it. The card holds the caller's icon. When ribbonState is RibbonState.RibbonVisible, a
 * diagonal corner ribbon is drawn over the icon. labelFontSize picks the ribbon's text size from
 * the length of its text, so longer texts get a smaller font. All colours and text styles come
 * from AppTheme.
 */
package fortuna.feature.menu.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fortuna.core.test.TestingTagsEnum
import fortuna.feature.menu.presentation.RibbonState

import fortuna.core.compose.theme.AppTheme

/**
 * size sets only the tile's width. The card's height follows from that width through aspectRatio,
 * and the label adds its own height below, so the whole tile is taller than size.
 */
@Suppress("LongMethod", "ktlint:compose:modifier-missing-check")
@Composable
fun RibbonCard(
    icon: @Composable () -> Unit,
    label: String,
    onItem: () -> Unit,
    ribbonState: RibbonState,
    size: Dp
) {
    // clip comes before clickable, so the click indication is confined to the 4dp rounded corners
    // rather than drawn as a sharp rectangle.
    Column(
        modifier =
            Modifier
                .width(size)
                .clip(RoundedCornerShape(4.dp))
                .clickable(onClick = onItem),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Padding is applied before aspectRatio, so the square is measured on the width left after
        // the 6dp side insets. For example, a size of 80dp gives a 68dp by 68dp card.
        Card(
            modifier =
                Modifier
                    .padding(start = 6.dp, end = 6.dp, top = 6.dp)
                    .aspectRatio(1f),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = AppTheme.colors.surface
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp
            ),
            content = {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // The icon is placed first in the Box, so the ribbon declared after it draws
                    // on top of it.
                    icon()
                    // The type check smart-casts ribbonState, which makes its text readable below.
                    // Any other state shows the icon alone.
                    if (ribbonState is RibbonState.RibbonVisible) {
                        // Corner ribbon: a narrow strip rotated across the top-end corner
                        Surface(
                            modifier = Modifier
                                .requiredSize(50.dp, 13.dp)
                                .offset(14.dp, 3.dp).rotate(45f)
                                .align(Alignment.TopEnd),
                            elevation = 4.dp,
                        ) {
                            // requiredSize keeps the strip at 50 by 13dp even inside the Box's
                            // constraints. The offset and 45 degree rotation then lay it across
                            // the top-end corner. This inner Box fills the strip with the primary
                            // colour and centres the text.
                            Box(
                                modifier = Modifier.fillMaxSize().background(color = AppTheme.colors.primary),
                                contentAlignment = Alignment.Center
                            ) {
                                // White bold text on the primary colour, sized by labelFontSize
                                // from the text's length.
                                Text(
                                    text = ribbonState.text,
                                    color = Color.White,
                                    style = AppTheme.typography.button.copy(
                                        fontSize = labelFontSize(ribbonState.text),
                                        fontWeight = FontWeight.Bold
                                    ),
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
            }

        )
        // minLines = 2 reserves two lines of height even for short labels, so the icons of
        // neighbouring tiles stay level. The test tag lets UI tests find the label.
        Text(
            modifier =
                Modifier
                    .padding(top = 4.dp, bottom = 6.dp)
                    .fillMaxWidth()
                    .testTag(TestingTagsEnum.RibonCardName.text),
            textAlign = TextAlign.Center,
            text = label,
            style = AppTheme.typography.overline,
            overflow = TextOverflow.Ellipsis,
            minLines = 2,
            color = AppTheme.colors.onSurface
        )
    }
}

// Longer ribbon texts get a smaller font so they fit on the strip
private fun labelFontSize(label: String): TextUnit {
    // The branches are checked in order and the first match wins. For example, a 3-character text
    // gets 10sp, a 7-character text gets 5sp, and anything of 9 or more characters gets 4sp. An
    // empty text falls into the first branch and gets 10sp.
    return when {
        label.length <= 3 -> 10.sp
        label.length <= 4 -> 8.sp
        label.length <= 5 -> 6.sp
        label.length <= 6 -> 5.5.sp
        label.length <= 8 -> 5.sp
        else -> 4.sp
    }
}
