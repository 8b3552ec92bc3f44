/*
 * Shows branch offices on a map, with a search action in the toolbar and a bottom sheet that holds
 * the detail of the selected office. The view model owns the selected office. Search picks,
 * cluster clicks, map taps and the sheet collapsing all write to it, and the selectedOffice
 * observer turns each change into map, button and sheet updates through displayDetail. Model
 * observers start once the map is ready, or after a return from a settings screen while neither
 * they nor the location client exist yet, and MapView is passed each lifecycle call.
 */
package cz.pelvalin.fortuna.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import cz.pelvalin.fortuna.fragments.base.AccountMenuFragment
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.viewmodel.BranchOfficeViewModel
import cz.pelvalin.fortuna.viewmodel.SearchViewModel
import cz.pelvalin.fortuna.widgets.FtnToast
import app.util.MapManager
import app.util.PermissionUtils
import app.observer.ResourceObserver
import app.branch.detail.BranchDetailView
import app.branch.detail.SearchResultsPanel
import melnotro.adapters.SearchAdapter
import melnotro.branchoffice.BranchOffice
import melnotro.result.Outcome
import melnotro.ui.ThrottledDialogClickListener
import melnotro.dialog2.ProgressBarDialog
import fortuna.core.chat.model.ScreenName
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.widgets.dialogues.FtnAlertDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs

/**
 * map is assigned in onCreateView, and onStart, onResume, onPause, onStop, onDestroy, onLowMemory
 * and onSaveInstanceState all pass through to it, so the view must be created before any of them
 * runs.
 */
class MapFragment : AccountMenuFragment(R.layout.fragment_map) {

    private val viewModel: BranchOfficeViewModel by viewModel()

    override val titleKey = "branch.title"
    override val isTitleVisible = true

    /**
     * Gets its map in the getMapAsync callback through attachMap, but the cluster click listener
     * is assigned on it in onCreateView whether or not the map is attached yet.
     */
    private val mapController = MapManager()
    /**
     * Stays null until startModelObserving runs. onActivityResult treats a null client together
     * with observing being false as meaning the observers still need starting, and onStart asks
     * for the last location only when the client is set.
     */
    private var locationClient: FusedLocationProviderClient? = null

    /**
     * The three lateinit observers are created in startModelObserving and read in
     * stopModelObserving, which onDestroy calls only while observing is true.
     */
    private lateinit var boundsObserver: Observer<LatLngBounds?>
    private lateinit var officesObserver: Observer<Outcome<List<BranchOffice>>>
    private lateinit var gpsLocationAvailabilityObserver: Observer<Boolean>
    /**
     * A function reference used as the selectedOffice observer, kept in a field so the same
     * instance can be passed to removeObserver.
     */
    private val officeDetailObserver = ::displayDetail

    /**
     * True from startModelObserving until stopModelObserving. onDestroy checks it so that
     * uninitialised observers are never read, and onActivityResult checks it so that observers are
     * not started a second time from there.
     */
    private var observing = false
    /**
     * Set when a permission result with code 145 arrives and reset in onCreateView, so onStart
     * stops requesting the permission after the first answer for this view.
     */
    private var permissionRequested = false

    private lateinit var map: MapView
    private lateinit var detailAdapter: BranchDetailView

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private lateinit var searchViewHolder: SearchResultsPanel<BranchOffice>

    override val webMessageSource: Nothing? = null
    override var ticketKind: TicketKind? = null

