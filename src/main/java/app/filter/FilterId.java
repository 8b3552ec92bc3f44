/*
 * Wraps a filter's string identifier as an immutable Parcelable value whose equality, hash and
 * parcel form depend only on that string.
 */
package app.filter;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * identifier for a filter
 */
public final class FilterId implements Parcelable {
    public static final int stable = 0;
    public final String value;

    /**
     * Static CREATOR that Android uses to rebuild FilterId values; Filter's own creator also calls
     * it to read the id part of a Filter parcel.
     */
    public static final Creator<FilterId> CREATOR = new FilterIdCreator();

    public FilterId(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FilterId)) return false;
        FilterId filterId = (FilterId) other;
        return Intrinsics.areEqual(value, filterId.value);
    }

    @Override
    public int hashCode() {
        // Uses the string's own hash, so equal values give equal hashes and stay consistent with
        // equals in hash-based collections.
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "FilterId(value=" + value + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes only the string, so a parcelled Filter holds this string directly ahead of the
        // name.
        out.writeString(value);
    }

    public static final class FilterIdCreator implements Creator<FilterId> {
        @Override
        public final FilterId createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new FilterId(parcel.readString());
        }

        @Override
        public final FilterId[] newArray(int size) {
            return new FilterId[size];
        }
    }
}
