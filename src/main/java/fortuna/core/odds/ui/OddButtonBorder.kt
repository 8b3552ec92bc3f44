/*
 * Builds the border of an odds button in three kinds: a plain rounded border, and two that mark a
 * rising or falling odd with a square corner and a filled triangle at the top-right or
 * bottom-right. Each border carries two lambdas. drawBlock sets the shadow elevation, a clip and
 * the outline shape on a graphics layer, and contentDraw fills the corner triangle and strokes the
 * border in a DrawScope. createBorder picks the kind and colors from the button state and an
 * OddChange, and updateBorder rebuilds a border for a new state while keeping the kind the old
 * border had. The outline and the stroke come from the same private path builders, with dp sizes
 * scaled by the current density.
 */
package fortuna.core.odds.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.LayoutDirection
import fortuna.core.odds.presentation.OddChange
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import melnotro.odds2.OddButtonState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Dp

/**
 * color and the corner colors are turned into Compose colors with Color(value.toULong()), so the
 * Long must hold a packed Compose Color value, such as Color.value, not a plain ARGB int. All
 * three properties are vals fixed at construction, so a border that needs to change is replaced by
 * a new instance, as createBorder and updateBorder do.
 */
sealed class OddButtonBorder(
    val color: Long,
    val drawBlock: GraphicsLayerScope.() -> Unit,
    val contentDraw: DrawScope.() -> Unit
) {
    /**
     * contentDraw is empty, so no stroke is drawn and color is only carried in the field. The look
     * comes from the shadow and the clip to a shape with all four corners rounded. elevation and
     * cornerRadius are in dp and are multiplied by the layer's density.
     */
    class NormalBorder(color: Long, val cornerRadius: Float, val elevation: Float) : OddButtonBorder(
        color = color,
        drawBlock = {
            shadowElevation = elevation * density
            shape = BorderOutlineProvider(state = OddChange.UNCHANGED, cornerRadius = cornerRadius * density)
            clip = true
        },
        contentDraw = { }
    )

    /**
     * cornerColor fills the bottom-right triangle and color strokes the outline. Both the layer
     * shape and the drawn border use the DECREASED path, so their square corner falls in the same
     * place.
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
                shadowElevation = elevation * density
                shape = BorderOutlineProvider(state = OddChange.DECREASED, cornerRadius = cornerRadius * density)
                clip = true
            },
            contentDraw = {
                drawBorder(this, OddChange.DECREASED, color, cornerColor, cornerRadius, borderWidth)
            }
        )

    /**
     * Mirror of DecreaseBorder, with the square corner and the triangle at the top-right and the
     * INCREASED outline for both the layer and the stroke.
     */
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
                shadowElevation = elevation * density
                shape = BorderOutlineProvider(state = OddChange.INCREASED, cornerRadius = cornerRadius * density)
                clip = true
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
            // Branch order sets precedence, so a disabled or locked button gets NormalBorder even
            // when its odd changed. For example, a selected, enabled button with INCREASED skips
            // the first branch and gets IncreaseBorder with selectedColor for the stroke and
            // selectedCornerColor for the triangle.
            return when {
                // This border uses selectedColor, not normalColor. A selected button whose odd is
                // unchanged falls through to the last branch and gets normalColor.
                state.isDisabled || state.isLocked -> NormalBorder(
                    color = selectedColor,
                    cornerRadius = (8f),
                    elevation = elevation
                )

                // Disabled and locked states were taken above, so from here on the button is
                // enabled and unlocked.
                state.isSelected && change == OddChange.INCREASED -> IncreaseBorder(
                    color = selectedColor,
                    cornerColor = selectedCornerColor,
                    cornerRadius = (8f),
                    borderWidth = (2f),
                    elevation = elevation
                )

                state.isSelected && change == OddChange.DECREASED -> DecreaseBorder(
                    color = selectedColor,
                    cornerColor = selectedCornerColor,
                    cornerRadius = (8f),
                    borderWidth = (2f),
                    elevation = elevation
                )

                // An unselected change uses one color for both the stroke and the triangle.
                change == OddChange.INCREASED -> IncreaseBorder(
                    color = increaseColor,
                    cornerColor = increaseColor,
                    cornerRadius = (8f),
                    borderWidth = (2f),
                    elevation = elevation
                )

                change == OddChange.DECREASED -> DecreaseBorder(
                    color = decreaseColor,
                    cornerColor = decreaseColor,
                    cornerRadius = (8f),
                    borderWidth = (2f),
                    elevation = elevation
                )

                else -> NormalBorder(
                    color = normalColor,
                    cornerRadius = (8f),
                    elevation = elevation
                )
            }
        }

        // Called only from the contentDraw lambdas of IncreaseBorder and DecreaseBorder, with dp
        // values. It scales cornerRadius and borderWidth by the scope's density, fills the
        // triangle for the change, then strokes the outline with the matching square corner.
        private fun drawBorder(
            drawScope: DrawScope,
            change: OddChange,
            color: Long,
            cornerColor: Long,
            cornerRadius: Float,
            borderWidth: Float
        ) {
            // Alpha, color filter and blend mode stay at their defaults
            if (change == OddChange.INCREASED) {
                // The triangle is filled before the outline is stroked, so the stroke lies on top
                // of its diagonal edge. Its legs are 1.5 times the corner radius, so with a
                // radius of 8 they are 12 long.
                drawScope.drawPath(
                    increaseArrow(
                        size = drawScope.size,
                        cornerRadius = (drawScope.density * cornerRadius) * 1.5f
                    ),
                    Color(cornerColor.toULong()),
                    style = Fill,
                )
            }
            if (change == OddChange.DECREASED) {
                // Same triangle placed at the bottom-right. The two checks exclude each other, so
                // at most one triangle is drawn.
                drawScope.drawPath(
                    decreaseArrow(
                        size = drawScope.size,
                        cornerRadius = (drawScope.density * cornerRadius) * 1.5f
                    ),
                    Color(cornerColor.toULong()),
                    style = Fill,
                )
            }

            // The arc radius is density times cornerRadius. For example, a radius of 8 at density
            // 2 gives 16 pixels.
            val path = when (change) {
                OddChange.INCREASED -> increasePath(size = drawScope.size, cornerRadius = (drawScope.density * cornerRadius))
                OddChange.DECREASED -> decreasePath(size = drawScope.size, cornerRadius = (drawScope.density * cornerRadius))
                else -> normalPath(size = drawScope.size, cornerRadius = (drawScope.density * cornerRadius))
            }

            // The stroke width is borderWidth scaled to pixels, so 2 at density 2.5 gives 5
            // pixels.
            drawScope.drawPath(
                path,
                Color(color.toULong()),
                style = androidx.compose.ui.graphics.drawscope.Stroke((drawScope.density * borderWidth)),
            )
        }

        // Uses the same path builders as drawBorder, so the outline given to the layer has the same
        // square corner as the drawn stroke for that state. The packed size Long is passed
        // straight through.
        class BorderOutlineProvider(val state: OddChange, val cornerRadius: Float) : Shape {
            /**
             * cornerRadius already holds pixels, because drawBlock passes cornerRadius * density.
             * It is used as is, and the density argument plays no part.
             */
            override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: androidx.compose.ui.unit.Density): Outline {
                val path = when (state) {
                    OddChange.INCREASED -> increasePath(size, cornerRadius)
                    OddChange.DECREASED -> decreasePath(size, cornerRadius)
                    else -> normalPath(size, cornerRadius)
                }
                return Outline.Generic(path)
            }
        }

        // Rectangle with all four corners rounded
        private fun normalPath(size: Size, cornerRadius: Float): Path = Path().apply {
            // The local value is twice the parameter. Each bounding box passed to androidx.compose.ui.geometry.Rect is
            // 2r wide, and each straight segment stops r from the edge. With r = 8 and a width of
            // 100, the boxes are 16 by 16 and the top edge runs to 92.
            val cornerRadius = 2 * cornerRadius
            reset()

            // With r as the parameter, the top-left arc sweeps from 180 to 270 degrees, from (0,
            // r) on the left edge to (r, 0) on the top edge. Each following lineTo ends exactly
            // where the next arc starts, so the contour has no jumps.
            arcTo(androidx.compose.ui.geometry.Rect(0f, 0f, cornerRadius, cornerRadius), 180f, 90f, false)
            lineTo(size.width - cornerRadius / 2f, 0f)
            // This arc starts at 270 degrees, the top middle of its box, at (width - r, 0), where
            // the line above ended. It ends at (width, r).
            arcTo(androidx.compose.ui.geometry.Rect(size.width - cornerRadius, 0f, size.width, cornerRadius), 270f, 90f, false)
            lineTo(size.width, size.height - cornerRadius / 2f)
            // The bottom-right arc runs from 0 to 90 degrees, from (width, height - r) to (width -
            // r, height).
            arcTo(
                androidx.compose.ui.geometry.Rect(
                    size.width - cornerRadius, size.height - cornerRadius,
                    size.width, size.height
                ),
                0f,
                90f,
                false
            )
            lineTo(cornerRadius / 2f, size.height)
            // The bottom-left arc runs from 90 to 180 degrees and ends at (0, height - r). The
            // last line and close() bring the contour back to (0, r).
            arcTo(androidx.compose.ui.geometry.Rect(0f, size.height - cornerRadius, cornerRadius, size.height), 90f, 90f, false)
            lineTo(0f, cornerRadius / 2f)
            close()
        }

        // Rounded rectangle with a square bottom-right corner
        private fun decreasePath(size: Size, cornerRadius: Float): Path = Path().apply {
            val cornerRadius = 2 * cornerRadius
            reset()

            arcTo(androidx.compose.ui.geometry.Rect(0f, 0f, cornerRadius, cornerRadius), 180f, 90f, false)
            lineTo(size.width - cornerRadius / 2f, 0f)
            arcTo(androidx.compose.ui.geometry.Rect(size.width - cornerRadius, 0f, size.width, cornerRadius), 270f, 90f, false)
            // After the top-right arc ends at (width, r), the right edge runs straight into the
            // corner and on along the bottom. This leaves the bottom-right corner square, where
            // decreaseArrow's triangle sits.
            lineTo(size.width, size.height)
            lineTo(cornerRadius / 2f, size.height)
            arcTo(androidx.compose.ui.geometry.Rect(0f, size.height - cornerRadius, cornerRadius, size.height), 90f, 90f, false)
            lineTo(0f, cornerRadius / 2f)
            close()
        }

        // Rounded rectangle with a square top-right corner
        private fun increasePath(size: Size, cornerRadius: Float): Path = Path().apply {
            val cornerRadius = 2 * cornerRadius
            reset()

            arcTo(androidx.compose.ui.geometry.Rect(0f, 0f, cornerRadius, cornerRadius), 180f, 90f, false)
            // The top edge runs straight into the corner and then down the right edge, so the
            // top-right corner is square. For a 100 by 40 button with r = 8, the right edge goes
            // from (100, 0) to (100, 32).
            lineTo(size.width, 0f)
            lineTo(size.width, size.height - cornerRadius / 2f)
            arcTo(
                androidx.compose.ui.geometry.Rect(
                    size.width - cornerRadius, size.height - cornerRadius,
                    size.width, size.height
                ),
                0f,
                90f,
                false
            )
            lineTo(cornerRadius / 2f, size.height)
            arcTo(androidx.compose.ui.geometry.Rect(0f, size.height - cornerRadius, cornerRadius, size.height), 90f, 90f, false)
            lineTo(0f, cornerRadius / 2f)
            close()
        }

        // Triangle filling the top-right corner
        private fun increaseArrow(size: Size, cornerRadius: Float): Path = Path().apply {
            reset()
            // The triangle has legs of length cornerRadius along the top and right edges, and here
            // the value is used as the leg without doubling. With a leg of 24 on a 100-wide
            // button, its corners are (76, 0), (100, 24) and (100, 0).
            moveTo(size.width - cornerRadius, 0f)
            lineTo(size.width, cornerRadius)
            lineTo(size.width, 0f)
            close()
        }

        // Triangle filling the bottom-right corner
        private fun decreaseArrow(size: Size, cornerRadius: Float): Path = Path().apply {
            reset()
            // With a leg of 24 on a 100 by 40 button, the corners are (100, 16), (76, 40) and
            // (100, 40).
            moveTo(size.width, size.height - cornerRadius)
            lineTo(size.width - cornerRadius, size.height)
            lineTo(size.width, size.height)
            close()
        }

        // Every branch here uses a radius of 10, while createBorder uses 8, so an updated border
        // has larger corners. At density 2 the arc radius goes from 16 to 20 pixels and the
        // triangle legs from 24 to 30.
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
            // branch builds a new border with the radius argument (10f).
            return when {
                state.isDisabled -> NormalBorder(
                    color = selectedColor,
                    cornerRadius = (10f),
                    elevation = elevation
                )

                state.isSelected && border is IncreaseBorder -> IncreaseBorder(
                    color = selectedColor,
                    cornerColor = selectedCornerColor,
                    cornerRadius = (10f),
                    borderWidth = (2f),
                    elevation = elevation
                )

                state.isSelected && border is DecreaseBorder -> DecreaseBorder(
                    color = selectedColor,
                    cornerColor = selectedCornerColor,
                    cornerRadius = (10f),
                    borderWidth = (2f),
                    elevation = elevation
                )

                // Only the old border's type is read, never its colors. An unselected marked
                // border therefore gets the change color for both the stroke and the triangle.
                border is IncreaseBorder -> IncreaseBorder(
                    color = increaseColor,
                    cornerColor = increaseColor,
                    cornerRadius = (10f),
                    borderWidth = (2f),
                    elevation = elevation
                )

                // A NormalBorder is neither marked kind, so it reaches the last branch and gets
                // normalColor, whether the button is selected or not.
                border is DecreaseBorder -> DecreaseBorder(
                    color = decreaseColor,
                    cornerColor = decreaseColor,
                    cornerRadius = (10f),
                    borderWidth = (2f),
                    elevation = elevation
                )

                else -> NormalBorder(
                    color = normalColor,
                    cornerRadius = (10f),
                    elevation = elevation
                )
            }
        }
    }

}
