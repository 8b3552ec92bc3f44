/*
 * Callbacks for a view attaching or detaching and a window token.
 */
package app.callbacks;

import android.os.IBinder;
import android.view.View;

public interface ViewWindowCallback {
    void onViewAttached(View view);

    void onViewDetached(View view);

    void onWindowTokenReady(IBinder windowToken);
}
