/*
 * Holds one Handler bound to the main looper, created when the class loads, for posting work to
 * the main thread.
 */
package melnotro.viewbinding2;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Handler getMainHandler() {
        return mainHandler;
    }
}
