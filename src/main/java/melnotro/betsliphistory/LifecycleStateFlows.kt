package melnotro.betsliphistory

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

fun <T> Flow<T>.toStateFlow(
    lifecycleOwner: LifecycleOwner,
    initialValue: T,
): StateFlow<T> = toStateFlowWithLifecycle(lifecycleOwner, initialValue)

/**
 * Converts a flow into a hot [StateFlow] in the lifecycle scope of [lifecycleOwner], kept active while
 * subscribed and for 5 seconds after the last subscriber is gone.
 */
fun <T> Flow<T>.toStateFlowWithLifecycle(lifecycleOwner: LifecycleOwner, initialValue: T): StateFlow<T> {
    // Gaps of up to 5000 ms between subscribers keep the upstream running. Cancelling the owner's
    // lifecycle scope ends sharing anyway.
    return stateIn(
        scope = lifecycleOwner.lifecycleScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = initialValue
    )
}
