package fortuna.core.compose.state;

import androidx.compose.animation.core.RepeatMode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.google.accompanist.placeholder.PlaceholderKt;

import melnotro.b0.h0;
import kotlin.jvm.internal.Intrinsics;

public final class ShimmerKt {
    /**
     * Extension on Modifier that takes the current Composer, so it can only run from composable
     * code. The int argument is only forwarded to the call guarded by ComposerKt.O().
     */
    public static final Modifier shimmer(Modifier modifier, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        composer.x(1574186544);
        if (ComposerKt.O()) {
            ComposerKt.Z(1574186544, i, -1, "fortuna.core.compose.ui.fegShimmer (Shimmer.kt:15)");
        }
        // RepeatMode.Restart starts each cycle over from the beginning instead of playing it back
        // in reverse.
        melnotro.va.a_2 rememberShimmer$default = melnotro.wa.a_2.a(melnotro.va.a_2.a, melnotro.b0.h.d(melnotro.b0.h.k(300, 500, null, 4, null), RepeatMode.Restart, 0L, 4, null), 0.0f, composer, (h0.d << 3) | 8, 2);
        Modifier placeholderModifier = PlaceholderKt.d(modifier, true, melnotro.rt.d.a.b(composer, 6).d(), melnotro.m0.g.c(melnotro.w2.h.t(12)), rememberShimmer$default, null, null, 48, null);
        // Guarded by the same check as the opening call, so the two calls run together or not at
        // all.
        if (ComposerKt.O()) {
            ComposerKt.Y();
        }
        composer.O();
        return placeholderModifier;
    }
}
