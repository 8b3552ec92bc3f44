/*
 * Contract for starting the in-app review flow from an activity.
 */
package app.home;

import android.app.Activity;

public interface ReviewLauncher {
    void launch(Activity activity);
}
