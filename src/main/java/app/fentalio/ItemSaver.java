/*
 * Stores the given DetailPage as the state of the StateSource. The repository is checked for null
 * at construction, but the page is passed on without a check.
 */
package app.fentalio;

import app.match.detail.DetailPage;
import kotlin.jvm.internal.Intrinsics;
import app.home.StateSource;

/**
 * Passes a detail page to the repository.
 */
public final class ItemSaver {
    public final StateSource repository;

    public ItemSaver(StateSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final void save(DetailPage detailPage) {
        repository.setState(detailPage);
    }
}
