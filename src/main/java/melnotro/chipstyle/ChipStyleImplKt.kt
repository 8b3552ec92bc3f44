package melnotro.chipstyle

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import fortuna.core.compose.ui.chiptextfield.ChipStyle

/**
 * Implementation of [ChipStyle]: the same values whatever the enabled state. Written in Kotlin
 * because its accessors are composable and hand out Color and Dp values; ChipStyleImpl.java is
 * the decompiled form.
 *
 * @param shape The shape of the chips
 * @param cursorColor The color of the cursor
 * @param borderWidth The width of the border
 * @param borderColor The border color
 * @param textColor The text color
 * @param backgroundColor The background color
 */
class ChipStyleImpl(
    val shape: Shape,
    val cursorColor: Color,
    val borderWidth: Dp,
    val borderColor: Color,
    val textColor: Color,
    val backgroundColor: Color,
) : ChipStyle {
    @Composable
    override fun shape(enabled: Boolean, interactionSource: MutableInteractionSource): State<Shape> = rememberUpdatedState(shape)

    @Composable
    override fun borderWidth(enabled: Boolean, interactionSource: MutableInteractionSource): State<Dp> = rememberUpdatedState(borderWidth)

    @Composable
    override fun borderColor(enabled: Boolean, interactionSource: MutableInteractionSource): State<Color> = rememberUpdatedState(borderColor)

    @Composable
    override fun textColor(enabled: Boolean, interactionSource: MutableInteractionSource): State<Color> = rememberUpdatedState(textColor)

    @Composable
    override fun backgroundColor(enabled: Boolean, interactionSource: MutableInteractionSource): State<Color> = rememberUpdatedState(backgroundColor)
}
