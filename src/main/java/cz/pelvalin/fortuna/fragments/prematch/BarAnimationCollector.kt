/*
 * Writes each bar animation state into a shared Compose height fraction: COLLAPSED sets 0 and
 * EXPANDED sets the bar's percentage over 100.
 */
package cz.pelvalin.fortuna.fragments.prematch

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class BarAnimationCollector(
    private val percentage: Double,
    private val barHeight: MutableState<Float>,
) : FlowCollector<StakeSplitViewModel.BarAnimationState> {
    override suspend fun emit(value: StakeSplitViewModel.BarAnimationState) {
        barHeight.value = when (value) {
            StakeSplitViewModel.BarAnimationState.COLLAPSED -> 0f
            // For example, a percentage of 65.0 becomes a height fraction of 0.65.
            StakeSplitViewModel.BarAnimationState.EXPANDED -> percentage.div(100).toFloat()
        }
    }
}
