/*
 * Holds immutable selection-button data, and every field has a default, so SelectionButtonState()
 * yields an empty, unfiltered button whose click does nothing.
 */
package fortuna.core.compose.ui.ods

import melnotro.selection.SelectionItemState

data class SelectionButtonState(
    val title: String = "",
    val items: List<SelectionItemState> = emptyList(),
    val isFiltered: Boolean = false,
    val filterCount: Int = 0,
    val onClicked: () -> Unit = {},
)
