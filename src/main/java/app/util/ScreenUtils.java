/*
 * Width and height are read from widthPixels and heightPixels of the context's display metrics, so
 * they follow whatever metrics the context's resources hold. The aliases and nested classes add no
 * logic of their own, and getStreamHeight is the only method that derives a new value.
 */
package app.util;

import android.content.Context;

/**
 * Screen size in pixels, read from the context's display metrics. Callers reach the same methods
 * statically, through {@link #instance} and {@link #helper}, and through {@link ScreenUtilsHelper}.
 */
public final class ScreenUtils {

    public static final Companion instance = new Companion();
    /**
     * helper points at the same Companion object as instance, not a second one.
     */
    public static final Companion helper = instance;

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int screenHeight(Context context) {
        return getScreenHeight(context);
    }

    public static int width(Context context) {
        return getScreenWidth(context);
    }

    public static int height(Context context) {
        return getScreenHeight(context);
    }

    public static int getWidth(Context context) {
        return getScreenWidth(context);
    }

    /**
     * A full-width 16:9 player.
     */
    public static int getStreamHeight(Context context) {
        // The multiplication runs before the division, so the integer division truncates only
        // once: a 1080 px width gives 9720 / 16 = 607 px.
        return getScreenWidth(context) * 9 / 16;
    }

    public static final class Companion {
        public int screenWidth(Context context) {
            return getScreenWidth(context);
        }

        public int screenHeight(Context context) {
            return getScreenHeight(context);
        }
    }

    public static final class ScreenUtilsHelper {
        public static int getScreenWidth(Context context) {
            return ScreenUtils.getScreenWidth(context);
        }
    }
}
