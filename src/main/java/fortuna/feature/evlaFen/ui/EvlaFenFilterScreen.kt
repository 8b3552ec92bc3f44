package fortuna.feature.evlaFen.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.ui.unit.dp
import fortuna.feature.evlaFen.presentation.BaseFilterViewModel
import fortuna.feature.evlaFen.presentation.FilterType

/**
 * The filter sheet: its title, one block per filter and the apply button, from the view model's
 * state.
 */
@Composable
fun EvlaFenFilterScreen(viewModel: BaseFilterViewModel) {
    val state by viewModel.state.collectAsState()
    val viewState = state ?: return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
    ) {
        Text(viewState.title)
        viewState.items.forEach { filter ->
            when (filter) {
                is FilterType.SelectorType -> {
                    Text(filter.title, modifier = Modifier.padding(top = 16.dp))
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

                is FilterType.SliderType -> Text(filter.title, modifier = Modifier.padding(top = 16.dp))

                is FilterType.ChipTextFieldType -> Unit
            }
        }
        Button(
            onClick = viewState.apply.onClick,
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
        ) {
            Text(viewState.apply.title)
        }
    }
}
