@file:JvmName("ActionKt")

package fortuna.core.compose.tool

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The stored lambda clears the flow after running, so each scheduled action runs at most once.
 */
fun <T> MutableStateFlow<((T) -> Unit)?>.execute(action: (T) -> Unit) {
    value = {
        action(it)
        value = null
    }
}

/**
 * This is a tricky function that allows us to trigger an action from anywhere and run it once with the current [value].
 */
@Composable
fun <T : Any> MutableStateFlow<((T) -> Unit)?>.observeAction(value: () -> T) {
    val actionState = collectAsState(null)
    val action = actionState.action()
    // Keyed on the action, so setting a new one restarts the effect. The effect that follows the
    // reset to null finds no action.
    LaunchedEffect(action) {
        actionState.action()?.invoke(value())
    }
}

private fun <T : Any> State<((T) -> Unit)?>.action(): ((T) -> Unit)? = value

fun <T> createActionState(): MutableStateFlow<((T) -> Unit)?> = MutableStateFlow(null)
