package app.home;

import android.app.Activity;

import melnotro.mz.m;

public final class ActivityCallbacks implements ReviewLauncher {
    /**
     * Only rejects a null activity; nothing is launched or shown.
     */
    @Override
    public void launch(Activity activity) {
        m.l(activity, "activity");
    }
}
