/*
 * Wraps the Material Button in one fixed frame shared by the buttons in this package: 8dp rounded
 * corners, a 1dp border in the theme's borderGrey, and 10dp horizontal by 6dp vertical padding.
 * Callers supply click handling, enabled state, elevation, colors and the row content;
 * FilterButton and SelectionButton pass only their own colors and content through it.
 */
package fortuna.feature.evlaFen.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fortuna.core.compose.theme.AppTheme

/**
 * Elevation defaults to null, so the button gets no elevation unless a caller passes one. The
 * interaction source is remembered per call site unless a caller provides its own.
 */
@Composable
fun EvlaFenButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    content: @Composable RowScope.() -> Unit,
) {
    // Shape, border and padding are not parameters, so every caller gets the same frame, and only
    // colors and content differ.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = RoundedCornerShape(8.dp),
        border =
            BorderStroke(
                width = 1.dp,
                color = AppTheme.colors.borderGrey,
            ),
        colors = colors,
        contentPadding =
            PaddingValues(
                start = 10.dp,
                top = 6.dp,
                end = 10.dp,
                bottom = 6.dp,
            ),
        content = content,
    )
}
