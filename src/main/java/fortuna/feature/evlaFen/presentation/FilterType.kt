/*
 * Describes filter controls as a sealed set of three variants, so code that renders them can
 * branch over every case: a range slider, a list of selectable items, or a chip-based text field.
 */
package fortuna.feature.evlaFen.presentation

import fortuna.core.compose.state.FortunaChipSelectorState
import fortuna.core.compose.state.SelectorItem
import kotlinx.collections.immutable.ImmutableList

sealed interface FilterType {
    /**
     * Every callback defaults to a no-op, so callers pass only the events they handle; text
     * callbacks take a String and range callbacks take a Double.
     */
    data class SliderType(
        val title: String,
        val startValue: String,
        val endValue: String,
        val values: ImmutableList<Double>,
        val current: ClosedFloatingPointRange<Double>,
        val onStartChanged: (String) -> Unit = {},
        val onEndChanged: (String) -> Unit = {},
        val onStartChangeFinished: (String) -> Unit = {},
        val onEndChangeFinished: (String) -> Unit = {},
        val onStartRangeChange: (Double) -> Unit = {},
        val onEndRangeChange: (Double) -> Unit = {},
        val allowDecimals: Boolean = true,
        val intervalSet: Boolean = false
    ) : FilterType

    data class SelectorType(
        val title: String,
        val items: ImmutableList<SelectorItem>
    ) : FilterType

    data class ChipTextFieldType(
        val state: FortunaChipSelectorState
    ) : FilterType
}
