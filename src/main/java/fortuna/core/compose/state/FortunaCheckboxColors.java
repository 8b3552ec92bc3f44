/*
 * Supplies the colours a Compose Material checkbox draws with, picking from eleven stored colours
 * by enabled flag and toggle state. The constructor fills the colours and two fixed durations.
 * Each of the three overridden methods picks one colour for the given state and returns it as
 * Compose State. The checkmark colour is always animated toward the chosen value, and box and
 * border colours are animated only when enabled, with a duration that depends on whether the state
 * is Off. The companion builds the default set from the theme's primary and onPrimary colours.
 */
package fortuna.core.compose.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.state.ToggleableState;

import androidx.compose.ui.graphics.Color;
import melnotro.theme.FortunaTheme;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FortunaCheckboxColors implements androidx.compose.material.CheckboxColors {
    public static final Companion Companion = new Companion(null);

    /**
     * The six enabled colours are filled positionally from the first six constructor arguments.
     */
    public final long checkedCheckmarkColor;
    public final long uncheckedCheckmarkColor;
    public final long checkedBoxColor;
    public final long uncheckedBoxColor;
    public final long checkedBorderColor;
    public final long uncheckedBorderColor;
    /**
     * These are the five disabled colours. The defaulting constructor swaps in one library value
     * for each whose mask bit is set.
     */
    public final long disabledBorderColor;
    public final long disabledIndeterminateBorderColor;
    public final long disabledCheckedBoxColor;
    public final long disabledUncheckedBoxColor;
    public final long disabledIndeterminateBoxColor;
    /**
     * These durations go to the animation spec: 50 when the target state is On or Indeterminate,
     * 100 when it is Off. The constructor always sets them and never takes them from arguments.
     */
    public final int checkedAnimationDuration;
    public final int uncheckedAnimationDuration;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Reads the theme colours six times and maps them by position. The checkmark is onPrimary
         * in both states, the box is primary when checked and onPrimary when unchecked, and the
         * border is primary when checked and onPrimary when unchecked.
         */
        public final FortunaCheckboxColors defaultColors(Composer composer, int i) {
            composer.x(-729691407);
            if (ComposerKt.O()) {
                ComposerKt.Z(-729691407, i, -1, "fortuna.core.compose.ui.FortunaCheckboxColors.Companion.getDefault (FortunaCheckboxColors.kt:94)");
            }
            FortunaTheme theme = FortunaTheme.INSTANCE;
            long onPrimary = theme.getColors(composer, 6).getOnPrimary();
            long onPrimary1 = theme.getColors(composer, 6).getOnPrimary();
            long primary = theme.getColors(composer, 6).getPrimary();
            long primary1 = theme.getColors(composer, 6).getPrimary();
            long onPrimary2 = theme.getColors(composer, 6).getOnPrimary();
            long onPrimary3 = theme.getColors(composer, 6).getOnPrimary();
            // Mask 1984 leaves the five disabled colours to their defaults.
            FortunaCheckboxColors fortunaCheckboxColors = new FortunaCheckboxColors(onPrimary, onPrimary1, primary1, onPrimary3, primary, onPrimary2, 0L, 0L, 0L, 0L, 0L, 1984, null);
            if (ComposerKt.O()) {
                ComposerKt.Y();
            }
            composer.O();
            return fortunaCheckboxColors;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public FortunaCheckboxColors(long j2, long j3, long j4, long j5, long j6, long j7, long j8, long j9, long j10, long j11, long j12, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 0x40, 0x80, 0x100, 0x200 and 0x400 stand for j8 to j12 in that order, and a clear
        // bit keeps the passed value. 1984 is 64+128+256+512+1024, which sets all five.
        this(j2, j3, j4, j5, j6, j7, (i & 0x40) != 0 ? Color.Companion.h() : j8, (i & 0x80) != 0 ? Color.Companion.h() : j9,
                (i & 0x100) != 0 ? Color.Companion.h() : j10, (i & 0x200) != 0 ? Color.Companion.h() : j11, (i & 0x400) != 0 ? Color.Companion.h() : j12,
                null);
    }

    public FortunaCheckboxColors(long j2, long j3, long j4, long j5, long j6, long j7, long j8, long j9, long j10, long j11, long j12, DefaultConstructorMarker defaultConstructorMarker) {
        // Drops the marker and forwards all eleven colours unchanged.
        this(j2, j3, j4, j5, j6, j7, j8, j9, j10, j11, j12);
    }

    public FortunaCheckboxColors(long j2, long j3, long j4, long j5, long j6, long j7, long j8, long j9, long j10, long j11, long j12) {
        this.checkedCheckmarkColor = j2;
        this.uncheckedCheckmarkColor = j3;
        this.checkedBoxColor = j4;
        this.uncheckedBoxColor = j5;
        this.checkedBorderColor = j6;
        this.uncheckedBorderColor = j7;
        this.disabledBorderColor = j8;
        this.disabledIndeterminateBorderColor = j9;
        this.disabledCheckedBoxColor = j10;
        this.disabledUncheckedBoxColor = j11;
        this.disabledIndeterminateBoxColor = j12;
        this.checkedAnimationDuration = 50;
        this.uncheckedAnimationDuration = 100;
    }

    /**
     * Only Off selects the unchecked checkmark colour, while On and Indeterminate both use the
     * checked one. The result is animated whether or not the checkbox is enabled, with duration
     * 100 for Off and 50 otherwise. The state must be non-null.
     */
    @Override
    public State<Color> a(ToggleableState toggleableState, Composer composer, int i2) {
        Intrinsics.checkNotNullParameter(toggleableState, "state");
        composer.x(-224148238);
        if (ComposerKt.O()) {
            ComposerKt.Z(-224148238, i2, -1, "fortuna.core.compose.ui.FortunaCheckboxColors.checkmarkColor (FortunaCheckboxColors.kt:32)");
        }
        ToggleableState off = ToggleableState.Off;
        State<Color> k0 = androidx.compose.animation.SingleValueAnimationKt.c(toggleableState == off ? this.uncheckedCheckmarkColor : this.checkedCheckmarkColor,
                androidx.compose.animation.core.AnimationSpecKt.k(toggleableState == off ? this.uncheckedAnimationDuration : this.checkedAnimationDuration, 0, null, 6, null),
                null, null, composer, 0, 12);
        if (ComposerKt.O()) {
            ComposerKt.Y();
        }
        composer.O();
        return k0;
    }

    @Override
    public State<Color> b(boolean z, ToggleableState toggleableState, Composer composer, int i2) {
        Intrinsics.checkNotNullParameter(toggleableState, "state");
        composer.x(391317883);
        if (ComposerKt.O()) {
            ComposerKt.Z(391317883, i2, -1, "fortuna.core.compose.ui.FortunaCheckboxColors.borderColor (FortunaCheckboxColors.kt:69)");
        }
        // When enabled, On and Indeterminate share the checked border and Off uses the unchecked
        // one. When disabled, On and Off share one border and only Indeterminate has its own. The
        // default branches cannot run for the three listed states, and null was already rejected.
        long color;
        if (z) {
            switch (toggleableState) {
                case On:
                case Indeterminate:
                    color = this.checkedBorderColor;
                    break;
                case Off:
                    color = this.uncheckedBorderColor;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            switch (toggleableState) {
                case On:
                case Off:
                    color = this.disabledBorderColor;
                    break;
                case Indeterminate:
                    color = this.disabledIndeterminateBorderColor;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        State k0;
        // Only enabled borders animate, and a disabled border is handed back through
        // rememberUpdatedState with no animation. Each branch has its own paired composer calls
        // with a distinct integer, and these should stay paired and distinct.
        if (z) {
            composer.x(-1010616929);
            k0 = androidx.compose.animation.SingleValueAnimationKt.c(color, androidx.compose.animation.core.AnimationSpecKt.k(toggleableState == ToggleableState.Off ? this.uncheckedAnimationDuration : this.checkedAnimationDuration, 0, null, 6, null),
                    null, null, composer, 0, 12);
            composer.O();
        } else {
            composer.x(-1010616743);
            k0 = SnapshotStateKt.rememberUpdatedState(Color.i(color), composer, 0);
            composer.O();
        }
        if (ComposerKt.O()) {
            ComposerKt.Y();
        }
        composer.O();
        return k0;
    }

    @Override
    public State<Color> c(boolean z, ToggleableState toggleableState, Composer composer, int i2) {
        Intrinsics.checkNotNullParameter(toggleableState, "state");
        composer.x(1033140888);
        if (ComposerKt.O()) {
            ComposerKt.Z(1033140888, i2, -1, "fortuna.core.compose.ui.FortunaCheckboxColors.boxColor (FortunaCheckboxColors.kt:44)");
        }
        // Unlike the border, a disabled box gives each of the three states its own colour. Enabled
        // boxes still share one colour for On and Indeterminate.
        long color;
        if (z) {
            switch (toggleableState) {
                case On:
                case Indeterminate:
                    color = this.checkedBoxColor;
                    break;
                case Off:
                    color = this.uncheckedBoxColor;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            switch (toggleableState) {
                case On:
                    color = this.disabledCheckedBoxColor;
                    break;
                case Indeterminate:
                    color = this.disabledIndeterminateBoxColor;
                    break;
                case Off:
                    color = this.disabledUncheckedBoxColor;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        State k0;
        // This follows the same split as the border. For example, enabled and Off animates toward
        // the unchecked box colour with duration 100, while disabled and On returns the disabled
        // checked colour at once.
        if (z) {
            composer.x(-1527696190);
            k0 = androidx.compose.animation.SingleValueAnimationKt.c(color, androidx.compose.animation.core.AnimationSpecKt.k(toggleableState == ToggleableState.Off ? this.uncheckedAnimationDuration : this.checkedAnimationDuration, 0, null, 6, null),
                    null, null, composer, 0, 12);
            composer.O();
        } else {
            composer.x(-1527696004);
            k0 = SnapshotStateKt.rememberUpdatedState(Color.i(color), composer, 0);
            composer.O();
        }
        if (ComposerKt.O()) {
            ComposerKt.Y();
        }
        composer.O();
        return k0;
    }
}
