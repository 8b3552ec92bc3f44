package fortuna.core.compose.ui

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A ring of [total] steps with the first [progress] of them drawn in [foregroundColor] over the
 * full ring in [color], starting at the top and running clockwise.
 */
@Composable
fun ProgressCircle(
    modifier: Modifier = Modifier,
    progress: Int,
    total: Int,
    color: Color,
    foregroundColor: Color,
    strokeWidth: Dp = 4.dp,
) {
    Canvas(modifier = modifier) {
        val stroke = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
        val inset = strokeWidth.toPx() / 2
        val arcSize = androidx.compose.ui.geometry.Size(size.width - 2 * inset, size.height - 2 * inset)
        val topLeft = androidx.compose.ui.geometry.Offset(inset, inset)
        drawArc(color, 0f, 360f, false, topLeft, arcSize, style = stroke)
        // A total of zero draws only the background ring.
        val fraction = if (total > 0) progress.coerceIn(0, total).toFloat() / total else 0f
        drawArc(foregroundColor, -90f, 360f * fraction, false, topLeft, arcSize, style = stroke)
    }
}
