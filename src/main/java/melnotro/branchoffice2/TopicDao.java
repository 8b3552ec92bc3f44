/*
 * Declares the topic storage operations: upsert one topic, find topics older than a time, delete
 * by id, and observe one topic.
 */
package melnotro.branchoffice2;

import melnotro.entities.TopicEntity;

import java.util.List;

public interface TopicDao {

    void insert(TopicEntity item);

    List<TopicEntity> getOlderThan(long olderThan);

    void delete(String id);

    kotlinx.coroutines.flow.Flow<TopicEntity> get(String id);

}
