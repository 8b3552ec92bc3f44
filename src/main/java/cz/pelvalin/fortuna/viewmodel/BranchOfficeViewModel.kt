/*
 * A view model that drives a map of branch offices. It loads offices from the repository, tracks
 * the selected office and works out which map area to show. Camera bounds come from two sources
 * merged in bounds(): the area covering every loaded office, and a private state flow that is set
 * when the user's nearest office is found or a cluster is tapped. Location is first read through a
 * completion listener. If that gives no fix, the listener subscribes for one update and keeps the
 * callback and client so onCleared can unsubscribe them.
 */
package cz.pelvalin.fortuna.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.OnCompleteListener
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import cz.pelvalin.fortuna.repository.BranchOfficeRepository
import cz.pelvalin.fortuna.utils.openUrl
import fortuna.core.log.FortunaLogger
import melnotro.branchoffice.BranchOffice
import melnotro.dispatch.DispatcherProvider
import melnotro.result.Outcome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class BranchOfficeViewModel(
    appDispatchers: DispatcherProvider,
    private val repository: BranchOfficeRepository,
    private val locationManager: LocationManager
) : SearchViewModel<BranchOffice>(appDispatchers) {

    /**
     * Starts as null and is written only by updateNearestBranch and onClusterClicked, so it emits
     * only after a nearest-office lookup or a cluster tap.
     */
    private val boundsFlow = MutableStateFlow<LatLngBounds?>(null)

    val selectedOffice: LiveData<BranchOffice> = MutableLiveData()

    val locationAvailable: LiveData<Boolean> = MutableLiveData()

    private var activeCallback: LocationCallback? = null

    private var activeClient: FusedLocationProviderClient? = null

    override val historyStore: BranchOfficeRepository = repository

    /**
     * The refresh runs in a separate coroutine, and the observed flow is returned at once without
     * waiting for it.
     */
    fun loadOffices(): Flow<Outcome<List<BranchOffice>>> {
        launch {
            repository.refreshBranchesData()
        }
        return repository.observeBranches()
    }

    fun openDirections(activity: Activity) {
        selectedOffice.value?.let {
            activity.openUrl("http://maps.google.com/maps?daddr=${it.latitude},${it.longitude}")
        }
    }

    /**
     * Because the two flows are merged, whichever one emits last decides the area shown. Every
     * emission of the office list also sets locationAvailable to true.
     */
    fun bounds(): Flow<LatLngBounds?> {
        return merge(
            repository.observeBranches()
                .map {
                    (locationAvailable as MutableLiveData<Boolean>).value = true
                    boundsOf(it.data)
                },
            boundsFlow
        )
    }

    fun clusterClickListener(): ClusterManager.OnClusterClickListener<BranchOffice>? {
        return ClusterManager.OnClusterClickListener<BranchOffice> {
            onClusterClicked(it)
        }
    }

    fun hasSelectedOffice(): Boolean {
        return selectedOffice.value != null
    }

    /**
     * The lookup runs in a coroutine, so the selection may be set off the main thread, which
     * setSelectedOffice handles. An id with no match leaves the selection unchanged.
     */
    fun selectOfficeById(branchId: String) {
        launch {
            repository.getBranch(branchId)?.let { setSelectedOffice(it) }
        }
    }

    @SuppressLint("MissingPermission")
    fun createLocationListener(locationClient: FusedLocationProviderClient): OnCompleteListener<Location> =
        OnCompleteListener<Location> { task ->
            if (task.isComplete && task.isSuccessful) {
                val location = task.result
                // A successful task can still hold no last known location, and then a live update
                // is requested instead.
                if (location != null) {
                    updateNearestBranch(location)
                } else {
                    // A null request means neither the GPS nor the network provider is enabled, so
                    // locationAvailable is set to false and nothing is requested.
                    createLocationRequest()?.also { request ->
                        locationClient.requestLocationUpdates(
                            request,
                            object : LocationCallback() {
                                override fun onLocationResult(result: LocationResult) {
                                    super.onLocationResult(result)
                                    if (result.lastLocation != null) {
                                        updateNearestBranch(result.lastLocation!!)
                                        (locationAvailable as MutableLiveData<Boolean>).value = true
                                        // The callback removes itself after the first non-null
                                        // fix, so it delivers at most one location.
                                        locationClient.removeLocationUpdates(this)
                                    }
                                }
                            }.also {
                                // These are kept so onCleared can unsubscribe if no fix arrives
                                // before the view model is cleared.
                                activeCallback = it
                                activeClient = locationClient
                            },
                            null
                        )
                    } ?: run {
                        (locationAvailable as MutableLiveData<Boolean>).value = false
                    }
                }
            }
        }

    override fun onCleared() {
        activeCallback?.let { activeClient?.removeLocationUpdates(it) }
        activeCallback = null
        activeClient = null
        super.onCleared()
    }

    private fun createLocationRequest(): LocationRequest? {
        // GPS is preferred over the network provider. The return in the else branch leaves the
        // whole function with null.
        val priority = when {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> {
                LocationRequest.PRIORITY_HIGH_ACCURACY
            }
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> {
                LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            }
            else -> {
                return null
            }
        }
        return LocationRequest().apply {
            this.priority = priority
            // Values are in milliseconds: an update every 10 seconds, and never faster than every
            // 5 seconds.
            interval = 10000
            fastestInterval = 5000
        }
    }

    private fun updateNearestBranch(location: Location) {
        launch {
            try {
                repository.getNearestOffice(location.latitude, location.longitude)?.also {
                    val bounds = createBounds(
                        LatLng(
                            location.latitude,
                            location.longitude
                        ),
                        it
                    )
                    boundsFlow.value = bounds
                }
            } catch (e: Exception) {
                FortunaLogger.instance.logError(e)
            }
        }
    }

    /**
     * The branch point is mirrored through the current location, so the user ends up at the centre
     * of the bounds. For example, current (50.0, 14.0) and branch (50.2, 14.1) give an other edge
     * of (49.8, 13.9), so the bounds span 49.8–50.2 and 13.9–14.1 around (50.0, 14.0).
     */
    fun createBounds(currentLocation: LatLng, branchLocation: LatLng): LatLngBounds {
        val otherEdge = LatLng(
            (currentLocation.latitude * 2 - branchLocation.latitude),
            (currentLocation.longitude * 2 - branchLocation.longitude)
        )
        return LatLngBounds.Builder()
            .include(branchLocation)
            .include(otherEdge)
            .build()
    }

    /**
     * Clears the selection and zooms to the cluster's items. Returning false tells the cluster
     * manager the event was not consumed.
     */
    private fun onClusterClicked(cluster: Cluster<BranchOffice>?) : Boolean {
        (selectedOffice as MutableLiveData<BranchOffice>).value = null
        launch {
            boundsFlow.value = boundsOf(cluster?.items)
        }
        return false
    }

    fun setSelectedOffice(office: BranchOffice?) {
        // LiveData.setValue must run on the main thread. Other threads use postValue, which
        // delivers the value later on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            (selectedOffice as MutableLiveData<BranchOffice>).value = office
        } else {
            (selectedOffice as MutableLiveData<BranchOffice>).postValue(office)
        }
    }

    private fun boundsOf(offices: Collection<BranchOffice>?): LatLngBounds? {
        // Null or empty input gives null, because LatLngBounds.Builder cannot build bounds from
        // zero points.
        if (offices.isNullOrEmpty()) return null

        val boundsBuilder = LatLngBounds.Builder()
        for (branch in offices) {
            // Null entries are skipped. The builder then grows its bounds to take in each office
            // position.
            branch?.also { boundsBuilder.include(it.position) }
        }
        return boundsBuilder.build()
    }
}
