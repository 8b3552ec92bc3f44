/*
 * Holds a ranked bettor's username, brand, optional country, position, optional credited count and
 * jalvedorCount, and can travel through an Android Parcel. writeToParcel and
 * TopBettorCreator.createFromParcel share one field order, with an int flag before each nullable
 * field. copy and the masked copyWithDefaults build altered instances, and the masked constructor
 * fills in defaults for omitted arguments. Equality and hash cover all six fields.
 */
package melnotro.search;

import android.os.Parcel;
import android.os.Parcelable;

import fortuna.core.brand.model.Brand;
import fortuna.feature.evlaFen.model.Country;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TopBettor implements Parcelable {
    /**
     * Android looks up this creator by the field name CREATOR when unparceling; it rebuilds
     * instances in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<TopBettor> CREATOR = new TopBettorCreator();
    public final String username;
    public final Brand brand;
    public final Country country;
    public final int position;
    /**
     * Nullable, unlike position and jalvedorCount, so it travels with a presence flag in the
     * parcel.
     */
    public final Integer creditedIps;
    public final int jalvedorCount;

    // Each set bit of mask takes the default value for the matching argument.
    public TopBettor(String username, Brand brand, Country country, int position, Integer creditedIps,
                     int jalvedorCount, int mask,
                     DefaultConstructorMarker marker) {
        // Bits 4, 8, 16 and 32 reset country, position, creditedIps and jalvedorCount to null, 0,
        // null and 0; bits 1 and 2 are ignored because username and brand have no default. E.g.
        // mask 12 clears country and position.
        this(username, brand, (mask & 4) != 0 ? null : country,
                (mask & 8) != 0 ? 0 : position,
                (mask & 16) != 0 ? null : creditedIps,
                (mask & 32) != 0 ? 0 : jalvedorCount);
    }

    // Each set bit of mask keeps the current value of the matching property.
    public static TopBettor copyWithDefaults(TopBettor topBettor, String username, Brand brand,
                                             Country country, int position, Integer creditedIps, int jalvedorCount, int mask, Object marker) {
        // Each bit from 1 (username) to 32 (jalvedorCount) keeps the current value; mask 0 uses
        // every passed argument. The marker is ignored.
        return topBettor.copy((mask & 1) != 0 ? topBettor.username : username,
                (mask & 2) != 0 ? topBettor.brand : brand,
                (mask & 4) != 0 ? topBettor.country : country,
                (mask & 8) != 0 ? topBettor.position : position,
                (mask & 16) != 0 ? topBettor.creditedIps : creditedIps,
                (mask & 32) != 0 ? topBettor.jalvedorCount : jalvedorCount);
    }

    public final String getUsername() {
        return this.username;
    }

    public final Country getCountry() {
        return this.country;
    }

    public final int getPosition() {
        return this.position;
    }

    public final Integer getCreditedIps() {
        return this.creditedIps;
    }

    public final int getJalvedorCount() {
        return this.jalvedorCount;
    }

    /**
     * Only username and brand are checked for null; country and creditedIps may be null, and the
     * int fields take any value.
     */
    public TopBettor(String username,
                     Brand brand,
                     Country country,
                     int position,
                     Integer creditedIps,
                     int jalvedorCount) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(brand, "brand");
        this.username = username;
        this.brand = brand;
        this.country = country;
        this.position = position;
        this.creditedIps = creditedIps;
        this.jalvedorCount = jalvedorCount;
    }

    /**
     * Repeats the constructor's null checks, then builds a new instance; copyWithDefaults routes
     * through here, so changing this signature affects both.
     */
    public final TopBettor copy(String username, Brand brand,
                                                Country country, int position,
                                Integer creditedIps, int jalvedorCount) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(brand, "brand");
        return new TopBettor(username, brand, country, position, creditedIps, jalvedorCount);
    }

    /**
     * Returns 0: no special objects such as file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopBettor)) {
            return false;
        }
        TopBettor topBettor = (TopBettor) obj;
        if (!Intrinsics.areEqual(this.username, topBettor.username)) {
            return false;
        }
        // brand and country are compared by identity; creditedIps uses null-safe equals, so two
        // null counts are equal.
        if (this.brand != topBettor.brand) {
            return false;
        }
        if (this.country != topBettor.country) {
            return false;
        }
        if (this.position != topBettor.position) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creditedIps, topBettor.creditedIps)) {
            return false;
        }
        if (this.jalvedorCount != topBettor.jalvedorCount) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null country and a null creditedIps each contribute 0, while position and
        // jalvedorCount add their raw int values.
        int result = ((((((this.username.hashCode() * 31) + this.brand.hashCode()) * 31)
                + (this.country == null ? 0 : this.country.hashCode()))
                * 31) + this.position) * 31;
        Integer num = this.creditedIps;
        return ((result + (num == null ? 0 : num.hashCode())) * 31) + this.jalvedorCount;
    }

    @Override
    public String toString() {
        return "TopBettor(username=" + this.username + ", brand=" + this.brand + ", country=" + this.country + ", position=" + this.position + ", creditedIps=" + this.creditedIps + ", jalvedorCount=" + this.jalvedorCount + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Field order here is the wire format and must match createFromParcel exactly: username,
        // brand name, country flag and name, position, creditedIps flag and value, jalvedorCount.
        out.writeString(this.username);
        out.writeString(this.brand.name());
        // A null country writes only the flag 0; otherwise 1 followed by the constant's name.
        if (this.country == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(this.country.name());
        }
        out.writeInt(this.position);
        // Same flag scheme for the optional count: 0 alone, or 1 then the int.
        Integer num = this.creditedIps;
        if (num == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num.intValue());
        }
        out.writeInt(this.jalvedorCount);
    }

    public static final class TopBettorCreator implements Parcelable.Creator<TopBettor> {
        @Override
        public final TopBettor createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            String username = parcel.readString();
            // Brand is rebuilt from the name written by writeToParcel, so the stored name must
            // match a constant of Brand.
            Brand brand = Brand.valueOf(parcel.readString());
            // Java evaluates arguments left to right, so the reads run in write order: country
            // flag, its name only when the flag is nonzero, position, count flag, the count only
            // when nonzero, and jalvedorCount last. Reordering these arguments would desynchronise
            // the stream.
            return new TopBettor(username, brand, parcel.readInt() == 0 ? null : Country.valueOf(parcel.readString()), parcel.readInt(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt());
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        @Override
        public final TopBettor[] newArray(int size) {
            return new TopBettor[size];
        }
    }
}
