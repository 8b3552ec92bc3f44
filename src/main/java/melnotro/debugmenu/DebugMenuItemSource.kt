package melnotro.debugmenu

import melnotro.settings3.MenuWidgetDto

/**
 * The debug menu's widget entries, as MenuItemsLoader supplies them (menuModule binds it under
 * the name DebugMenuWidgetLoader).
 */
interface DebugMenuItemSource {
    fun load(): List<MenuWidgetDto>
}

typealias DebugMenuWidgetLoader = DebugMenuItemSource
