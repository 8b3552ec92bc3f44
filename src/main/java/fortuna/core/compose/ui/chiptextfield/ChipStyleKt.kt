package fortuna.core.compose.ui.chiptextfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import melnotro.chipstyle.ChipStyleImpl

/**
 * Appearance of a chip. Each accessor receives the enabled flag and the interaction source, so an
 * implementation may return different values for each state. Written in Kotlin because the
 * accessors are composable; ChipStyle.java is the decompiled form.
 */
@Stable
interface ChipStyle {
    @Composable
    fun shape(enabled: Boolean, interactionSource: MutableInteractionSource): State<Shape>

    @Composable
    fun borderWidth(enabled: Boolean, interactionSource: MutableInteractionSource): State<Dp>

    @Composable
    fun borderColor(enabled: Boolean, interactionSource: MutableInteractionSource): State<Color>

    @Composable
    fun textColor(enabled: Boolean, interactionSource: MutableInteractionSource): State<Color>

    @Composable
    fun backgroundColor(enabled: Boolean, interactionSource: MutableInteractionSource): State<Color>

    companion object {
        /**
         * The style FortunaChipTextView asks for: its shape, chip background, icon (cursor) and
         * text colours, with a 1dp border in the text colour unless given.
         */
        @Composable
        fun default(
            shape: Shape = RoundedCornerShape(8.dp),
            backgroundColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
            iconColor: Color = MaterialTheme.colors.primary,
            textColor: Color = MaterialTheme.colors.onSurface,
            borderWidth: Dp = 1.dp,
            borderColor: Color = Color.Transparent,
        ): ChipStyle = ChipStyleImpl(shape, iconColor, borderWidth, borderColor, textColor, backgroundColor)
    }
}
