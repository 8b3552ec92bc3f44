/*
 * Holds a latitude and longitude pair read by Gson and converts it to the Maps LatLng type.
 */
package melnotro.branchoffice;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public final class Coordinates {
    public static final int $stable = 8;
    /**
     * Gson accepts either "latitude" or "lat" as the JSON key; if the key is absent, the field
     * stays at its default of 0.0.
     */
    @SerializedName(alternate = {"lat"}, value = "latitude")
    private double latitude;
    @SerializedName(alternate = {"lng"}, value = "longitude")
    private double longitude;

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Builds a new LatLng from the current values on each call.
     */
    public final LatLng toLatLng() {
        return new LatLng(this.latitude, this.longitude);
    }
}
