package start

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup
import stubs.device.GoogleMapStandIn

/** The host's part of the map under Robolectric: MapView.getMapAsync hands the app the stand-in's map. */
@Implements(MapView::class)
class ShadowMapView : ShadowViewGroup() {
    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) = GoogleMapStandIn.ready(callback)
}

/** The start's device has Play services (whose map is the stand-in's), as a phone with the map screen has. */
@Implements(GoogleApiAvailability::class)
class ShadowPlayServices {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = 0
}
