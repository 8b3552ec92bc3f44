package cz.pelvalin.fortuna.fragments

import android.os.Looper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.pelvalin.fortuna.activities.LauncherActivity
import cz.pelvalin.fortuna.activities.MultiNavigationActivity
import cz.pelvalin.fortuna.ro.R
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowViewGroup
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import start.AppHost

/** J31: the menu's branches row opens the map screen, which loads the branch offices and puts them on the map. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [MapFragmentTest.ShadowMapView::class])
class MapFragmentTest {
    private val host = AppHost("stubs/data/standins")

    @After
    fun close() = host.close()

    @Test
    fun branchesRowLoadsOfficesOntoTheMap() {
        markers.clear()
        val main = host.start(LauncherActivity::class.java, MultiNavigationActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(host.await(60000) { AppHost.click(main.window.decorView, "settings.branches") })
        openedSingle(host, "branches")
        assertTrue(host.server.requests().toString(), host.await(60000) { markers.size >= 2 })
        val asked = host.server.requests().filter { it.path.contains("branchoffice/nearest") }
        assertEquals("true", asked.single().headers["withDetail"])
        assertEquals(setOf(LatLng(46.77, 23.59), LatLng(44.17, 28.63)), markers.map { it.position }.toSet())
        // the offices loaded: no "loading failed" toast
        assertNull(ShadowToast.getLatestToast()?.let { it.view?.let(AppHost::texts) ?: ShadowToast.getTextOfLatestToast() })
    }

    /**
     * The map under Robolectric: Play services' MapView never makes its map (no Play services), so getMapAsync hands
     * the app a GoogleMap on a recording delegate, as a device's map hands one over once it is ready.
     */
    @Implements(MapView::class)
    class ShadowMapView : ShadowViewGroup() {
        @Implementation
        fun getMapAsync(callback: OnMapReadyCallback) {
            CameraUpdateFactory.zza(delegate(ICameraUpdateFactoryDelegate::class.java))
            BitmapDescriptorFactory.zza(delegate(com.google.android.gms.internal.maps.zzi::class.java))
            callback.onMapReady(GoogleMap(delegate(IGoogleMapDelegate::class.java)))
        }
    }

    companion object {
        /** The markers the app added to the map, by their options. */
        val markers: MutableList<MarkerOptions> = Collections.synchronizedList(mutableListOf())

        /** A map-side object that answers every call with a neutral value and records the markers added. */
        @Suppress("UNCHECKED_CAST")
        fun <T> delegate(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, m, args ->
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
}
