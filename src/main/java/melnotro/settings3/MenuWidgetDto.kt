package melnotro.settings3

import fortuna.feature.menu.presentation.ItemType

/** One entry of the debug (testing) menu: what it does and its title, as MenuItemsLoader lists them. */
data class MenuWidgetDto(
    val type: ItemType,
    val title: String,
)
