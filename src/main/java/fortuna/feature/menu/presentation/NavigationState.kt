package fortuna.feature.menu.presentation

import fortuna.feature.menu.model.MenuNavigationItem

/**
 * A menu navigation section (play or explore): its title, whether it shows, and its items.
 */
data class NavigationState(
    val title: String,
    val visible: Boolean = false,
    val items: List<NavigationItem> = emptyList(),
) {
    val isVisible: Boolean
        get() = visible

    data class NavigationItem(
        val model: MenuNavigationItem,
        val icon: ItemIcon,
        val ribbonState: RibbonState,
        val label: String,
    ) {
        sealed class ItemIcon {
            data class Base64Icon(val base64: String) : ItemIcon()

            object DefaultIcon : ItemIcon()

            object NoIcon : ItemIcon()
        }
    }
}
