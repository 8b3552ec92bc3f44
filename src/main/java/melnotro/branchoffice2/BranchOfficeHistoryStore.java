/*
 * Declares a store that replaces, clears and exposes, as observable LiveData, a list of carousel
 * items.
 */
package melnotro.branchoffice2;

import androidx.lifecycle.LiveData;

import app.home.model2.CarouselItem;

import java.util.List;

public interface BranchOfficeHistoryStore {
    void replaceAll(List<CarouselItem> items);
    void clear();
    LiveData<List<CarouselItem>> getAll();
}
