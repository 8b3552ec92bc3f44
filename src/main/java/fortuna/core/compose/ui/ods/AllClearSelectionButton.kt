package fortuna.core.compose.ui.ods

import androidx.compose.runtime.Composable

/** The selection button that opens its items in a bottom sheet (SelectionButtonLayout over SelectionButton). */
@Composable
fun AllClearSelectionButton(state: SelectionButtonState) {
    SelectionButtonLayout(state) { SelectionButton(state = it) }
}
