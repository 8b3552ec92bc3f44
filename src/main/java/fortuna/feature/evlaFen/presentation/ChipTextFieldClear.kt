/*
 * Callable that empties the shared text state and then runs onClear, so onClear already sees the
 * empty value.
 */
package fortuna.feature.evlaFen.presentation

import kotlinx.coroutines.flow.MutableStateFlow

class ChipTextFieldClear(private val textAdjuster: MutableStateFlow<String>, private val onClear: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        textAdjuster.value = ""
        onClear()
    }
}
