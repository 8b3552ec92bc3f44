/*
 * Wraps a lifecycle and an observer as a Compose effect result whose disposal unregisters that
 * observer.
 */
package fortuna.feature.menu.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

internal class LifecycleDisposable(
    private val lifecycle: Lifecycle,
    private val lifecycleObserver: LifecycleEventObserver
) : DisposableEffectResult {
    /**
     * Runs when the owning effect leaves composition.
     */
    override fun dispose() {
        lifecycle.removeObserver(lifecycleObserver)
    }
}
