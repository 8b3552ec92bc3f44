/*
 * Contract for event-start records: delete one by id, prune or list those older than a cutoff,
 * observe one by id, and upsert.
 */
package melnotro.branchoffice2;

import androidx.lifecycle.LiveData;

import melnotro.entities.EventStartEntity;

import java.util.List;

public interface EventStartDao {
    void deleteById(String eventId);

    void deleteOlderThan(long olderThan);

    LiveData<EventStartEntity> get(String eventId);

    void insert(EventStartEntity eventStartEntity);

    List<EventStartEntity> getOlderThan(long olderThan);
}
