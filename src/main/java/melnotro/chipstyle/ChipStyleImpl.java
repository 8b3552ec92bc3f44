/*
 * Holds fixed chip styling values and serves each one to Compose as State. The values are the
 * shape, the border width and four colors. Each accessor opens a replaceable group, records trace
 * events only while tracing is on, wraps its field with rememberUpdatedState and then closes the
 * group. The returned State therefore always holds this instance's value; the enabled flag and the
 * interaction source are accepted but do not change it. The colors are stored as long values and
 * the border width as a float.
 */
package melnotro.chipstyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Dp;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

/**
 * Implementation of [ChipStyle].
 *
 * @param shape The shape of the chips
 * @param cursorColor The color of the cursor
 * @param borderWidth The width of the border
 * @param borderColor The border color
 * @param textColor The text color
 * @param backgroundColor The background color
 */
public final class ChipStyleImpl implements fortuna.core.compose.ui.chiptextfield.ChipStyle {
    /**
     * Colors are kept as long and the border width as float; equals, hashCode and toString pass
     * them to Color and Dp static calls instead of comparing or printing them directly.
     */
    public final Shape shape;
    public final long cursorColor;
    public final float borderWidth;
    public final long borderColor;
    public final long textColor;
    public final long backgroundColor;

    /**
     * Stores each argument as given, with no checks or conversion.
     */
    public ChipStyleImpl(Shape shape, long cursorColor, float borderWidth, long borderColor, long textColor, long backgroundColor) {
        this.shape = shape;
        this.cursorColor = cursorColor;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Extra overload taking a DefaultConstructorMarker, which it ignores; it forwards the same six
     * values to the main constructor.
     */
    public ChipStyleImpl(Shape shape, long cursorColor, float borderWidth, long borderColor, long textColor, long backgroundColor, DefaultConstructorMarker defaultConstructorMarker) {
        this(shape, cursorColor, borderWidth, borderColor, textColor, backgroundColor);
    }

    /**
     * Returns the stored shape as State whatever enabled and interactionSource are;
     * interactionSource must still be non-null or the check throws.
     */
    @Override
    public State<Shape> shape(boolean enabled, MutableInteractionSource interactionSource, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(interactionSource, "interactionSource");
        // The group key is one fixed integer per accessor, and the same integer is used for the
        // trace event; every startReplaceableGroup must meet its endReplaceableGroup before
        // returning.
        $composer.startReplaceableGroup(1189282082);
        // Both the trace start and the trace end are guarded by the same check, so events are
        // recorded in balanced pairs and only while a trace is running.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1189282082, $changed, -1, "fortuna.core.compose.ui.chiptextfield.ChipStyleImpl.shape (ChipStyle.kt:68)");
        }
        // rememberUpdatedState keeps one State object across recompositions and sets its value to
        // the current argument, so readers see this instance's shape.
        State<Shape> shapeState = SnapshotStateKt.rememberUpdatedState(this.shape, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return shapeState;
    }

    /**
     * Same pattern as shape, applied to the border width stored as a float.
     */
    @Override
    public State<Dp> borderWidth(boolean enabled, MutableInteractionSource interactionSource, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(interactionSource, "interactionSource");
        $composer.startReplaceableGroup(-1349285125);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1349285125, $changed, -1, "fortuna.core.compose.ui.chiptextfield.ChipStyleImpl.borderWidth (ChipStyle.kt:72)");
        }
        State<Dp> borderWidthState = SnapshotStateKt.rememberUpdatedState(Dp.m(this.borderWidth), $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return borderWidthState;
    }

    /**
     * Same pattern for the border color; enabled and interactionSource do not affect the value.
     */
    @Override
    public State<Color> borderColor(boolean enabled, MutableInteractionSource interactionSource, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(interactionSource, "interactionSource");
        $composer.startReplaceableGroup(-1697737064);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1697737064, $changed, -1, "fortuna.core.compose.ui.chiptextfield.ChipStyleImpl.borderColor (ChipStyle.kt:76)");
        }
        State<Color> borderColorState = SnapshotStateKt.rememberUpdatedState(Color.i(this.borderColor), $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return borderColorState;
    }

    /**
     * Same pattern for the text color, returned unchanged whether or not the chip is enabled.
     */
    @Override
    public State<Color> textColor(boolean enabled, MutableInteractionSource interactionSource, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(interactionSource, "interactionSource");
        $composer.startReplaceableGroup(1683484855);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1683484855, $changed, -1, "fortuna.core.compose.ui.chiptextfield.ChipStyleImpl.textColor (ChipStyle.kt:80)");
        }
        State<Color> textColorState = SnapshotStateKt.rememberUpdatedState(Color.i(this.textColor), $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return textColorState;
    }

    /**
     * Same pattern for the background color; one fixed value regardless of interaction state.
     */
    @Override
    public State<Color> backgroundColor(boolean enabled, MutableInteractionSource interactionSource, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter(interactionSource, "interactionSource");
        $composer.startReplaceableGroup(-1365132842);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1365132842, $changed, -1, "fortuna.core.compose.ui.chiptextfield.ChipStyleImpl.backgroundColor (ChipStyle.kt:87)");
        }
        State<Color> backgroundColorState = SnapshotStateKt.rememberUpdatedState(Color.i(this.backgroundColor), $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return backgroundColorState;
    }

    /**
     * Equal only when all six fields match, with shape compared by areEqual and the other five
     * through Color and Dp static calls.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChipStyleImpl)) {
            return false;
        }
        ChipStyleImpl chipStyle = (ChipStyleImpl) other;
        return Intrinsics.areEqual(this.shape, chipStyle.shape) && Color.o(this.cursorColor, chipStyle.cursorColor) && Dp.v(this.borderWidth, chipStyle.borderWidth) && Color.o(this.borderColor, chipStyle.borderColor) && Color.o(this.textColor, chipStyle.textColor) && Color.o(this.backgroundColor, chipStyle.backgroundColor);
    }

    public int hashCode() {
        // Folds the six fields with multiplier 31 in declaration order; for example, field hashes
        // of 1,0,0,0,0,0 give 31^5 = 28629151, and an overflow simply wraps.
        return (((((((((this.shape.hashCode() * 31) + Color.u(this.cursorColor)) * 31) + Dp.w(this.borderWidth)) * 31) + Color.u(this.borderColor)) * 31) + Color.u(this.textColor)) * 31) + Color.u(this.backgroundColor);
    }

    /**
     * Lists all six fields in declaration order, formatting every field except shape through Color
     * and Dp static calls.
     */
    public String toString() {
        return "ChipStyleImpl(shape=" + this.shape + ", cursorColor=" + Color.v(this.cursorColor) + ", borderWidth=" + Dp.x(this.borderWidth) + ", borderColor=" + Color.v(this.borderColor) + ", textColor=" + Color.v(this.textColor) + ", backgroundColor=" + Color.v(this.backgroundColor) + ")";
    }
}
