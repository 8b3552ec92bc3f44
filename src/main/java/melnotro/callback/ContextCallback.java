/*
 * Single-method callback that receives an Android Context to act on.
 */
package melnotro.callback;

import android.content.Context;

public interface ContextCallback {
    void handle(Context context);
}
