/*
 * Defines top-level composable lambdas for the dropdown selector: an empty slot and a preview that
 * builds one DropdownGroup with "Item A" selected from three items, each with a no-op callback and
 * a true flag, then renders it twice in a 250dp column.
 */
package fortuna.core.compose.ui.ods

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toImmutableList

// Empty composable slot content used by the dropdown selector.
val emptyDropdownContent: @Composable () -> Unit = {}

// Preview content: the same selector state shown collapsed and expanded.
val dropdownSelectorPreviewContent: @Composable () -> Unit = {
    val state = DropdownSelector.DropdownGroup(
        "Item A",
        listOf(
            DropdownSelector.DropdownItem("Item A", {}, true),
            DropdownSelector.DropdownItem("Item B", {}, true),
            DropdownSelector.DropdownItem("Item C", {}, true),
        ).toImmutableList(),
    )
    Column(
        modifier = Modifier.size(250.dp),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        DropdownSelector(state = state)
        // Both selectors get the same state object, so they begin from the identical group and
        // selected title, differing only in initialExpand.
        DropdownSelector(state = state, initialExpand = true)
    }
}
