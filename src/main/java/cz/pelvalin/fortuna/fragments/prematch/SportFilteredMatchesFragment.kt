/*
 * Shows the prematch sports for one filter id as a list backed by a FilteredSportsController,
 * which also receives bet, expand and navigation callbacks. onCreate reads the arguments and any
 * restored expanded-sport map. onStart observes favourites, and each favourites result either
 * reloads data or only re-sorts it. requestData loads sport overviews, orders them by the
 * configured sport order, pairs each with its icon, then re-sorts favourites first on a background
 * dispatcher before handing the list to the controller on the main thread. Each sort schedules the
 * next refresh tick of a timer whose ticks call requestData; onStop cancels pending coroutines and
 * the timer, and onDestroy ends both.
 */
package cz.pelvalin.fortuna.fragments.prematch

import cz.pelvalin.fortuna.fragments.base.getTranslations
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.asLiveData
import com.airbnb.epoxy.EpoxyControllerAdapter
import cz.pelvalin.fortuna.adapters.FilteredSportsController
import cz.pelvalin.fortuna.fragments.base.RecyclerNavigationFragment
import cz.pelvalin.fortuna.fragments.base.RecyclerNavigationFragment.ViewDataState
import cz.pelvalin.fortuna.fragments.home.SearchFragment
import cz.pelvalin.fortuna.fragments.live.LiveDetailFragment
import cz.pelvalin.fortuna.fragments.markets.MatchDetailFragment
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.repository.FavouritesRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.viewmodel.OddsViewModel as JalvedorViewModel
import cz.pelvalin.fortuna.viewmodel.PrematchSportsViewModel
import cz.pelvalin.fortuna.viewmodel.factory.FavouriteSportsViewModel
import fortuna.core.odds.data.OddsCommand
import fortuna.core.ticket.data.TicketKind
import fortuna.core.utils.ClockTimer
import melnotro.competition.MatchIds as MatchesFilter
import app.deeplink.Navigator
import melnotro.navigation2.NavHostFragment as PagerFragment
import melnotro.result.Outcome as Resource
import app.datetime.FavouriteItem
import app.datetime.SportOverview
import app.util.SupportOddsResolver
import melnotro.util.scrollToTop
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SportFilteredMatchesFragment :
    RecyclerNavigationFragment<EpoxyControllerAdapter>(),
    PagerFragment.PageTitleListener,
    FilteredSportsController.FilteredSportsListener {
    override val ticketKind: TicketKind = TicketKind.MAIN
    override val webMessageSource: WebMessageSource = WebMessageSource.PREMATCH

    override val toolbarTitleRes: Int = R.style.ToolbarTheme
    override var titleKey: String? = null
    private val prematchViewModel: PrematchSportsViewModel by viewModel()
    private val favouriteViewModel: FavouriteSportsViewModel by viewModel()
    private val jalvedorViewModel: JalvedorViewModel by viewModel {
        // The jalvedor view model gets this class's simple name and the main ticket kind as
        // parameters.
        parametersOf(javaClass.simpleName, TicketKind.MAIN)
    }
    override var isTicketScreen: Boolean = false

    /**
     * Set in onCreate and never null afterwards: Bundle.getString with a default returns "" when
     * the argument is absent or null. It is used for loading, for reloading expanded sports and
     * for matching page titles.
     */
    private lateinit var filterId: String
    private var toolbarTitleKey: String? = null
    /**
     * The same map instance is handed to the controller in createAdapter, so the controller's
     * expand state and the reload in requestData share it. It is restored from saved state or
     * starts empty.
     */
    private lateinit var expandedSports: MutableMap<String, Boolean>
    private var sportsController: FilteredSportsController? = null
    /**
     * Each tick calls requestData. The next tick is scheduled only from sortSportListAndSet, and
     * the timer is stopped in onStop and released in onDestroy.
     */
    private val refreshTimer = object : ClockTimer(120000) {
        override fun onTick(minutes: Int) {
            requestData()
        }
    }
    /**
     * Kept in configured sport order with icons attached, so a favourites change can be re-sorted
     * without a new load.
     */
    private var sportList: List<Pair<String?, SportOverview>>? = null
    private var favouriteSports = listOf<FavouriteItem>()
    /**
     * Time of the last requestData in milliseconds. While it is null, onStart always triggers a
     * full load.
     */
    private var lastLoadTime: Long? = null

    private val analyticsEventName = "prematchSportsEvents"

    private val ticketRepository: SupportOddsResolver by inject()
    /**
     * A SupervisorJob keeps one failed child from cancelling the scope. onStop cancels only its
     * children, so the scope stays usable after the next onStart.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    companion object {
        // Either argument may be null. A null filterId ends up as "" in onCreate, and a null title
        // key skips setting the toolbar title in onResume.
        fun newInstance(filterId: String?, toolbarTitleKey: String?): SportFilteredMatchesFragment {
            return SportFilteredMatchesFragment().apply {
                arguments = bundleOf(
                    Pair("filterId", filterId),
                    Pair("toolbarTitleKey", toolbarTitleKey),
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.trackScreen(activity, analyticsEventName)
        observeData()
    }

    override fun onStart() {
        super.onStart()
        // The loading state is shown only when the controller has no sports yet, so returning to
        // the screen keeps the previous list visible.
        if (sportsController?.sports == null) setViewState(ViewDataState.LOADING)
        // Registered on every start and removed in onStop, so only one observer is active at a
        // time.
        favouriteViewModel.favouriteSports.observe(viewLifecycleOwner) {
            when (it) {
                is FavouritesRepository.State.Success -> {
                    favouriteSports = it.data
                    // Example: a load at time t with favourites arriving at t+150000 gives 150000
                    // > 120000, so it reloads. At t+60000 it only re-sorts with the new
                    // favourites.
                    lastLoadTime?.let {
                        if ((System.currentTimeMillis() - it) > 120000) {
                            requestData()
                        } else loadOrSort()
                    } ?: requestData()
                }

                is FavouritesRepository.State.Error -> {
                    // A favourites error still loads the sports. Sorting then uses whatever
                    // favourites list was stored last.
                    requestData()
                }

                else -> Unit
            }
        }
    }

    override fun onStop() {
        super.onStop()
        job.cancelChildren()
        refreshTimer.stop()
        // Removing the observer here pairs with the registration in onStart.
        favouriteViewModel.favouriteSports.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
        refreshTimer.release()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        sportsController?.expandedData?.let { outState.putSerializable("collapsedIds", it as HashMap<String, Boolean>) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filterId = requireArguments().getString("filterId", "")
        toolbarTitleKey = requireArguments().getString("toolbarTitleKey")
        (savedInstanceState?.getSerializable("collapsedIds") as? HashMap<String, Boolean>)?.let {
            expandedSports = it
        }
        if (!::expandedSports.isInitialized) expandedSports = hashMapOf()
    }

    override fun onResume() {
        super.onResume()
        // The title is translated on every resume rather than once at creation.
        toolbarTitleKey?.let { setToolbarTitle(getTranslations().translate(it)) }
    }

    private fun observeData() {
        // Observed only to keep the sport list loaded for sorting and icons
        prematchViewModel.sports.observe(viewLifecycleOwner) {
        }
        // Every emitted odds state, whatever its content, turns off odds support in the
        // controller.
        jalvedorViewModel.observeState().asLiveData().observe(viewLifecycleOwner) {
            disableOddsSupport()
        }
        // Each emission replaces the controller's matches and rebuilds its models.
        prematchViewModel.matchesFlow.asLiveData().observe(viewLifecycleOwner) {
            sportsController?.matches = it
            sportsController?.requestModelBuild()
        }
    }

    private fun requestData() {
        // requestData uses viewLifecycleOwner, so it does nothing when the timer or a callback
        // fires without a view or activity.
        if (view != null && activity != null) {
            lastLoadTime = System.currentTimeMillis()
            // Each call observes a new LiveData from loadSports with the view's lifecycle.
            prematchViewModel.loadSports(filterId).observe(viewLifecycleOwner) {
                if (it is Resource.Content) {
                    val list = it.value
                    // Sports missing from prematchViewModel.sports sort last and get a null icon;
                    // the same happens when that list is not loaded yet.
                    val dataSet = list.sortedWith(sportComparator).map {
                        Pair(prematchViewModel.sports.value?.find { pair -> pair.id == it.sportId }?.icon, it)
                    }
                    sportList = dataSet
                    sortSportListAndSet()
                    setViewState(ViewDataState.DATA)

                    // ak boli nejake detaily rozkliknute, donacitat data
                    if (expandedSports.isNotEmpty()) {
                        prematchViewModel.loadExpandedSports(expandedSports, filterId)
                    }
                }
                if (it is Resource.Loading) setViewState(ViewDataState.LOADING)
                // Empty and Failure both end in the empty state.
                if (it is Resource.Empty) {
                    it.data
                    setViewState(ViewDataState.EMPTY)
                }
                if (it is Resource.Failure) setViewState(ViewDataState.EMPTY)
            }
        }
    }

    private fun loadOrSort() {
        // A full load happens only when the controller has nothing yet. Otherwise it re-sorts, and
        // only while the fragment is resumed.
        if (sportsController?.sports == null) requestData() else if (isResumed) sortSportListAndSet()
    }

    private fun sortSportListAndSet() {
        // Sorting runs on Default, while the controller and timer are touched back on Main.
        scope.launch(Dispatchers.Default) {
            val sortedSports = sportList?.sortedWith(sportPairComparator)
            withContext(Dispatchers.Main) {
                sportsController?.sports = sortedSports
                sportsController?.requestModelBuild()
                refreshTimer.scheduleNextTick()
            }
        }
    }

    /**
     * Moves favourites before non-favourites and treats the rest as equal. sortedWith is stable,
     * so each group keeps its configured order. Example: [A, B, C] with only C a favourite becomes
     * [C, A, B].
     */
    private val sportPairComparator = Comparator<Pair<String?, SportOverview>> { l, r ->
        val lIsFavorite = favouriteSports.any { l.second.sportId == it.sportId }
        val rIsFavorite = favouriteSports.any { r.second.sportId == it.sportId }
        if (lIsFavorite == rIsFavorite) {
            0
        } else if (lIsFavorite) {
            -1
        } else 1
    }

    private val sportComparator = Comparator<SportOverview> { l, r ->
        val lOrder = getSportOrder(l)
        val rOrder = getSportOrder(r)
        // Explicit comparison is used instead of subtraction, which could overflow when one order
        // is Int.MAX_VALUE.
        when {
            lOrder == rOrder -> 0
            lOrder < rOrder -> -1
            else -> 1
        }
    }

    private fun getSportOrder(sportOverview: SportOverview): Int {
        // An unknown sport, or a sport list that is not loaded yet, gets Int.MAX_VALUE and so
        // sorts last.
        return prematchViewModel.sports.value?.find { it.id == sportOverview.sportId }?.order ?: Int.MAX_VALUE
    }

    override fun popBackStack() {
        // The back action scrolls the list to the top and does not pop anything.
        recyclerView?.scrollToPosition(0)
    }

    override fun onPageTitleChanged(pageTitle: String?) {
        recyclerView?.let {
            // Scrolls only when the selected page title equals this fragment's filterId.
            if (filterId == pageTitle) it.scrollToTop()
        }
    }

    override fun onRefresh() = requestData()

    fun onPageShowDefault() {
        requestData()
    }

    private fun disableOddsSupport() {
        sportsController?.disableSupportingOdds()
    }

    override fun createAdapter(savedInstanceState: Bundle?): EpoxyControllerAdapter {
        // Created only once per fragment instance, so a recreated view reuses the controller and
        // its expanded map.
        if (sportsController == null) sportsController = FilteredSportsController(this, getTranslations(), ticketRepository, filterId, expandedSports)
        return sportsController!!.adapter
    }

    override fun loadMatches(sportId: String, filterId: String?) {
        // Only the sport id is set; the other filter fields are empty strings and null.
        prematchViewModel.requestMatches(MatchesFilter(sportId, "", "", null), filterId)
    }

    override fun onExpandChanged(sportId: String) {
        // Drops that sport's matches from the view model when its expand state changes.
        prematchViewModel.removeSport(sportId)
    }

    override fun onGoLive(liveId: String, sportId: String?) {
        navigate(LiveDetailFragment.createForEvent(liveId, sportId))
    }

    override fun isOddSelected(command: OddsCommand.IsSelected): Boolean {
        return jalvedorViewModel.isSelected(command)
    }

    override fun onDetails(matchId: String, eventId: String?, sportId: String?) {
        if (matchId != null) {
            // A persisted flag decides which detail screen opens.
            if (persistentData.isNewMatchDetailEnabled())
                navigate(PrematchDetailFragment.newInstance(matchId, eventId, sportId))
            else
                navigate(MatchDetailFragment.newInstance(matchId, eventId, sportId))
        }
    }

    override fun onAddBet(command: OddsCommand.Add) {
        jalvedorViewModel.addOdds(command)
    }

    override fun onRemoveBet(command: OddsCommand.Remove) {
        jalvedorViewModel.removeOdds(command)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Inflates the search item only when the menu does not have it yet, so no duplicate is
        // added.
        if (menu.findItem(R.id.action_search) == null) {
            inflater.inflate(R.menu.toolbar_main_search, menu)
            menu.findItem(R.id.action_search)?.setOnMenuItemClickListener(::onSearchMenuItemClick)
        }
    }

    private fun onSearchMenuItemClick(it: MenuItem): Boolean {
        // The search screen is opened with "prematchSports" as its argument. Returning true marks
        // the click as handled.
        navigate(SearchFragment("prematchSports"))
        return true
    }
}
