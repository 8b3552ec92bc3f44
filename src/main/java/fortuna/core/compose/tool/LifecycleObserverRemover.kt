/*
 * Removes a lifecycle observer when a Compose DisposableEffect is disposed, undoing the matching
 * addObserver.
 */
package fortuna.core.compose.tool

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class LifecycleObserverRemover(private val onLifecycle: Lifecycle, private val onObserver: LifecycleEventObserver): DisposableEffectResult {
    override fun dispose() {
        onLifecycle.removeObserver(onObserver)
    }
}
