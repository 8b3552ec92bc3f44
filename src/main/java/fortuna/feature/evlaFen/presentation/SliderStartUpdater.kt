/*
 * Slider callback that stores the formatted start value only when it is strictly below the end
 * captured at construction. Any other value leaves the start unchanged.
 */
package fortuna.feature.evlaFen.presentation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SliderStartUpdater(
    private val convertedEnd: Double,
    private val startAdjust: MutableStateFlow<String?>,
    private val format: (start: Double) -> String
) : (Double) -> Unit {
    private fun updateStartValue(start: Double) {
        // With end 5.0, a start of 5.0 is ignored and a start of 4.0 stores format(4.0).
        if (start < convertedEnd) {
            startAdjust.update {
                format(start)
            }
        }
    }

    override fun invoke(p1: Double) {
        updateStartValue(p1)
    }
}
