package app.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import melnotro.branchoffice.BranchOffice;
import app.map.cluster.ClusterIconRenderer;
import melnotro.mz.m;
import melnotro.util.l;

import java.util.List;

/**
 * Keeps listeners, items and flags so they can be set before attachMap and applied when it runs.
 * After attaching, each setter also forwards to the live map or cluster manager.
 */
public final class MapManager {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    public melnotro.hj.c.f<BranchOffice> clusterClickListener;
    public melnotro.hj.c.c_2<BranchOffice> clusterInfoListener;
    public melnotro.hj.c<BranchOffice> clusterManager;
    public melnotro.ne.c map;
    public List<BranchOffice> items;
    public boolean myLocationEnabled;
    public boolean uiSettingsEnabled;

    public static final class Companion {
        public Companion() {
        }

        public Companion(melnotro.mz.f defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Every setting follows enabled except uiSettings.f, which is always passed true.
     */
    public final void applyUiSettings(melnotro.ne.c googleMap, boolean enabled) {
        melnotro.ne.h uiSettings = googleMap.e();
        uiSettings.e(enabled);
        uiSettings.a(enabled);
        uiSettings.f(true);
        uiSettings.d(enabled);
        uiSettings.b(enabled);
        uiSettings.c(enabled);
    }

    /**
     * The list is passed only when non-null. e() and f() run in both cases.
     */
    public final void refreshClusterItems(melnotro.hj.c<BranchOffice> manager, List<BranchOffice> list) {
        manager.e();
        if (list != null) {
            manager.c(list);
        }
        manager.f();
    }

    public final void attachMap(Context context, melnotro.ne.c googleMap) {
        boolean hasLocationPermission;
        m.l(context, "context");
        m.l(googleMap, "map");
        this.map = googleMap;
        // Each attach creates a new manager that replaces any previous one.
        melnotro.hj.c<BranchOffice> manager = new melnotro.hj.c<>(context, googleMap);
        this.clusterManager = manager;
        manager.k(new melnotro.ij.d<>(new melnotro.ij.c<>()));
        manager.o(new ClusterIconRenderer(context, googleMap, manager));
        // Listeners stored before attaching are applied here, so calling the setters before or
        // after attachMap gives the same result.
        manager.n(this.clusterClickListener);
        googleMap.h(manager);
        googleMap.l(manager);
        googleMap.i(manager);
        googleMap.f(manager.j());
        // Either fine or coarse location permission is enough. A result other than 0 for both
        // leaves hasLocationPermission false.
        if (melnotro.r3.a_2.a(context, "android.permission.ACCESS_FINE_LOCATION") != 0 && melnotro.r3.a_2.a(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            hasLocationPermission = false;
        } else {
            hasLocationPermission = true;
        }
        // Without permission the stored flag is kept but not applied to the map.
        if (hasLocationPermission) {
            googleMap.g(this.myLocationEnabled);
        }
        manager.m(this.clusterInfoListener);
        applyUiSettings(googleMap, this.uiSettingsEnabled);
        refreshClusterItems(manager, this.items);
    }

    /**
     * Returns null when no map is attached. Otherwise returns l.a, even if latLng is null and
     * nothing moves.
     */
    public final l animateTo(LatLng latLng) {
        melnotro.ne.c googleMap = this.map;
        if (googleMap != null) {
            if (latLng != null) {
                float zoom = googleMap.c().b_3;
                // Zoom never goes below 16: current 12 animates at 16, current 18 stays at 18.
                googleMap.b(melnotro.ne.b.b(latLng, zoom > 16.0f ? zoom : 16.0f));
            }
            return l.a;
        }
        return null;
    }

    /**
     * Returns null and does nothing when no map is attached.
     */
    public final l animateToBounds(LatLngBounds latLngBounds, int width, int height, int padding) {
        m.l(latLngBounds, "bounds");
        melnotro.ne.c googleMap = this.map;
        if (googleMap != null) {
            googleMap.b(melnotro.ne.b.a(latLngBounds, width, height, padding));
            return l.a;
        }
        return null;
    }

    public final void setClusterClickListener(melnotro.hj.c.f<BranchOffice> listener) {
        this.clusterClickListener = listener;
        melnotro.hj.c<BranchOffice> manager = this.clusterManager;
        if (manager != null) {
            manager.n(listener);
        }
    }

    public final void setClusterInfoListener(melnotro.hj.c.c_2<BranchOffice> listener) {
        this.clusterInfoListener = listener;
        melnotro.hj.c<BranchOffice> manager = this.clusterManager;
        if (manager != null) {
            manager.m(listener);
        }
    }

    public final void setItems(List<BranchOffice> list) {
        this.items = list;
        melnotro.hj.c<BranchOffice> manager = this.clusterManager;
        if (manager != null) {
            refreshClusterItems(manager, list);
        }
    }

    /**
     * Unlike attachMap, this applies the flag without a permission check. Callers must already
     * hold location permission.
     */
    @SuppressLint("MissingPermission")
    public final void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        melnotro.ne.c googleMap = this.map;
        if (googleMap != null) {
            googleMap.g(enabled);
        }
    }

    public final void setUiSettingsEnabled(boolean enabled) {
        this.uiSettingsEnabled = enabled;
        melnotro.ne.c googleMap = this.map;
        if (googleMap != null) {
            applyUiSettings(googleMap, enabled);
        }
    }
}
