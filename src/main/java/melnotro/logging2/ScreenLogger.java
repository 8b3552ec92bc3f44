/*
 * Records that an Activity displayed one of two screens, through logBarodeScreen or logPinScreen.
 */
package melnotro.logging2;

import android.app.Activity;

public interface ScreenLogger {
    void logBarodeScreen(Activity activity);

    void logPinScreen(Activity activity);
}
