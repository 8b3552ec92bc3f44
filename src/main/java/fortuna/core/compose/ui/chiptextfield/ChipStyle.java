/*
 * Describes how a chip in the chip text field is drawn: each style method takes the enabled flag
 * and the chip's interaction source and returns a Compose State, so callers read the current value
 * during composition and are recomposed when it changes. The companion's createDefault builds a
 * ChipStyleImpl from six values. It fills each value the caller left out from the theme or from a
 * fixed default, and it must run inside composition because it reads MaterialTheme through the
 * passed Composer.
 */
package fortuna.core.compose.ui.chiptextfield;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import melnotro.chipstyle.ChipStyleImpl;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.MaterialTheme;
import melnotro.shape.CommonShapes;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Dp;

public interface ChipStyle {
    /**
     * Static handle on the companion singleton, so Java callers reach createDefault as
     * ChipStyle.Companion.createDefault.
     */
    public static final Companion Companion = ChipStyle.Companion.INSTANCE;

    public final class Companion {

        public static final Companion INSTANCE = new Companion();

        // Bits of defaultsMask mark the arguments that take their default value.
        public final ChipStyle createDefault(Shape shape, long backgroundColor, float borderWidth, long borderColor, long contentColor, long overlayColor, Composer composer, int changed, int defaultsMask) {
            // Opens a replaceable group that endReplaceableGroup closes just before the return;
            // every path through the method passes both calls, which keeps the Composer's group
            // stack balanced.
            composer.startReplaceableGroup(1261825412);
            // Bit mapping: 1 shape, 2 background, 4 border width, 8 border color, 16 content
            // color, 32 overlay; for example a mask of 5 defaults the shape and border width and
            // takes the other four values from the arguments.
            Shape resolvedShape = (defaultsMask & 1) != 0 ? CommonShapes.defaultShape() : shape;
            long resolvedBackgroundColor = (defaultsMask & 2) != 0 ? MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).h() : backgroundColor;
            float resolvedBorderWidth = (defaultsMask & 4) != 0 ? Dp.t(1) : borderWidth;
            // Border and content colors both default to c() of the theme colors, so with mask bits
            // 8 and 16 set they come out equal.
            long resolvedBorderColor = (defaultsMask & 8) != 0 ? MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).c() : borderColor;
            long resolvedContentColor = (defaultsMask & 16) != 0 ? MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).c() : contentColor;
            long resolvedOverlayColor = (defaultsMask & 32) != 0 ? Color.Companion.f() : overlayColor;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1261825412, changed, -1, "fortuna.core.compose.ui.chiptextfield.ChipStyle.Companion.default (ChipStyle.kt:38)");
            }
            ChipStyle defaultChipStyle = new ChipStyleImpl(resolvedShape, resolvedBackgroundColor, resolvedBorderWidth, resolvedBorderColor, resolvedContentColor, resolvedOverlayColor, null);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceableGroup();
            return defaultChipStyle;
        }
    }

    State<Color> backgroundColor(boolean enabled, MutableInteractionSource interactionSource, Composer composer, int changed);

    State<Color> borderColor(boolean enabled, MutableInteractionSource interactionSource, Composer composer, int changed);

    State<Dp> borderWidth(boolean enabled, MutableInteractionSource interactionSource, Composer composer, int changed);

    State<Color> contentColor(boolean enabled, MutableInteractionSource interactionSource, Composer composer, int changed);

    State<Shape> shape(boolean enabled, MutableInteractionSource interactionSource, Composer composer, int changed);
}
