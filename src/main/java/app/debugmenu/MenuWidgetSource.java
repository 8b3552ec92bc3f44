package app.debugmenu;

import fortuna.feature.menu.model.MenuWidget;

import java.util.List;

/**
 * Interface to provide a list of menu widgets.
 */
public interface MenuWidgetSource {
    /**
     * Yields MenuWidget models, whereas MenuWidgetLoader yields MenuWidgetDto entries.
     */
    List<MenuWidget> load();
}
