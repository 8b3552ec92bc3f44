/*
 * Returns the repository's Flow of link item lists unchanged; collecting the Flow is left to the
 * caller, and each call asks the repository again.
 */
package app.debugmenu;

import kotlinx.coroutines.flow.Flow;
import melnotro.link.LinkItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ObserveMenuItemsUseCase {
    public final MenuItemRepository repository;

    public ObserveMenuItemsUseCase(MenuItemRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final Flow<List<LinkItem>> observeMenuItems() {
        return this.repository.observe();
    }
}
