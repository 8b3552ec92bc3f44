/*
 * Lets callers invoke the object like a function: OddValueChanges(modifier, state) draws the
 * state's dropdown group with that modifier.
 */
package fortuna.core.jalvedor.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fortuna.core.compose.ui.ods.DropdownSelector

internal object OddValueChanges {
    data class State(val dropdown: DropdownSelector.DropdownGroup)

    @Composable
    operator fun invoke(modifier: Modifier, state: State) {
        DropdownSelector(modifier, state.dropdown)
    }
}
