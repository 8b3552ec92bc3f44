/*
 * Holds a start and an end string as an immutable, field-compared pair; nothing relates or orders
 * the two values.
 */
package app.evlafen.viewstate;

import kotlin.jvm.internal.Intrinsics;

public final class StringRange {
    public final String start;
    public final String end;

    /**
     * Both ends must be non-null; empty strings are accepted.
     */
    public StringRange(String start, String end) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        this.start = start;
        this.end = end;
    }

    public final String getEnd() {
        return end;
    }

    public final String getStart() {
        return start;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StringRange)) {
            return false;
        }
        StringRange other = (StringRange) o;
        // Both ends must match, so a range with its ends swapped is a different value.
        if (!Intrinsics.areEqual(this.start, other.start)) {
            return false;
        }
        return Intrinsics.areEqual(this.end, other.end);
    }

    @Override
    public int hashCode() {
        // Example: start "0" (hash 48) and end "9" (hash 57) give 48*31+57 = 1545.
        return (this.start.hashCode() * 31) + this.end.hashCode();
    }

    @Override
    public String toString() {
        return "StringRange(start=" + this.start + ", end=" + this.end + ")";
    }
}
