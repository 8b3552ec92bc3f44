package fortuna.core.compose.tool

import androidx.lifecycle.Lifecycle

/** A view model that hears the lifecycle events of the screen showing it (LifecycleEventResender). */
interface LifecycleViewModel {
    fun onLifecycleEvent(event: Lifecycle.Event)
}
