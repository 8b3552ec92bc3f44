/*
 * Extension that takes the receiver Modifier and returns the Modifier built by PlaceholderKt.d
 * from it. It passes true, a colour read from the composer, a shape from RoundedCornerShapeKt
 * built with 12, and a highlight from the accompanist PlaceholderHighlightKt.shimmer.
 */
package fortuna.core.compose.state;

import androidx.compose.animation.core.RepeatMode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.google.accompanist.placeholder.PlaceholderKt;

import androidx.compose.animation.core.InfiniteRepeatableSpec;
import kotlin.jvm.internal.Intrinsics;

public final class ShimmerKt {
    public static final Modifier shimmer(Modifier modifier, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        // The same constant 1574186544 is given here and to ComposerKt.Z, and composer.O() closes
        // the body before returning; keep these calls paired and the constant matching.
        composer.x(1574186544);
        if (ComposerKt.O()) {
            ComposerKt.Z(1574186544, i, -1, "fortuna.core.compose.ui.fegShimmer (Shimmer.kt:15)");
        }
        // The highlight's animation spec is built from 300 and 500 with RepeatMode.Restart, and
        // 0.0f is passed as the third argument to shimmer.
        com.google.accompanist.placeholder.PlaceholderHighlight rememberShimmer$default = com.google.accompanist.placeholder.material.PlaceholderHighlightKt.shimmer(com.google.accompanist.placeholder.PlaceholderHighlight.Companion, androidx.compose.animation.core.AnimationSpecKt.d(androidx.compose.animation.core.AnimationSpecKt.k(300, 500, null, 4, null), RepeatMode.Restart, 0L, 4, null), 0.0f, composer, (InfiniteRepeatableSpec.d << 3) | 8, 2);
        Modifier placeholderModifier = PlaceholderKt.d(modifier, true, melnotro.rt.d.a.b(composer, 6).d(), androidx.compose.foundation.shape.RoundedCornerShapeKt.c(androidx.compose.ui.unit.Dp.t(12)), rememberShimmer$default, null, null, 48, null);
        if (ComposerKt.O()) {
            ComposerKt.Y();
        }
        composer.O();
        return placeholderModifier;
    }
}
