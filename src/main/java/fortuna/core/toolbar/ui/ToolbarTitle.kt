/*
 * Renders toolbar titles in two color variants. Both public composables forward their arguments
 * unchanged to one private Text helper and add only a theme color, so size and weight match.
 */
package fortuna.core.toolbar.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import fortuna.core.compose.theme.AppTheme

/**
 * Uses the theme's darkSecondaryText color and passes padding, overflow and line limit through as
 * given.
 */
@Composable
fun DarkToolbarTitle(
    text: String,
    paddingValues: PaddingValues,
    overflow: TextOverflow,
    maxLines: Int
) {
    ToolbarTitle(
        text = text,
        color = AppTheme.colors.darkSecondaryText,
        paddingValues = paddingValues,
        overflow = overflow,
        maxLines = maxLines
    )
}

/**
 * Differs from the dark variant only in its color, lightDefaultText.
 */
@Composable
fun LightToolbarTitle(
    text: String,
    paddingValues: PaddingValues,
    overflow: TextOverflow,
    maxLines: Int
) {
    ToolbarTitle(
        text = text,
        color = AppTheme.colors.lightDefaultText,
        paddingValues = paddingValues,
        overflow = overflow,
        maxLines = maxLines
    )
}

//region Helper Composables
@Composable
private fun ToolbarTitle(
    text: String,
    color: Color,
    paddingValues: PaddingValues,
    overflow: TextOverflow,
    maxLines: Int
) {
    // Size is fixed at 22.sp, which still scales with the user's font-size setting. maxLines must
    // be positive.
    Text(
        modifier = Modifier.padding(paddingValues),
        text = text,
        color = color,
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        overflow = overflow,
        maxLines = maxLines
    )
}
//endregion
