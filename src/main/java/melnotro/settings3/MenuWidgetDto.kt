package melnotro.settings3

import fortuna.feature.menu.presentation.ItemType

/**
 * One row of the debug menu: what a tap does and the text it shows.
 */
data class MenuWidgetDto(
    val itemType: ItemType,
    val title: String,
)
