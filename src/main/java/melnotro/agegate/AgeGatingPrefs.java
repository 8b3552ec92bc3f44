/*
 * Stores and reads one boolean age-gating flag in the private "user_prefs" preferences file
 * through a single shared instance. Both methods use the same file and key, so a value written by
 * setAgeGating is what isAgeGating later returns.
 */
package melnotro.agegate;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AgeGatingPrefs {
    public static final AgeGatingPrefs instance = new AgeGatingPrefs();

    public final boolean isAgeGating(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // With nothing stored yet, the default makes this return true.
        return context.getSharedPreferences("user_prefs", 0).getBoolean("age_gating", true);
    }

    public final void setAgeGating(Context context, boolean value) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        SharedPreferences.Editor editor = context.getSharedPreferences("user_prefs", 0).edit();
        if (editor != null) {
            editor.putBoolean("age_gating", value);
        }
        if (editor != null) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
        }
    }
}
