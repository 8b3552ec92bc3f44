package fortuna.core.odds.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.LayoutDirection
import fortuna.core.odds.presentation.OddChange
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.AndroidPath_androidKt
import androidx.compose.ui.graphics.Path
import melnotro.odds2.OddButtonState
import androidx.compose.ui.graphics.drawscope.DrawScope as e
import androidx.compose.ui.graphics.drawscope.DrawScope as f
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Dp

sealed class OddButtonBorder(
    val color: Long,
    val drawBlock: GraphicsLayerScope.() -> Unit,
    val contentDraw: f.() -> Unit
) {
    /**
     * There is no content drawing, so only drawBlock runs, with the fully rounded outline.
     */
    class NormalBorder(color: Long, val cornerRadius: Float, val elevation: Float) : OddButtonBorder(
        color = color,
        drawBlock = {
            g0(x0(elevation))
            c0(BorderOutlineProvider(state = OddChange.UNCHANGED, cornerRadius = x0(cornerRadius)))
            X(true)
        },
        contentDraw = { }
    )

    /**
     * The OddChange is fixed per subclass, so the outline in drawBlock and the triangle and stroke
     * in contentDraw always agree on which corner is square.
     */
    class DecreaseBorder(
        color: Long,
        cornerColor: Long,
        val cornerRadius: Float,
        val borderWidth: Float,
        val elevation: Float
    ) :
        OddButtonBorder(
            color = color,
            drawBlock = {
                g0(x0(elevation))
                c0(BorderOutlineProvider(state = OddChange.DECREASED, cornerRadius = x0(cornerRadius)))
                X(true)
            },
            contentDraw = {
                drawBorder(this, OddChange.DECREASED, color, cornerColor, cornerRadius, borderWidth)
            }
        )

    class IncreaseBorder(
        color: Long,
        cornerColor: Long,
        val cornerRadius: Float,
        val borderWidth: Float,
        val elevation: Float
    ) :
        OddButtonBorder(
            color = color,
            drawBlock = {
                g0(x0(elevation))
                c0(BorderOutlineProvider(state = OddChange.INCREASED, cornerRadius = x0(cornerRadius)))
                X(true)
            },
            contentDraw = {
                drawBorder(this, OddChange.INCREASED, color, cornerColor, cornerRadius, borderWidth)
            }
        )

    companion object {
        fun createBorder(
            state: OddButtonState,
            change: OddChange,
            selectedColor: Long,
            selectedCornerColor: Long,
            elevation: Float,
            increaseColor: Long,
            decreaseColor: Long,
            normalColor: Long
        ): OddButtonBorder {
            // Order matters. Disabled or locked wins over any change, and selection wins over the
            // plain change colors. A selected button whose odd went up therefore gets
            // selectedColor and selectedCornerColor, not increaseColor. A change other than
            // INCREASED or DECREASED falls through to NormalBorder with normalColor.
            return when {
                state.isDisabled || state.isLocked -> NormalBorder(
                    color = selectedColor,
                    cornerRadius = Dp.t(8f),
                    elevation = elevation
                )

                state.isSelected && change == OddChange.INCREASED -> IncreaseBorder(
                    color = selectedColor,
                    cornerColor = selectedCornerColor,
                    cornerRadius = Dp.t(8f),
                    borderWidth = Dp.t(2f),
                    elevation = elevation
                )

                state.isSelected && change == OddChange.DECREASED -> DecreaseBorder(
                    color = selectedColor,
                    cornerColor = selectedCornerColor,
                    cornerRadius = Dp.t(8f),
                    borderWidth = Dp.t(2f),
                    elevation = elevation
                )

                change == OddChange.INCREASED -> IncreaseBorder(
                    color = increaseColor,
                    cornerColor = increaseColor,
                    cornerRadius = Dp.t(8f),
                    borderWidth = Dp.t(2f),
                    elevation = elevation
                )

                change == OddChange.DECREASED -> DecreaseBorder(
                    color = decreaseColor,
                    cornerColor = decreaseColor,
                    cornerRadius = Dp.t(8f),
                    borderWidth = Dp.t(2f),
                    elevation = elevation
                )

                else -> NormalBorder(
                    color = normalColor,
                    cornerRadius = Dp.t(8f),
                    elevation = elevation
                )
            }
        }

        private fun drawBorder(
            drawScope: f,
            change: OddChange,
            color: Long,
            cornerColor: Long,
            cornerRadius: Float,
            borderWidth: Float
        ) {
            // The mask 52 leaves alpha, color filter and blend mode at their defaults
            if (change == OddChange.INCREASED) {
                // The triangle is filled before the outline is stroked, so the stroke lies on top
                // of its diagonal edge. Its legs are 1.5 times x0 of the radius, so with x0
                // returning 8 they are 12 long.
                e.l(
                    drawScope,
                    increaseArrow(
                        size = drawScope.b(),
                        cornerRadius = drawScope.x0(cornerRadius) * 1.5f
                    ),
                    cornerColor,
                    0f,
                    Fill.INSTANCE,
                    null,
                    0,
                    52,
                    null
                )
            }
            if (change == OddChange.DECREASED) {
                e.l(
                    drawScope,
                    decreaseArrow(
                        size = drawScope.b(),
                        cornerRadius = drawScope.x0(cornerRadius) * 1.5f
                    ),
                    cornerColor,
                    0f,
                    Fill.INSTANCE,
                    null,
                    0,
                    52,
                    null
                )
            }

            // This path is chosen by the same change as the triangle, so the square corner of the
            // outline meets the triangle. UNCHANGED or any other value gets normalPath and no
            // triangle.
            val path = when (change) {
                OddChange.INCREASED -> increasePath(size = drawScope.b(), cornerRadius = drawScope.x0(cornerRadius))
                OddChange.DECREASED -> decreasePath(size = drawScope.b(), cornerRadius = drawScope.x0(cornerRadius))
                else -> normalPath(size = drawScope.b(), cornerRadius = drawScope.x0(cornerRadius))
            }

            e.l(
                drawScope,
                path,
                color,
                0f,
                androidx.compose.ui.graphics.drawscope.Stroke(drawScope.x0(borderWidth)),
                null,
                0,
                52,
                null
            )
        }

        // Uses the same path builders as drawBorder, so the outline given to c0 has the same
        // square corner as the drawn stroke for that state. The packed size Long is passed
        // straight through.
        class BorderOutlineProvider(val state: OddChange, val cornerRadius: Float) : Shape {
            override fun a(size: Long, layoutDirection: LayoutDirection, density: androidx.compose.ui.unit.Density): Outline {
                val path = when (state) {
                    OddChange.INCREASED -> increasePath(size, cornerRadius)
                    OddChange.DECREASED -> decreasePath(size, cornerRadius)
                    else -> normalPath(size, cornerRadius)
                }
                return Outline.a(path)
            }
        }

        // Rectangle with all four corners rounded
        private fun normalPath(size: Long, cornerRadius: Float): Path = AndroidPath_androidKt.Path().apply {
            // The local value is twice the parameter. Each bounding box passed to androidx.compose.ui.geometry.Rect is
            // 2r wide, and each straight segment stops r from the edge. With r = 8 and a width of
            // 100, the boxes are 16 by 16 and the top edge runs to 92.
            val cornerRadius = 2 * cornerRadius
            reset()

            h(androidx.compose.ui.geometry.Rect(0f, 0f, cornerRadius, cornerRadius), 180f, 90f, false)
            p(androidx.compose.ui.geometry.Size.j(size) - cornerRadius / 2f, 0f)
            h(androidx.compose.ui.geometry.Rect(androidx.compose.ui.geometry.Size.j(size) - cornerRadius, 0f, androidx.compose.ui.geometry.Size.j(size), cornerRadius), 270f, 90f, false)
            p(androidx.compose.ui.geometry.Size.j(size), androidx.compose.ui.geometry.Size.g(size) - cornerRadius / 2f)
            h(
                androidx.compose.ui.geometry.Rect(
                    androidx.compose.ui.geometry.Size.j(size) - cornerRadius, androidx.compose.ui.geometry.Size.g(size) - cornerRadius,
                    androidx.compose.ui.geometry.Size.j(size), androidx.compose.ui.geometry.Size.g(size)
                ),
                0f,
                90f,
                false
            )
            p(cornerRadius / 2f, androidx.compose.ui.geometry.Size.g(size))
            h(androidx.compose.ui.geometry.Rect(0f, androidx.compose.ui.geometry.Size.g(size) - cornerRadius, cornerRadius, androidx.compose.ui.geometry.Size.g(size)), 90f, 90f, false)
            p(0f, cornerRadius / 2f)
            close()
        }

        // Rounded rectangle with a square bottom-right corner
        private fun decreasePath(size: Long, cornerRadius: Float): Path = AndroidPath_androidKt.Path().apply {
            // Doubled as in normalPath. After the top-right box the path goes straight down to the
            // bottom-right point, leaving that corner square for the triangle from decreaseArrow.
            val cornerRadius = 2 * cornerRadius
            reset()

            h(androidx.compose.ui.geometry.Rect(0f, 0f, cornerRadius, cornerRadius), 180f, 90f, false)
            p(androidx.compose.ui.geometry.Size.j(size) - cornerRadius / 2f, 0f)
            h(androidx.compose.ui.geometry.Rect(androidx.compose.ui.geometry.Size.j(size) - cornerRadius, 0f, androidx.compose.ui.geometry.Size.j(size), cornerRadius), 270f, 90f, false)
            p(androidx.compose.ui.geometry.Size.j(size), androidx.compose.ui.geometry.Size.g(size))
            p(cornerRadius / 2f, androidx.compose.ui.geometry.Size.g(size))
            h(androidx.compose.ui.geometry.Rect(0f, androidx.compose.ui.geometry.Size.g(size) - cornerRadius, cornerRadius, androidx.compose.ui.geometry.Size.g(size)), 90f, 90f, false)
            p(0f, cornerRadius / 2f)
            close()
        }

        // Rounded rectangle with a square top-right corner
        private fun increasePath(size: Long, cornerRadius: Float): Path = AndroidPath_androidKt.Path().apply {
            // Doubled as in normalPath. The top edge runs straight to the full width, leaving the
            // top-right corner square where increaseArrow draws.
            val cornerRadius = 2 * cornerRadius
            reset()

            h(androidx.compose.ui.geometry.Rect(0f, 0f, cornerRadius, cornerRadius), 180f, 90f, false)
            p(androidx.compose.ui.geometry.Size.j(size), 0f)
            p(androidx.compose.ui.geometry.Size.j(size), androidx.compose.ui.geometry.Size.g(size) - cornerRadius / 2f)
            h(
                androidx.compose.ui.geometry.Rect(
                    androidx.compose.ui.geometry.Size.j(size) - cornerRadius, androidx.compose.ui.geometry.Size.g(size) - cornerRadius,
                    androidx.compose.ui.geometry.Size.j(size), androidx.compose.ui.geometry.Size.g(size)
                ),
                0f,
                90f,
                false
            )
            p(cornerRadius / 2f, androidx.compose.ui.geometry.Size.g(size))
            h(androidx.compose.ui.geometry.Rect(0f, androidx.compose.ui.geometry.Size.g(size) - cornerRadius, cornerRadius, androidx.compose.ui.geometry.Size.g(size)), 90f, 90f, false)
            p(0f, cornerRadius / 2f)
            close()
        }

        // Triangle filling the top-right corner
        private fun increaseArrow(size: Long, cornerRadius: Float): Path = AndroidPath_androidKt.Path().apply {
            reset()
            // Three points: one on each edge, cornerRadius away from the corner, and the corner
            // itself.
            l(androidx.compose.ui.geometry.Size.j(size) - cornerRadius, 0f)
            p(androidx.compose.ui.geometry.Size.j(size), cornerRadius)
            p(androidx.compose.ui.geometry.Size.j(size), 0f)
            close()
        }

        // Triangle filling the bottom-right corner
        private fun decreaseArrow(size: Long, cornerRadius: Float): Path = AndroidPath_androidKt.Path().apply {
            reset()
            l(androidx.compose.ui.geometry.Size.j(size), androidx.compose.ui.geometry.Size.g(size) - cornerRadius)
            p(androidx.compose.ui.geometry.Size.j(size) - cornerRadius, androidx.compose.ui.geometry.Size.g(size))
            p(androidx.compose.ui.geometry.Size.j(size), androidx.compose.ui.geometry.Size.g(size))
            close()
        }

        fun updateBorder(
            border: OddButtonBorder,
            state: OddButtonState,
            selectedColor: Long,
            selectedCornerColor: Long,
            elevation: Float,
            increaseColor: Long,
            decreaseColor: Long,
            normalColor: Long
        ): OddButtonBorder {
            // The border kind comes from the existing border, not from a fresh OddChange, so a
            // button keeps its increase or decrease mark while its state changes. Only isDisabled
            // forces NormalBorder here, so a locked but enabled state keeps the kind it had. Every
            // branch builds a new border with the radius argument Dp.t(10f).
            return when {
                state.isDisabled -> NormalBorder(
                    color = selectedColor,
                    cornerRadius = Dp.t(10f),
                    elevation = elevation
                )

                state.isSelected && border is IncreaseBorder -> IncreaseBorder(
                    color = selectedColor,
                    cornerColor = selectedCornerColor,
                    cornerRadius = Dp.t(10f),
                    borderWidth = Dp.t(2f),
                    elevation = elevation
                )

                state.isSelected && border is DecreaseBorder -> DecreaseBorder(
                    color = selectedColor,
                    cornerColor = selectedCornerColor,
                    cornerRadius = Dp.t(10f),
                    borderWidth = Dp.t(2f),
                    elevation = elevation
                )

                border is IncreaseBorder -> IncreaseBorder(
                    color = increaseColor,
                    cornerColor = increaseColor,
                    cornerRadius = Dp.t(10f),
                    borderWidth = Dp.t(2f),
                    elevation = elevation
                )

                border is DecreaseBorder -> DecreaseBorder(
                    color = decreaseColor,
                    cornerColor = decreaseColor,
                    cornerRadius = Dp.t(10f),
                    borderWidth = Dp.t(2f),
                    elevation = elevation
                )

                else -> NormalBorder(
                    color = normalColor,
                    cornerRadius = Dp.t(10f),
                    elevation = elevation
                )
            }
        }
    }

}