    /**
     * A non-null office turns traffic off, pans to the office, shows the navigation button and
     * expands the sheet with the office's details. Null turns traffic back on, hides the button
     * and collapses the sheet, leaving the camera where it is. view can be null, and the button
     * update is then skipped.
     */
    private fun displayDetail(selectedOffice: BranchOffice?) {
        if (selectedOffice != null) {
            Analytics.trackScreen(activity, "branchDetail")
            mapController.trafficEnabled(false)
            mapController.animateTo(selectedOffice.position)
            view?.let { it.findViewById<View>(R.id.navigation_fab).visibility = View.VISIBLE }
            detailAdapter.showOffice(selectedOffice)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            mapController.trafficEnabled(true)
            view?.let { it.findViewById<View>(R.id.navigation_fab).visibility = View.GONE }
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Called on the return from the location source settings screen that the GPS dialog opens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 145 is the request code shared by the location permission and location settings requests
        if (requestCode == 145) {
            enableLocationIfGranted()
        }
        // Runs for any request code: observers start here only if neither the location client nor
        // the observers exist yet.
        if (locationClient == null && !observing) {
            startModelObserving()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.toolbar_search, menu)

        // The menu item is handed to the search panel so that a picked result can collapse the
        // search view. searchViewHolder is assigned in onCreateView, so this must run after it.
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        // Query text reaches the view model through a debouncing listener built with 300L, and the
        // results come back through viewModel.results, which is collected in onViewCreated.
        searchView.setOnQueryTextListener(SearchViewModel.DebouncingQueryListener(viewModel, 300L))
        searchView.queryHint = translations["branch.search"]

        searchViewHolder.menuItem = searchItem
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_map, container, false)

        // Collapses the search view, adds the pick to history and then selects it. Once observing
        // has started, the selection reaches displayDetail through the selectedOffice observer.
        val callback = object : SearchResultsPanel.ItemSelectedCallback<BranchOffice> {
            override fun onItemSelected(item: BranchOffice) {
                searchViewHolder.menuItem!!.collapseActionView()
                viewModel.addToHistory(item)
                viewModel.setSelectedOffice(item)
            }
        }

        // Requires a non-null container, because the panel is built on the parent container and
        // not on the inflated view.
        searchViewHolder = SearchResultsPanel(
            container!!,
            SearchAdapter(callback),
            R.drawable.divider_map_search_items,
            translations
        )

        map = view.findViewById(R.id.branch_map)
        // MapView needs onCreate with the saved state before getMapAsync and before the other
        // lifecycle calls are passed on.
        map.onCreate(savedInstanceState)
        // Clears any selection left in the view model, so a new view starts with no office
        // selected.
        viewModel.setSelectedOffice(null)
        // Observers are started in this callback only after attachMap, so on this path offices,
        // bounds and selections reach an attached map.
        map.getMapAsync { googleMap ->
            if (googleMap != null) {
                mapController.attachMap(requireContext(), googleMap)
                mapController.clusterInfoListener = viewModel.clusterClickListener()
                // Tapping the map clears the selection, which collapses the sheet through the
                // observer. The check avoids writing null when nothing is selected.
                googleMap.setOnMapClickListener {
                    if (viewModel.hasSelectedOffice()) {
                        viewModel.setSelectedOffice(null)
                    }
                }
                enableLocationIfGranted()
                startModelObserving()
            }
        }
        // A click on a cluster item selects that office. The callback returns false to MapManager.
        mapController.clusterClickListener = { item ->
            viewModel.setSelectedOffice(item)
            false
        }

        // The view model opens directions. The button is visible only while an office is selected,
        // as set in displayDetail.
        view.findViewById<View>(R.id.navigation_fab).setOnClickListener { viewModel.openDirections(requireActivity()) }

        val detailView = view.findViewById<View>(R.id.branch_detail)
        detailAdapter = BranchDetailView(detailView, translations)

        // Zero peek height means the collapsed sheet is out of view until a selection expands it,
        // and while it is collapsed the user cannot drag it open.
        bottomSheetBehavior = LockableBottomSheetBehavior()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(view: View, newState: Int) {
                // Collapsing by any path, including a drag down, clears the selection, which keeps
                // the sheet and the view model in step.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    viewModel.setSelectedOffice(null)
                }
            }

