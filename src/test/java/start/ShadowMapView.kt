package start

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
