/*
 * Holds a filter's id and display name as an immutable Parcelable value whose equality covers both
 * fields. Parcelling writes the FilterId's string first and then the name, and FilterCreator reads
 * them back in that same order, so the two sides must stay in step.
 */
package app.filter;

import android.os.Parcel;
import android.os.Parcelable;

import melnotro.mz.Intrinsics;

/**
 * Represents a filter
 * @param id the id of the filter
 * @param name the name of the filter
 */
public final class Filter implements Parcelable {
    public static final int stable = 0;
    public final FilterId id;
    public final String name;

    /**
     * Android looks up this static CREATOR to rebuild Filter objects from a Parcel.
     */
    public static final Creator<Filter> CREATOR = new FilterCreator();

    public Filter(FilterId id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    public final FilterId getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Filter)) return false;
        Filter filter = (Filter) other;
        return Intrinsics.areEqual(id, filter.id) && Intrinsics.areEqual(name, filter.name);
    }

    @Override
    public int hashCode() {
        // Example: an id hash of 7 and a name hash of 2 give 7*31+2 = 219. Equal filters get equal
        // hashes because equals compares the same two fields; an overflow simply wraps.
        return id.hashCode() * 31 + name.hashCode();
    }

    @Override
    public String toString() {
        return "Filter(id=" + id + ", name=" + name + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The id goes first; createFromParcel reads the id before the name, so swapping these two
        // calls would mix up the fields.
        id.writeToParcel(out, flags);
        out.writeString(name);
    }

    public static final class FilterCreator implements Creator<Filter> {
        @Override
        public final Filter createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Filter(FilterId.CREATOR.createFromParcel(parcel), parcel.readString());
        }

        @Override
        public final Filter[] newArray(int size) {
            return new Filter[size];
        }
    }
}
