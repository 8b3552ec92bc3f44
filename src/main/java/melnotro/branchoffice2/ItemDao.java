/*
 * Contract for clearing, observing as LiveData, and bulk-inserting quick navigation entries.
 */
package melnotro.branchoffice2;

import androidx.lifecycle.LiveData;

import app.home.model2.QuickNavigationEntity;

import java.util.List;

public interface ItemDao {
    void clear();

    LiveData<List<QuickNavigationEntity>> getAll();

    void insert(List<QuickNavigationEntity> list);
}
