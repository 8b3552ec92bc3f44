/*
 * Pairs an id with a timestamp. It has getters but no setters, and equality, hashing and toString
 * use both values.
 */
package melnotro.entities;

import kotlin.jvm.internal.Intrinsics;

public final class TopicEntity {

  public String id;

  public long timestamp;

  public TopicEntity(String id, long timestamp) {
    // A null id throws here, before either field is set.
    Intrinsics.checkNotNullParameter(id, "id");
    this.id = id;
    this.timestamp = timestamp;
  }

  public final String getId() {
    return this.id;
  }

  public final long getTimestamp() {
    return this.timestamp;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof TopicEntity)) {
      return false;
    }
    TopicEntity topicEntity = (TopicEntity) obj;
    return Intrinsics.areEqual(this.id, topicEntity.id) && this.timestamp == topicEntity.timestamp;
  }

  public int hashCode() {
    // Combines the id hash times 31 with Long.hashCode of the timestamp, which matches the fields
    // that equals compares.
    return (this.id.hashCode() * 31) + Long.hashCode(this.timestamp);
  }

  public String toString() {
    return "TopicEntity(id=" + this.id + ", timestamp=" + this.timestamp + ")";
  }
}
