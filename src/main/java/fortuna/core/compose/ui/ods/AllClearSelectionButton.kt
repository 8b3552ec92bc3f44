package fortuna.core.compose.ui.ods

import androidx.compose.runtime.Composable

/** The selection button: its click is the state's own (the betslip opens its items in its Selection dialog). */
@Composable
fun AllClearSelectionButton(state: SelectionButtonState) {
    SelectionButton(state = state)
}
