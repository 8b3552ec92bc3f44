package fortuna.core.compose.ui

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * A ring: the whole circle in [color], and [progress] of [total] drawn over it in [foregroundColor]
 * clockwise from the top.
 */
@Composable
fun ProgressCircle(
    modifier: Modifier = Modifier,
    progress: Int,
    total: Int,
    color: Color,
    foregroundColor: Color,
    strokeWidth: Dp,
) {
    Canvas(modifier = modifier) {
        val stroke = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
        drawArc(color = color, startAngle = 0f, sweepAngle = 360f, useCenter = false, style = stroke)
        val fraction = if (total > 0) progress.coerceIn(0, total).toFloat() / total else 0f
        drawArc(color = foregroundColor, startAngle = -90f, sweepAngle = 360f * fraction, useCenter = false, style = stroke)
    }
}
