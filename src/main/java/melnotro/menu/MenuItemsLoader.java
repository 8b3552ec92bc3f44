/*
 * Builds a fixed three-entry debug-menu list, each entry pairing an item type with its display
 * label.
 */
package melnotro.menu;

import fortuna.feature.menu.presentation.ItemType;

import app.debugmenu.MenuWidgetLoader;
import melnotro.settings3.MenuWidgetDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides a static set of debug-menu items:
 *   - Change endpoint
 *   - Crash test
 *   - Missing translations
 */
public final class MenuItemsLoader implements MenuWidgetLoader {

    @Override
    public List<MenuWidgetDto> load() {
        // A new mutable list is built on each call, so a caller can change it without affecting
        // later loads.
        List<MenuWidgetDto> result = new ArrayList<>();
        result.add(new MenuWidgetDto(ItemType.CHANGE_ENDPOINT, "Change endpoint"));
        result.add(new MenuWidgetDto(ItemType.CRASH_TEST, "Crash test"));
        result.add(new MenuWidgetDto(ItemType.MISSING_TRANSLATION, "Missing translations"));
        return result;
    }
}
