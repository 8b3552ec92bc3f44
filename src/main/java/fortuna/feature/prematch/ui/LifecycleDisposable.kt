package fortuna.feature.prematch.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

// Effect result that unregisters the observer from the lifecycle on dispose.
internal class LifecycleDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition or its keys change. Without it, the observer would
     * outlive the composable.
     */
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
