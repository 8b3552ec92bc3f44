/*
 * Owns a Google Maps instance and the cluster manager that groups BranchOffice markers on it. The
 * item list, both click listeners, and the my-location and gesture flags are kept in fields so
 * they can be set before or after attachMap. Each setter saves its value and, if a map or cluster
 * manager already exists, applies it at once. attachMap then replays the saved values onto the new
 * map. The camera methods move nothing until attachMap has run.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import melnotro.branchoffice.BranchOffice;
import app.map.cluster.ClusterIconRenderer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.List;

public final class MapManager {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Listener for a tap on a single BranchOffice marker; it is saved here so attachMap can
     * install it later.
     */
    public com.google.maps.android.clustering.ClusterManager.OnClusterItemClickListener<BranchOffice> clusterClickListener;
    /**
     * Listener for a tap on a whole cluster of markers; it is saved and installed the same way.
     */
    public com.google.maps.android.clustering.ClusterManager.OnClusterClickListener<BranchOffice> clusterInfoListener;
    /**
     * Null until attachMap runs; each setter checks it before forwarding anything.
     */
    public com.google.maps.android.clustering.ClusterManager<BranchOffice> clusterManager;
    public com.google.android.gms.maps.GoogleMap map;
    /**
     * May be null, in which case refreshClusterItems leaves the cluster manager empty.
     */
    public List<BranchOffice> items;
    public boolean myLocationEnabled;
    public boolean uiSettingsEnabled;

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Every setting follows enabled except the my-location button, which is always enabled.
     */
    public final void applyUiSettings(com.google.android.gms.maps.GoogleMap googleMap, boolean enabled) {
        com.google.android.gms.maps.UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setScrollGesturesEnabled(enabled);
        uiSettings.setZoomGesturesEnabled(enabled);
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setRotateGesturesEnabled(enabled);
        uiSettings.setTiltGesturesEnabled(enabled);
        uiSettings.setMapToolbarEnabled(enabled);
    }

    /**
     * The list is passed only when non-null. clearItems() and cluster() run in both cases.
     */
    public final void refreshClusterItems(com.google.maps.android.clustering.ClusterManager<BranchOffice> manager, List<BranchOffice> list) {
        manager.clearItems();
        if (list != null) {
            manager.addItems(list);
        }
        manager.cluster();
    }

    /**
     * Calling this again builds a fresh cluster manager and rebinds the map's listeners and
     * info-window adapter to it.
     */
    public final void attachMap(Context context, com.google.android.gms.maps.GoogleMap googleMap) {
        boolean hasLocationPermission;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(googleMap, "map");
        this.map = googleMap;
        com.google.maps.android.clustering.ClusterManager<BranchOffice> manager = new com.google.maps.android.clustering.ClusterManager<>(context, googleMap);
        this.clusterManager = manager;
        manager.setAlgorithm(new com.google.maps.android.clustering.algo.PreCachingAlgorithmDecorator<>(new com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm<>()));
        manager.setRenderer(new ClusterIconRenderer(context, googleMap, manager));
        manager.setOnClusterItemClickListener(this.clusterClickListener);
        // The cluster manager receives camera-idle, marker-click and info-window events, so it can
        // recluster after camera moves and route taps to the item and cluster listeners.
        googleMap.setOnCameraIdleListener(manager);
        googleMap.setOnMarkerClickListener(manager);
        googleMap.setOnInfoWindowClickListener(manager);
        googleMap.setInfoWindowAdapter(manager.getMarkerManager());
        // My-location is turned on only when fine or coarse location permission is granted (0 is
        // PERMISSION_GRANTED); with neither granted, the saved flag is not applied.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0 && androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            hasLocationPermission = false;
        } else {
            hasLocationPermission = true;
        }
        if (hasLocationPermission) {
            googleMap.setMyLocationEnabled(this.myLocationEnabled);
        }
        manager.setOnClusterClickListener(this.clusterInfoListener);
        // Replays the saved gesture flag and item list onto the newly attached map.
        applyUiSettings(googleMap, this.uiSettingsEnabled);
        refreshClusterItems(manager, this.items);
    }

    /**
     * Returns null when no map is attached. Otherwise returns Unit.INSTANCE, even if latLng is null and
     * nothing moves.
     */
    public final Unit animateTo(LatLng latLng) {
        com.google.android.gms.maps.GoogleMap googleMap = this.map;
        if (googleMap != null) {
            if (latLng != null) {
                float zoom = googleMap.getCameraPosition().zoom;
                // Zoom never drops below 16: at zoom 12 the camera moves to the point at zoom 16,
                // while at zoom 18 it stays at 18.
                googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(latLng, zoom > 16.0f ? zoom : 16.0f));
            }
            return Unit.INSTANCE;
        }
        return null;
    }

    public final Unit animateToBounds(LatLngBounds latLngBounds, int width, int height, int padding) {
        Intrinsics.checkNotNullParameter(latLngBounds, "bounds");
        com.google.android.gms.maps.GoogleMap googleMap = this.map;
        if (googleMap != null) {
            // width, height and padding are pixel values passed to newLatLngBounds; without an
            // attached map this returns null and nothing moves.
            googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(latLngBounds, width, height, padding));
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * Saved even before attachMap, which installs it later; once attached, it replaces the
     * listener on the live cluster manager.
     */
    public final void setClusterClickListener(com.google.maps.android.clustering.ClusterManager.OnClusterItemClickListener<BranchOffice> listener) {
        this.clusterClickListener = listener;
        com.google.maps.android.clustering.ClusterManager<BranchOffice> manager = this.clusterManager;
        if (manager != null) {
            manager.setOnClusterItemClickListener(listener);
        }
    }

    /**
     * Follows the same save-then-forward pattern as setClusterClickListener, for taps on clusters.
     */
    public final void setClusterInfoListener(com.google.maps.android.clustering.ClusterManager.OnClusterClickListener<BranchOffice> listener) {
        this.clusterInfoListener = listener;
        com.google.maps.android.clustering.ClusterManager<BranchOffice> manager = this.clusterManager;
        if (manager != null) {
            manager.setOnClusterClickListener(listener);
        }
    }

    /**
     * Stores the list for a later attachMap and, once attached, replaces the clustered markers
     * with it; passing null clears them.
     */
    public final void setItems(List<BranchOffice> list) {
        this.items = list;
        com.google.maps.android.clustering.ClusterManager<BranchOffice> manager = this.clusterManager;
        if (manager != null) {
            refreshClusterItems(manager, list);
        }
    }

    @SuppressLint("MissingPermission")
    public final void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        com.google.android.gms.maps.GoogleMap googleMap = this.map;
        if (googleMap != null) {
            googleMap.setMyLocationEnabled(enabled);
        }
    }

    /** The map screen's name for {@link #setMyLocationEnabled}. */
    public final void myLocationEnabled(boolean enabled) {
        setMyLocationEnabled(enabled);
    }

    /**
     * The map screen's toggle while an office's detail is open (false) and after it closes (true): the
     * map's gestures and toolbar, {@link #setUiSettingsEnabled}.
     */
    public final void trafficEnabled(boolean enabled) {
        setUiSettingsEnabled(enabled);
    }

    /**
     * Saved for attachMap and applied at once when a map is already attached.
     */
    public final void setUiSettingsEnabled(boolean enabled) {
        this.uiSettingsEnabled = enabled;
        com.google.android.gms.maps.GoogleMap googleMap = this.map;
        if (googleMap != null) {
            applyUiSettings(googleMap, enabled);
        }
    }
}
