package fortuna.core.compose.tool

/**
 * A view model that hears the lifecycle events of the screen showing it (LifecycleEventResender):
 * the state holders' LifecycleEventListener.
 */
typealias LifecycleViewModel = melnotro.lifecycle2.LifecycleEventListener
