/*
 * Value holder for a single nullable id. Equality, hash and string form all derive from that id
 * alone, and the no-argument constructor yields a null id.
 */
package melnotro.trackerdata;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BetradarMatchTrackerDataRest {
    public final String id;

    public BetradarMatchTrackerDataRest(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BetradarMatchTrackerDataRest)) {
            return false;
        }
        // Intrinsics.areEqual treats two null ids as equal, which matches hashCode returning 0 for
        // null.
        return Intrinsics.areEqual(this.id, ((BetradarMatchTrackerDataRest) obj).id);
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        String value = this.id;
        if (value == null) {
            return 0;
        }
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "BetradarMatchTrackerDataRest(id=" + this.id + ")";
    }

    public BetradarMatchTrackerDataRest() {
        this(null, 1, null);
    }

    // Default-argument constructor: bit 0 of the mask selects the default id.
    public BetradarMatchTrackerDataRest(String id, int mask, DefaultConstructorMarker marker) {
        // Example: a mask of 1 discards the passed id and stores null; a mask of 0 keeps it.
        this((mask & 1) != 0 ? null : id);
    }
}
