/*
 * Helpers for the window status bar: reading its platform height, setting its background color and
 * choosing the icon appearance.
 */
package app.util;

import android.content.res.Resources;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.WindowInsetsControllerCompat;

public final class StatusBarUtilsKt {

    public static final int getStatusBarHeight(Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "<this>");
        // Looks up the platform's own dimension; getIdentifier returns 0 when it is absent, and 0
        // pixels is returned then.
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return resources.getDimensionPixelSize(identifier);
        }
        return 0;
    }

    public static final void setTransparentStatusBar(Window window, int color) {
        Intrinsics.checkNotNullParameter(window, "<this>");
        // Without this flag, setStatusBarColor has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The color is applied as given, so the bar is transparent only if the caller passes a
        // transparent color.
        window.setStatusBarColor(color);
    }

    public static final void setLightStatusBarIcons(Window window, boolean light) {
        Intrinsics.checkNotNullParameter(window, "<this>");
        // true asks for dark icons suited to a light bar background; false asks for light icons.
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }
}
