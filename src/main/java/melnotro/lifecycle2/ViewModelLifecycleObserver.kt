package melnotro.lifecycle2

import androidx.lifecycle.Lifecycle

/**
 * A view model told when its screen starts and stops. Written from its implementer,
 * BaseOverviewViewModel, which overrides both; the screen's lifecycle events reach it through
 * LifecycleEventResender (onLifecycleEvent).
 */
interface ViewModelLifecycleObserver : LifecycleEventListener {
    fun onStart() {}

    fun onStop() {}

    /** The screen's lifecycle events, as the live overview screen passes them on: start and stop reach the hooks above. */
    override fun onLifecycleEvent(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_STOP -> onStop()
            else -> Unit
        }
    }
}
