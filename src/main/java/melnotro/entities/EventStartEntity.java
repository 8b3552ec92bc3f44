/*
 * Holds an id string and a timestamp. Equality, hashing and toString all use both values.
 */
package melnotro.entities;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EventStartEntity {

  public String id;

  public long timestamp;

  public EventStartEntity(String id, long timestamp) {
    Intrinsics.checkNotNullParameter(id, "id");

    this.id = id;
    this.timestamp = timestamp;
  }

  /**
   * Bit 1 of mask replaces id with an empty string and bit 2 replaces timestamp with 0, whatever
   * values were passed.
   */
  public EventStartEntity(String id, long timestamp, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? 0L : timestamp);
  }

  public EventStartEntity() {
    // Mask 3 sets both bits, so this gives id "" and timestamp 0. The null id never reaches the
    // checked constructor.
    this(null, 0L, 3, null);
  }

  public final String getId() {
    return this.id;
  }

  /**
   * Returns the same field as getId.
   */
  public final String getIdValue() {
    return this.id;
  }

  public final long getTimestamp() {
    return this.timestamp;
  }

  public final void setId(String id) {
    Intrinsics.checkNotNullParameter(id, "<set-?>");
    this.id = id;
  }

  public final void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof EventStartEntity)) {
      return false;
    }
    EventStartEntity eventStartEntity = (EventStartEntity) obj;
    return Intrinsics.areEqual(this.id, eventStartEntity.id) && this.timestamp == eventStartEntity.timestamp;
  }

  public int hashCode() {
    // Equal entities share id and timestamp, so they get the same hash: 31 times the id hash plus
    // Long.hashCode of the timestamp.
    return (this.id.hashCode() * 31) + Long.hashCode(this.timestamp);
  }

  public String toString() {
    return "EventStartEntity(id=" + this.id + ", timestamp=" + this.timestamp + ")";
  }
}
