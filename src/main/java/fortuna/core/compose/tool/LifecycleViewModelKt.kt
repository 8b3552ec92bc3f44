/*
 * Forwards lifecycle events from the composition's current lifecycle owner to a callback, and
 * through it to a LifecycleViewModel. An observer is added when the effect starts and is removed
 * via LifecycleObserverRemover when the effect leaves composition or the lifecycle changes.
 */
@file:JvmName("LifecycleViewModelKt")

package fortuna.core.compose.tool

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import fortuna.core.compose.tool.LifecycleViewModel

@Composable
fun LifecycleEventListener(
    onEvent: (Lifecycle.Event) -> Unit,
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed only on lifecycle: a new owner swaps observers, but a changed onEvent lambda is not
    // picked up until then.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            onEvent(event)
        }
        lifecycle.addObserver(observer)
        LifecycleObserverRemover(
            onObserver = observer,
            onLifecycle = lifecycle,
        )
    }
}

@Composable
fun LifecycleEventResender(viewModel: LifecycleViewModel) {
    LifecycleEventListener {
        viewModel.onLifecycleEvent(it)
    }
}

/** LifecycleEventResender under the name and argument the live screens call. */
@Composable
fun LifecycleEventListener(viewModel: LifecycleViewModel) = LifecycleEventResender(viewModel)

/** LifecycleEventResender called on the view model. */
@Composable
@JvmName("lifecycleEventResenderOf")
fun LifecycleViewModel.LifecycleEventResender() = LifecycleEventResender(this)
