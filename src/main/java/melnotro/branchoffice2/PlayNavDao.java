/*
 * Contract for clearing, observing as a coroutine Flow, and bulk-inserting play navigation
 * entries.
 */
package melnotro.branchoffice2;

import app.home.model2.PlayNavigationEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface PlayNavDao {
    void clear();

    Flow<List<PlayNavigationEntity>> getAll();

    void insert(List<PlayNavigationEntity> list);
}
