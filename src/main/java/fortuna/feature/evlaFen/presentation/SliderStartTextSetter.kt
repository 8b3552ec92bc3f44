/*
 * Writes typed text into the slider's start state after the model's normalizeDecimal, with no
 * range or maxLabel check, unlike the end setter.
 */
package fortuna.feature.evlaFen.presentation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SliderStartTextSetter(
    private val startAdjust: MutableStateFlow<String?>,
    private val model: BaseFilterViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        startAdjust.update {
            model.normalizeDecimal(value)
        }
    }
}
