/*
 * Converts dp and sp to pixels with TypedValue.applyDimension and the context's display metrics.
 * dpToPx rounds the float result to a whole pixel, and its Fragment form uses the fragment's
 * context.
 */
package app.util;

import android.content.Context;
import android.util.TypedValue;

import androidx.fragment.app.Fragment;

/**
 * dp and sp to pixels with the context's display metrics.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static float dpToPxFloat(Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float toPx(Context context, int dp) {
        return dpToPxFloat(context, dp);
    }

    public static int dpToPx(Context context, int dp) {
        // Math.round on a float gives the nearest int, so 1.5 px becomes 2 and 1.49 px becomes 1.
        return Math.round(dpToPxFloat(context, dp));
    }

    public static int dpToPx(Fragment fragment, int dp) {
        return dpToPx(fragment.requireContext(), dp);
    }

    public static float spToPx(Context context, int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getPixelSize(Context context, int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    /**
     * A pixel value scaled by the display density.
     */
    public static int scaleForDisplay(Context context, int px) {
        // density is the dp-to-px scale, so at density 2.0 a value of 10 gives 20.
        return Math.round(px * context.getResources().getDisplayMetrics().density);
    }
}
