/*
 * Keeps the home carousel's CarouselItem list in a BranchOfficeHistoryStore and exposes it as a
 * Flow. Writes go through replaceAll or clear, and reads turn the store's getAll result into a
 * Flow with asFlow. getCarouselItemsFlow returns the same Flow as observeItems.
 */
package app.home;

import androidx.lifecycle.FlowLiveDataConversions;

import melnotro.branchoffice2.BranchOfficeHistoryStore;
import app.home.model2.CarouselItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CarouselRepository {
    public final BranchOfficeHistoryStore carouselItemDao;

    public CarouselRepository(BranchOfficeHistoryStore branchOfficeHistoryStore) {
        Intrinsics.checkNotNullParameter(branchOfficeHistoryStore, "carouselItemDao");
        this.carouselItemDao = branchOfficeHistoryStore;
    }

    public final void saveItems(List<CarouselItem> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        this.carouselItemDao.replaceAll(list);
    }

    public final void clearItems() {
        this.carouselItemDao.clear();
    }

    public final kotlinx.coroutines.flow.Flow<List<CarouselItem>> observeItems() {
        // The Flow follows the store's observed value and emits again whenever that value changes
        // while it is being collected.
        return FlowLiveDataConversions.asFlow(this.carouselItemDao.getAll());
    }

    /** The banner list's name for {@link #observeItems}. */
    public final kotlinx.coroutines.flow.Flow<List<CarouselItem>> getCarouselItemsFlow() {
        return observeItems();
    }
}
