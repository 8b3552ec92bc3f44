/*
 * Two Modifier extensions paint shadows through the framework Paint beneath Compose's canvas.
 * circleShadow draws a filled, shadow-layered circle behind the content. innerShadow draws the
 * content first, then composites a darkened, partly erased layer over it. Both run only inside
 * draw lambdas, so they recompute on every draw and keep no state between frames.
 */
package fortuna.core.compose.ui

import android.graphics.BlurMaskFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * size is used as the circle's radius around the layout center, so size = 24.dp draws a circle 48
 * dp wide whatever the node's own bounds are.
 */
fun Modifier.circleShadow(
    size: Dp,
    color: Color = Color.Black,
    alpha: Float = 1f,
    shadowBlurRadius: Dp = 0.dp,
): Modifier = this.drawBehind {
    val colorArgb = color.copy(alpha = alpha).toArgb()
    val blurRadiusPx = shadowBlurRadius.toPx()
    val circlePx = size.toPx()

    drawIntoCanvas { canvas ->
        val paint = Paint()
        paint.asFrameworkPaint().apply {
            this.color = colorArgb
            // The shadow has no offset and uses the fill color, so it only spreads past the
            // circle's edge; with a blur radius of 0 the framework removes the shadow layer.
            setShadowLayer(
                blurRadiusPx,
                0F,
                0F,
                colorArgb,
            )
        }

        canvas.drawCircle(
            Offset(center.x, center.y),
            circlePx,
            paint,
        )
    }
}

// Darkens the whole area, then cuts out a blurred, offset and shrunk rounded rect (DST_OUT)
@Suppress("LongParameterList", "EmptyFunctionBlock")
fun Modifier.innerShadow(
    cornersRadius: Dp = 0.dp,
    spread: Dp = 0.dp,
    blur: Dp = 0.dp,
    alpha: Float = 0.3f,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp
) = this.drawWithContent {
    // Content is drawn before the layer, so the shadow ends up on top of it.
    this@drawWithContent.drawContent()
    val rect = Rect(Offset.Zero, size)
    val paint = Paint().apply {
        color = Color.Black
        isAntiAlias = true
        this.alpha = alpha
    }

    drawIntoCanvas { canvas ->
        canvas.saveLayer(rect, paint)
        canvas.drawRoundRect(
            rect.left,
            rect.top,
            rect.right,
            rect.bottom,
            cornersRadius.toPx(),
            cornersRadius.toPx(),
            paint
        )
        paint.asFrameworkPaint().apply {
            // DST_OUT erases the layer wherever the next shape draws, leaving black only outside
            // the inner rounded rect, which forms the shadow band.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            if (blur.toPx() > 0) {
                maskFilter = BlurMaskFilter(blur.toPx(), BlurMaskFilter.Blur.NORMAL)
            }
        }
        // Only a positive offset moves the left or top edge, and only a negative one moves the
        // right or bottom edge; offsetX = 4.dp on a 100 px box at density 1 gives a hole from 4 to
        // 100, so the shadow shows on the left.
        val left =
            if (offsetX > 0.dp) rect.left + offsetX.toPx() else rect.left
        val top =
            if (offsetY > 0.dp) rect.top + offsetY.toPx() else rect.top
        val right =
            if (offsetX < 0.dp) rect.right + offsetX.toPx() else rect.right
        val bottom =
            if (offsetY < 0.dp) rect.bottom + offsetY.toPx() else rect.bottom

        paint.color = Color.Black
        // spread insets each side by half its value, so spread = 8.dp at density 1 shrinks the
        // hole by 4 px per side.
        canvas.drawRoundRect(
            left + spread.toPx() / 2,
            top + spread.toPx() / 2,
            right - spread.toPx() / 2,
            bottom - spread.toPx() / 2,
            cornersRadius.toPx(),
            cornersRadius.toPx(),
            paint
        )

        paint.asFrameworkPaint().apply {
            xfermode = null
            maskFilter = null
        }
        // restore composites the carved layer back over the content using the paint that was
        // passed to saveLayer.
        canvas.restore()
    }
}
