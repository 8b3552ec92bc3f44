/*
 * Returns the link item Flow from a MenuItemDataSource unchanged, so it reads from the same source
 * type that RefreshMenuDataUseCase refreshes; each call asks the source again.
 */
package app.debugmenu;

import kotlinx.coroutines.flow.Flow;
import melnotro.link.LinkItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ObserveMenuWidgetsUseCase {
    public final MenuItemDataSource repository;

    public ObserveMenuWidgetsUseCase(MenuItemDataSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final Flow<List<LinkItem>> observeMenuWidgets() {
        return this.repository.observe();
    }
}
