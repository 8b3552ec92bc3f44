package app.debugmenu;

import melnotro.settings3.MenuWidgetDto;

import java.util.List;

/**
 * Interface to provide a list of menu widgets.
 */
public interface MenuWidgetLoader {
    /**
     * Yields raw MenuWidgetDto entries, unlike MenuWidgetSource, which yields MenuWidget models.
     */
    List<MenuWidgetDto> load();
}
