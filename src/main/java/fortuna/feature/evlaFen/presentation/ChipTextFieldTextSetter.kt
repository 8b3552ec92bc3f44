/*
 * Callable that writes each string it receives into the shared text state, replacing the previous
 * value.
 */
package fortuna.feature.evlaFen.presentation

import kotlinx.coroutines.flow.MutableStateFlow

class ChipTextFieldTextSetter(private val textAdjuster: MutableStateFlow<String>) :
    (String) -> Unit {
    override fun invoke(it: String) {
        textAdjuster.value = it
    }
}
