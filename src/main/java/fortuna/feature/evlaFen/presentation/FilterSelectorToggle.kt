/*
 * Callable that toggles one item in a shared selection list, using the isSelected value captured
 * when it was built.
 */
package fortuna.feature.evlaFen.presentation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class FilterSelectorToggle<T : Any?>(
    private val isSelected: Boolean,
    private val adjuster: MutableStateFlow<List<T>>,
    private val item: T,
    private val multiSelect: Boolean
) : () -> Unit {
    override fun invoke() {
        if (isSelected) {
            adjuster.update {
                // Minus on a list drops only the first element equal to item.
                it - item
            }
        } else {
            adjuster.update {
                // From [a], adding b gives [a, b] when multiSelect is true, and [b] otherwise.
                if (multiSelect) it + item else listOf(item)
            }
        }
    }
}