            override fun onSlide(view: View, slideOffset: Float) {
                // Offsets with a magnitude above 1 are ignored. The map moves up by half of the
                // sheet height times the offset: a 600 px sheet at offset 1 gives 600 * 1 * -0.5 =
                // -300 px, and at offset 0.5 it gives -150 px.
                if (abs(slideOffset) <= 1) {
                    map.translationY = detailAdapter.rootView.height * slideOffset * -.5f
                }
            }
        })
        (detailView.layoutParams as CoordinatorLayout.LayoutParams).behavior = bottomSheetBehavior

        // A new view may ask for the location permission again in onStart.
        permissionRequested = false

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removal is guarded by observing because stopModelObserving reads lateinit observers,
        // which throw if they were never assigned.
        map.onDestroy()
        if (observing) {
            stopModelObserving()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        map.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        map.onPause()
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Either fine or coarse location being granted is enough. The current selection is then
        // applied again and the my-location layer is enabled.
        if (requestCode == 145) {
            permissionRequested = true
            if (PermissionUtils.instance.isAnyPermissionGranted(
                    permissions,
                    grantResults, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                displayDetail(viewModel.selectedOffice.value)
                enableLocationIfGranted()
            } else {
                // Display information
                val builder = FtnAlertDialog.Builder(requireContext(), R.style.BaseDialog)
                    .setMessage(translations["permissions.nogrant.location.detailinfo"])
                    .setPositiveButton(android.R.string.ok, object : ThrottledDialogClickListener() {
                        override fun onSingleClick(dialog: DialogInterface?, which: Int) {
                            // shouldShowRequestPermissionRationale returns false once the user has
                            // chosen not to be asked again. In that case the app details settings
                            // screen is opened; otherwise fine location is requested again with
                            // the same code.
                            if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                val intent = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:cz.pelvalin.fortuna.ro")
                                )
                                startActivity(intent)
                            } else {
                                requestPermissions(
                                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                    145
                                )
                            }
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .setCancelable(true)
                builder.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        map.onResume()

        // Passes ScreenName.MAP to setChatScreen on every resume.
        setChatScreen(ScreenName.MAP)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        map.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        map.onStart()

        // With either location permission held, the current selection is applied. When nothing is
        // selected and the client exists, the last known location goes to a listener built by the
        // view model. Without permission, both permissions are requested unless an answer has
        // already come in for this view.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            displayDetail(viewModel.selectedOffice.value)
            val activity = activity
            if (!viewModel.hasSelectedOffice() && activity != null) {
                locationClient?.let { client ->
                    client.lastLocation?.addOnCompleteListener(activity, viewModel.createLocationListener(client))
                }
            }
        } else if (!permissionRequested) {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                145
            )
        }
    }

    override fun onStop() {
        super.onStop()
        map.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.trackScreen(activity, "branches")

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of an older result when a newer one arrives, and
            // the collection ends with the view lifecycle.
            viewModel.results.collectLatest { resource ->
                when (resource) {
                    is Outcome.Failure -> {
                        val errorMessage: String? = resource.message
                        // A query of 3 or more characters shows the no-result key and a shorter
                        // one shows the placeholder. For example, "ab" gives the placeholder and
                        // "abc" gives no-result. A null query counts as empty.
                        val message = if (viewModel.currentQuery.orEmpty().length >= 3) {
                            "autocompletesearch.no.result"
                        } else {
                            "autocompletesearch.placeholder"
                        }
                        searchViewHolder.showMessage(message)
                    }
                    is Outcome.Loading -> {
                        // Loading uses the same length rule as Failure.
                        val message =
                            if (viewModel.currentQuery.orEmpty().length >= 3) "autocompletesearch.no.result" else "autocompletesearch.placeholder"
                        searchViewHolder.showMessage(message)
                    }
                    is Outcome.Success -> {
                        searchViewHolder.showResults(resource.data)
                    }
                    is Outcome.Empty -> {
                        searchViewHolder.hideLoading()
                    }
                }
            }
        }
    }

    /**
     * Either permission is enough. Without both, calling this does nothing.
     */
    private fun enableLocationIfGranted() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            mapController.myLocationEnabled(true)
        }
    }

    /**
     * Returns null and shows nothing when the fragment has no context.
     */
    private fun showLoadingError() = context?.let { context ->
        FtnToast.make(context, translations["branches.loading.failed"]).show()
    }

    /**
     * Creates the observers, sets observing, registers all four on the view lifecycle and creates
     * the location client last, which is why a non-null client signals that this has run.
     */
    private fun startModelObserving() {
        // model result observers
        boundsObserver = createBoundsObserver()
        officesObserver = createOfficesObserver()
        gpsLocationAvailabilityObserver = createGpsObserver()
        observing = true

        // Registering on viewLifecycleOwner means LiveData drops each observer when the view is
        // destroyed.
        viewModel.loadOffices().asLiveData().observe(viewLifecycleOwner, officesObserver::onChanged)
        viewModel.bounds().asLiveData().observe(viewLifecycleOwner, boundsObserver::onChanged)
        viewModel.locationAvailable.observe(viewLifecycleOwner, gpsLocationAvailabilityObserver)
        viewModel.selectedOffice.observe(viewLifecycleOwner, officeDetailObserver)
        locationClient = LocationServices.getFusedLocationProviderClient(requireContext())
    }

    private fun stopModelObserving() {
        viewModel.bounds().asLiveData().removeObserver(boundsObserver)
        viewModel.loadOffices().asLiveData().removeObserver(officesObserver)
        viewModel.locationAvailable.removeObserver(gpsLocationAvailabilityObserver)
        viewModel.selectedOffice.removeObserver(officeDetailObserver)
        // Clearing the flag keeps onDestroy from calling this twice.
        observing = false
    }

    /**
     * A bottom sheet that cannot be dragged open. While collapsed it refuses touches, nested
     * scrolls and flings, so only setting state in code expands it; once expanded it reacts
     * normally and can be dragged down.
     */
    class LockableBottomSheetBehavior : BottomSheetBehavior<View>() {
        init {
            peekHeight = 0
            // Hideable also allows STATE_HIDDEN, which onSlide meets as negative offsets.
            isHideable = true
        }

        override fun onStartNestedScroll(
            coordinatorLayout: CoordinatorLayout,
            child: View,
            directTargetChild: View,
            target: View,
            axes: Int,
            type: Int,
        ): Boolean {
            // The && short-circuits, so the parent handler is not consulted while collapsed.
            return state != STATE_COLLAPSED && super.onStartNestedScroll(
                coordinatorLayout, child, directTargetChild,
                target, axes, type
            )
        }

        override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, type: Int) {
            if (state != STATE_COLLAPSED) {
                super.onStopNestedScroll(coordinatorLayout, child, target, type)
            }
        }

        override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: View, event: MotionEvent): Boolean {
            return state != STATE_COLLAPSED && super.onInterceptTouchEvent(parent, child, event)
        }

        override fun onTouchEvent(parent: CoordinatorLayout, child: View, event: MotionEvent): Boolean {
            return state != STATE_COLLAPSED && super.onTouchEvent(parent, child, event)
        }

        override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
            super.onLayoutChild(parent, child, layoutDirection)
            // The parent still lays out the sheet. Returning false outside the collapsed and
            // settling states lets CoordinatorLayout lay the child out as well.
            return state == STATE_COLLAPSED || state == STATE_SETTLING
        }

        override fun onNestedPreFling(
            coordinatorLayout: CoordinatorLayout, child: View, target: View, velocityX: Float,
            velocityY: Float,
        ): Boolean {
            return state != STATE_COLLAPSED && super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
        }

        override fun onNestedPreScroll(
            coordinatorLayout: CoordinatorLayout, child: View, target: View, dx: Int,
            dy: Int, consumed: IntArray, type: Int,
        ) {
            if (state != STATE_COLLAPSED) {
                super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
            }
        }
    }

    /**
     * Turns the office load states into a progress dialog, map markers and an optional
     * preselection. ResourceObserver is typed with a nullable list, so the object is cast to the
     * observer type the field expects.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createOfficesObserver(): Observer<Outcome<List<BranchOffice>>> {
        return object : ResourceObserver<List<BranchOffice>?>() {
            private val tag = "progressBarDialog"
            private var progressBar: ProgressBarDialog? = null
            override fun onSuccess(data: List<BranchOffice>?) {
                toggleProgress(false)
                mapController.setItems(data)
                // The officeIdentifier argument set by Factory.create is applied on every success,
                // so the office is selected again whenever the offices reload.
                val officeIdentifier = arguments?.getString("officeIdentifier")
                officeIdentifier?.let { viewModel.selectOfficeById(it) }
            }

            override fun onError(data: List<BranchOffice>?, message: String?) {
                toggleProgress(false)
                showLoadingError()
            }

            override fun onLoading(data: List<BranchOffice>?) {
                toggleProgress(true)
            }

            private fun toggleProgress(visible: Boolean) {
                if (visible) {
                    // A non-null progressBar means a dialog has already been added, so repeated
                    // loading states add only one.
                    if (progressBar == null) {
                        progressBar = ProgressBarDialog.newInstance(translations["branches.loading"])
                        childFragmentManager.beginTransaction().add(progressBar!!, tag).commit()
                    }
                } else activity?.run {
                    if (!isFinishing) {
                        progressBar?.dismiss()
                        progressBar = null
                    }
                }
            }
        } as Observer<Outcome<List<BranchOffice>>>
    }

    private fun createBoundsObserver(): Observer<LatLngBounds?> {
        return object : Observer<LatLngBounds?> {
            private val offset = 0
            /**
             * Screen size and padding are read once, when the observer is created. The padding is
             * 11% of the width: 1080 px gives (1080 * 0.11).toInt() = 118 px. offset is 0, so the
             * full screen height is passed, and null bounds are ignored.
             */
            private val screenWidth = resources.displayMetrics.widthPixels
            private val screenHeight = resources.displayMetrics.heightPixels
            private val padding = (screenWidth * 0.11f).toInt()
            override fun onChanged(latLngBounds: LatLngBounds?) {
                latLngBounds?.let {
                    mapController.animateToBounds(latLngBounds, screenWidth, screenHeight - offset, padding)
                }
            }
        }
    }

    private fun createGpsObserver(): Observer<Boolean> {
        return object : Observer<Boolean> {
            /**
             * Each false value shows a dialog, and true values do nothing. Its settings button
             * opens location source settings with code 145, which onActivityResult answers by
             * enabling location.
             */
            override fun onChanged(available: Boolean) {
                if (!available) {
                    val builder = FtnAlertDialog.Builder(requireContext(), R.style.BaseDialog)
                    builder.setMessage(translations["branch.navigation.dialog.message"])
                    builder.setPositiveButton(translations["branch.navigation.dialog.setting"],
                        object : ThrottledDialogClickListener() {
                            override fun onSingleClick(dialog: DialogInterface?, which: Int) {
                                dialog?.dismiss()
                                startActivityForResult(
                                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                    145
                                )
                            }
                        })
                    builder.setNegativeButton(translations["branch.navigation.dialog.cancel"], null)
                    builder.create().show()
                }
            }
        }
    }

    companion object Factory {
        /**
         * Arguments are set only when an id is given. The offices observer reads officeIdentifier
         * on success to select that office.
         */
        fun create(officeId: String? = null): MapFragment {
            val fragment = MapFragment()
            if (officeId != null) {
                val args = Bundle(1)
                args.putString("officeIdentifier", officeId)
                fragment.arguments = args
            }
            return fragment
        }
    }
}
