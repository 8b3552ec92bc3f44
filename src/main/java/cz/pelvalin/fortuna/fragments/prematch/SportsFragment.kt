/*
 * Shows the prematch sports list for one type tab through an Epoxy controller, fed by a sports
 * view model shared with the parent fragment and a favourites view model owned by this fragment.
 * createAdapter builds the controller, and the sports observer pushes each new list into it and
 * sets the empty, data or loading state. A ClockTimer made in onCreate calls
 * updateFilterState(false) on each tick; it is re-armed after every sports delivery, stopped in
 * onStop and released in onDestroy. A successful favourites result and a pull-to-refresh both call
 * updateFilterState(true).
 */
package cz.pelvalin.fortuna.fragments.prematch

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.airbnb.epoxy.EpoxyControllerAdapter
import cz.pelvalin.fortuna.adapters.PrematchSportsController
import cz.pelvalin.fortuna.fragments.base.RecyclerNavigationFragment
import cz.pelvalin.fortuna.fragments.base.RecyclerNavigationFragment.ViewDataState
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.repository.FavouritesRepository
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.viewmodel.PrematchSportsViewModel
import cz.pelvalin.fortuna.viewmodel.factory.FavouriteSportsViewModel
import cz.pelvalin.fortuna.widgets.FtnToast
import fortuna.core.chat.model.ScreenName
import fortuna.core.ticket.data.TicketKind
import fortuna.core.utils.ClockTimer
import melnotro.util.scrollToTop
import melnotro.tabs.TypeTabs
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SportsFragment :
    RecyclerNavigationFragment<EpoxyControllerAdapter>(),
    TypeTabs.Listener {

    companion object {

        /**
         * The name is stored under "typeName", which onCreate reads back into typeName for the
         * reselect check.
         */
        fun newInstance(name: String): SportsFragment {
            return SportsFragment().apply {
                arguments = bundleOf("typeName" to name)
            }
        }
    }

    // Shared with the parent fragment when there is one.
    private val prematchViewModel: PrematchSportsViewModel by sharedViewModel(null, { parentFragment ?: this })
    private val favouriteSportsViewModel: FavouriteSportsViewModel by viewModel()

    override val ticketKind = TicketKind.MAIN
    override val titleKey: String? = null
    override val webMessageSource = WebMessageSource.PREMATCH

    private var controller: PrematchSportsController? = null
    private var clockTimer: ClockTimer? = null
    private var typeName: String? = null

    // Only reacts to the type this fragment shows.
    override fun onTypeReselected(name: String?) {
        val recyclerView = recyclerView
        if (recyclerView != null && typeName == name) {
            recyclerView.scrollToTop()
        }
    }

    /**
     * Clicking a sport opens FilterLeaguesFragment with its id and name. Toggling a favourite
     * updates the view model and logs the change. The controller is kept in a field so the sports
     * observer can replace its items.
     */
    override fun createAdapter(savedInstanceState: Bundle?): EpoxyControllerAdapter {
        val controller = PrematchSportsController(
            { sport -> navigate(FilterLeaguesFragment.createInstance(sport.id, sport.name, null)) },
            { sport, favourite ->
                favouriteSportsViewModel.updateSport(sport.id, favourite)
                Analytics.trackPrematchSportFavourite(sport.id, sport.name, null, null, favourite)
            }
        )
        this.controller = controller
        return controller.adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance rather than per view, so it survives view recreation
        // until onDestroy releases it.
        clockTimer = createClockTimer()
        arguments?.run {
            typeName = getString("typeName")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        clockTimer?.release()
        clockTimer = null
    }

    override fun onResume() {
        super.onResume()
        setChatScreen(ScreenName.SPORT)
    }

    override fun onStart() {
        super.onStart()
        // LOADING is shown only when no sports are cached yet, so coming back to a screen that
        // already has data does not show the loader.
        if (prematchViewModel.sports.value.isNullOrEmpty()) {
            setViewState(ViewDataState.LOADING)
        }
        favouriteSportsViewModel.refresh()
        prematchViewModel.updateFilterState(false)
    }

    override fun onStop() {
        super.onStop()
        clockTimer?.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.trackScreen(activity, "prematchSports")
        prematchViewModel.sports.observe(viewLifecycleOwner) { sportItems ->
            setViewState(if (sportItems == null || sportItems.isEmpty()) ViewDataState.EMPTY else ViewDataState.DATA)
            if (sportItems == null) {
                context?.run {
                    FtnToast.make(this, translations.lookup("pramatch.data.failed"))
                        .show(null)
                }
            }

            // orEmpty makes a null result clear the controller instead of leaving stale items.
            controller?.items = sportItems.orEmpty()

            restoreScrollState()

            if (activity != null) {
                // Each delivery schedules the next tick, and only while attached to an activity,
                // so the periodic reload keeps running only as long as data keeps arriving.
                clockTimer?.scheduleNextTick()
            }
        }

        prematchViewModel.prematchState.observe(viewLifecycleOwner) {
            context?.run {
                FtnToast.make(this, translations.lookup("pramatch.data.failed"))
                    .show(null)
            }
        }

        favouriteSportsViewModel.favouriteSports.observe(viewLifecycleOwner) { result ->
            if (result is FavouritesRepository.State.Success) {
                // Only a Success result triggers the true update; other states are ignored.
                prematchViewModel.updateFilterState(true)
            }
        }

        favouriteSportsViewModel.loginRequired.observe(viewLifecycleOwner) {
            // Opens FavouriteFragment only while an activity is attached.
            activity?.let { navigate(FavouriteFragment.createFragment()) }
        }

        // LiveData delivers to these observers only once the view lifecycle has started, which is
        // after this call, so a cached list then replaces this LOADING state.
        setViewState(ViewDataState.LOADING)
    }

    override fun onRefresh() {
        prematchViewModel.updateFilterState(true)
    }

    private fun createClockTimer(): ClockTimer {
        // Every tick makes the same false update as onStart.
        return object : ClockTimer(120000) {
            override fun onTick(delay: Int) {
                prematchViewModel.updateFilterState(false)
            }
        }
    }
}
