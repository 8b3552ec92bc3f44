/*
 * Receives each Android lifecycle event through one callback.
 */
package melnotro.lifecycle2;

import androidx.lifecycle.Lifecycle;

public interface LifecycleEventListener {
   void onLifecycleEvent(Lifecycle.Event event);
}
