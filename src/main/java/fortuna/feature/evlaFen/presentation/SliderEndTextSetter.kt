/*
 * Writes typed text into the slider's end state after passing it through the model's
 * normalizeDecimal. When the range fixed at construction ends at maxLabel, the typed value is
 * ignored and the end is stored as empty.
 */
package fortuna.feature.evlaFen.presentation

import app.evlafen.viewstate.StringRange
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SliderEndTextSetter(
    private val endAdjust: MutableStateFlow<String?>,
    private val range: StringRange,
    private val model: BaseFilterViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        endAdjust.update {
            // An open upper bound is kept empty
            when (range.end) {
                model.maxLabel -> ""
                else -> model.normalizeDecimal(value)
            }
        }
    }
}
