/*
 * Slider callback that stores the formatted end value only when it is strictly above the start
 * captured at construction. Any other value leaves the end unchanged.
 */
package fortuna.feature.evlaFen.presentation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SliderEndUpdater(
    private val convertedStart: Double,
    private val endAdjust: MutableStateFlow<String?>,
    private val format: (end: Double) -> String
) : (Double) -> Unit {
    private fun updateEndValue(end: Double) {
        // With start 2.0, an end of 2.0 is ignored and an end of 3.5 stores format(3.5).
        if (end > convertedStart) {
            endAdjust.update {
                format(end)
            }
        }
    }

    override fun invoke(p1: Double) {
        updateEndValue(p1)
    }
}
