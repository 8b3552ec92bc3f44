// Stand-in for Google Play services' map (a device feature Robolectric lacks: MapView never makes its map without
// Play services). ready() hands the app a GoogleMap on a recording delegate, as a device's MapView hands one over once
// its map is ready: every map-side call answers a neutral value, and the markers the app adds are kept in [markers].
// It draws nothing. Under Robolectric, start.ShadowMapView routes MapView.getMapAsync here.
package stubs.device

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import java.lang.reflect.Proxy
import java.util.Collections

object GoogleMapStandIn {
    /** The markers the app added to the map, by their options. */
    @JvmField
    val markers: MutableList<MarkerOptions> = Collections.synchronizedList(mutableListOf())

    /** What MapView.getMapAsync does on a device once the map is ready. */
    @JvmStatic
    fun ready(callback: OnMapReadyCallback) {
        CameraUpdateFactory.zza(delegate(ICameraUpdateFactoryDelegate::class.java))
        BitmapDescriptorFactory.zza(delegate(com.google.android.gms.internal.maps.zzi::class.java))
        callback.onMapReady(GoogleMap(delegate(IGoogleMapDelegate::class.java)))
    }

    /** A map-side object that answers every call with a neutral value and records the markers added. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> delegate(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, m, args ->
        val r = m.returnType
        when {
            m.name == "equals" && m.declaringClass == Any::class.java -> proxy === args[0]
            m.name == "hashCode" && m.declaringClass == Any::class.java -> System.identityHashCode(proxy)
            m.name == "toString" -> type.simpleName
            m.name == "addMarker" -> { markers += args[0] as MarkerOptions; delegate(r) }
            r == CameraPosition::class.java -> CameraPosition(LatLng(45.9, 24.9), 6f, 0f, 0f)
            r == VisibleRegion::class.java -> LatLngBounds(LatLng(43.0, 20.0), LatLng(48.5, 30.0))
                .let { VisibleRegion(it.southwest, LatLng(43.0, 30.0), LatLng(48.5, 20.0), it.northeast, it) }
            r == java.lang.Boolean.TYPE -> args?.singleOrNull() === proxy
            r == Integer.TYPE -> System.identityHashCode(proxy)
            r == java.lang.Float.TYPE -> 0f
            r == java.lang.Double.TYPE -> 0.0
            r == java.lang.Long.TYPE -> 0L
            r == String::class.java -> "id${System.identityHashCode(proxy)}"
            r.isInterface -> delegate(r)
            else -> null
        }
    } as T
}
