/*
 * Returns the menu widget list by delegating each call to the injected MenuWidgetSource, handing
 * its list back unchanged.
 */
package app.debugmenu;

import fortuna.feature.menu.model.MenuWidget;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LoadMenuWidgetsUseCase {
    public final MenuWidgetSource repository;

    /**
     * The null check fails at construction, before any load call can run.
     */
    public LoadMenuWidgetsUseCase(MenuWidgetSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final List<MenuWidget> loadWidgets() {
        return this.repository.load();
    }
}
