package app.util;

import android.content.res.Resources;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.WindowInsetsControllerCompat;

public final class StatusBarUtilsKt {

    public static final int getStatusBarHeight(Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "<this>");
        // getIdentifier returns 0 when the platform dimension is absent, so the height falls back
        // to 0 instead of failing.
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return resources.getDimensionPixelSize(identifier);
        }
        return 0;
    }

    public static final void setTransparentStatusBar(Window window, int i) {
        Intrinsics.checkNotNullParameter(window, "<this>");
        // Integer.MIN_VALUE is the flag that lets the window draw system bar backgrounds. Without
        // it, setStatusBarColor has no effect.
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(i);
    }

    public static final void setLightStatusBarIcons(Window window, boolean z) {
        Intrinsics.checkNotNullParameter(window, "<this>");
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(z);
    }
}
