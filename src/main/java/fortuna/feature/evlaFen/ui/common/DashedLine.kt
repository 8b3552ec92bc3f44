/*
 * Draws a horizontal dashed line on a 1dp-high, full-width canvas, using the theme's divider
 * colour by default.
 */
package fortuna.feature.evlaFen.ui.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.dp
import fortuna.core.compose.theme.AppTheme

@Composable
fun DashedLine(color: Color = AppTheme.colors.divider) {
    // The intervals are raw pixels: a 20px dash, then a 10px gap, repeating from phase 0.
    val pathEffect = PathEffect.dashPathEffect(
        intervals = floatArrayOf(20f, 10f),
        phase = 0f,
    )
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp),
    ) {
        // The line is inset 20px at each end. For example, on a 400px-wide canvas it runs from
        // x=20 to x=380, which is 360px or twelve 30px dash-and-gap cycles.
        val startOffset = Offset(20f, 0f)
        val endOffset = Offset(size.width - 20, 0f)
        drawLine(
            color = color,
            start = startOffset,
            end = endOffset,
            strokeWidth = 3.0f,
            pathEffect = pathEffect,
        )
    }
}
