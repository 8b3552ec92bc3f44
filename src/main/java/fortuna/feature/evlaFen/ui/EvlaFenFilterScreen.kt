/*
 * Draws the filter sheet entirely from the view model's state flow: a title, one block per filter
 * in the order of the state's items, then the apply button. Selector filters become rows of
 * checkboxes, slider filters become a range slider, and chip filters become a chip selector. The
 * screen keeps no filter values of its own. Every tap or slider change goes to a callback held in
 * the state, so what it shows changes only when the view model's flow holds a new state.
 */
package fortuna.feature.evlaFen.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import fortuna.core.compose.ui.FortunaChipSelector
import fortuna.core.compose.ui.FortunaRangeSlider
import fortuna.feature.evlaFen.presentation.BaseFilterViewModel
import fortuna.feature.evlaFen.presentation.FilterType

/**
 * The filter sheet: its title, one block per filter and the apply button, from the view model's
 * state.
 */
@Composable
fun EvlaFenFilterScreen(viewModel: BaseFilterViewModel) {
    val state by viewModel.state.collectAsState()
    // Until the view model has a state, the composable returns early and draws nothing, not even
    // the apply button.
    val viewState = state ?: return
    // The same scroll state is handed to the chip selector below, so the chip selector works with
    // the scroll position of the whole sheet.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(16.dp),
    ) {
        Text(viewState.title)
        viewState.items.forEach { filter ->
            when (filter) {
                is FilterType.SelectorType -> {
                    Text(filter.title, modifier = Modifier.padding(top = 16.dp))
                    // Each option is a full-width row. Tapping the row or the checkbox calls the
                    // same onClick, and the tick comes only from item.selected.
                    filter.items.forEach { item ->
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.fillMaxWidth().clickable { item.onClick.invoke() },
                        ) {
                            Checkbox(checked = item.selected, onCheckedChange = { item.onClick.invoke() })
                            Text(item.title)
                        }
                    }
                }

                is FilterType.SliderType -> Column(modifier = Modifier.padding(top = 16.dp)) {
                    // The arguments are positional, so their order must follow
                    // FortunaRangeSlider's parameter list. The text keyboard offers a decimal
                    // separator only when the filter allows decimals; otherwise it offers digits
                    // only.
                    FortunaRangeSlider(
                        filter.title, filter.startValue, filter.endValue, filter.values, filter.current,
                        filter.onStartChanged, filter.onEndChanged, filter.onStartChangeFinished, filter.onEndChangeFinished,
                        filter.onStartRangeChange, filter.onEndRangeChange,
                        keyboardOptions = KeyboardOptions(keyboardType = if (filter.allowDecimals) KeyboardType.Decimal else KeyboardType.Number),
                        intervalSet = filter.intervalSet,
                    )
                }

                is FilterType.ChipTextFieldType ->
                    FortunaChipSelector(filter.state, Modifier.padding(top = 16.dp), scrollState)
            }
        }
        // Both the action and the label of the button come from the state's apply entry.
        Button(
            onClick = viewState.apply.onClick,
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
        ) {
            Text(viewState.apply.title)
        }
    }
}
