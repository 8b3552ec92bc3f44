/*
 * Turns a colour string into a Compose colour value through Android's Color parser, which throws
 * IllegalArgumentException for strings it cannot read.
 */
package fortuna.core.compose.state;

import android.graphics.Color;

import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.internal.Intrinsics;

public final class ColorUtilsKt {
    public static final long parseColor(String colorString) {
        Intrinsics.checkNotNullParameter(colorString, "<this>");
        return ColorKt.Color(Color.parseColor(colorString));
    }
}
