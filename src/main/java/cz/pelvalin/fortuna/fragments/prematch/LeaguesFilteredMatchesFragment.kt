/*
 * Shows one sport's prematch matches for one filter, grouped by competition, and keeps the list
 * fresh. onStart observes the favourite competitions, and any success or error from that source
 * calls requestMatches. Each successful reply flattens leagues into competition rows, gives each
 * league an analytics parameter map, moves favourites forward for logged-in users, hands the rows
 * to the adapter and schedules the next timer tick, which requests again. onStop stops the timer,
 * cancels any active call, saves the scroll position and removes the observer, so the next onStart
 * begins a fresh cycle.
 */
package cz.pelvalin.fortuna.fragments.prematch

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cz.pelvalin.fortuna.fragments.base.RecyclerNavigationFragment
import cz.pelvalin.fortuna.fragments.live.LiveDetailFragment
import cz.pelvalin.fortuna.fragments.markets.MatchDetailFragment
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.repository.FavouritesRepository
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.viewmodel.OddsViewModel
import cz.pelvalin.fortuna.viewmodel.PrematchSportsViewModel
import cz.pelvalin.fortuna.viewmodel.factory.FavouriteCompetitionsViewModel
import cz.pelvalin.fortuna.viewmodel.factory.FavouritesViewModel
import fortuna.core.odds.data.OddsCommand
import fortuna.core.ticket.data.TicketKind
import fortuna.core.utils.ClockTimer
import melnotro.adapters.MatchListAdapter
import melnotro.call.CancellableCall
import app.competition.CompMatchesItem
import app.competition.MatchItem
import okhttp3.ResponseBody
import melnotro.adapters.FilterPagerAdapter
import melnotro.response.CompetitionSortProcessor
import app.datetime.FavouriteItem
import app.datetime.LeagueMatches
import app.util.SupportOddsResolver
import melnotro.util.scrollToTop
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import retrofit2.Call

class LeaguesFilteredMatchesFragment :
    RecyclerNavigationFragment<MatchListAdapter>(),
    MatchListAdapter.MatchClickListener,
    FilterPagerAdapter.PageTitleListener {
    private val prematchSportsViewModel: PrematchSportsViewModel by viewModel()
    private val favouriteCompetitionsViewModel: FavouriteCompetitionsViewModel by viewModel()
    private val favouritesViewModel: FavouritesViewModel by viewModel()
    /**
     * Built with this class's simple name and TicketKind.MAIN as parameters; its state changes
     * trigger refreshAdapter.
     */
    private val jalvedorViewModel: OddsViewModel by viewModel(parameters = { parametersOf(javaClass.simpleName, TicketKind.MAIN) })
    private val supportOddsResolver: SupportOddsResolver by inject()
    private lateinit var sportId: String
    private lateinit var filterId: String
    private var sportName: String? = null
    /**
     * Favourite competitions from the last Success result. Empty until then, so no competition
     * counts as a favourite.
     */
    private var matches: List<FavouriteItem> = emptyList()
    private var pendingRequest: CancellableCall<*, *>? = null
    /**
     * Group ids the adapter keeps expanded. Restored in onViewCreated or set there to an empty
     * map, before onStart passes it to the adapter.
     */
    private lateinit var expandedGroupsId: HashMap<String, Set<String>>
    private lateinit var clockTimer: ClockTimer
    override val webMessageSource = WebMessageSource.PREMATCH
    override val titleKey: String? = null
    override val ticketKind = TicketKind.MAIN
    /**
     * Layout manager state captured in onStop and applied once after the next loaded data.
     */
    private var listState: Parcelable? = null

    companion object {
        /**
         * The bundle keys must match the ones onCreate reads. sportName may be null.
         */
        fun newInstance(
            sportId: String,
            filterId: String,
            sportName: String?
        ): LeaguesFilteredMatchesFragment {
            val f = LeaguesFilteredMatchesFragment()
            f.arguments =
                bundleOf("sportid" to sportId, "filterId" to filterId, "sportName" to sportName)
            return f
        }
    }

    /**
     * Reads filterId, which onCreate sets from the arguments.
     */
    override fun createAdapter(savedInstanceState: Bundle?): MatchListAdapter = MatchListAdapter(recyclerView, filterId, this, translations, supportOddsResolver)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing sport id or filter id throws IllegalArgumentException. A missing sportName
        // stays null.
        requireArguments().let {
            sportId = (
                it.getString("sportid")
                    ?: throw IllegalArgumentException("Missing sport id argument")
                )
            filterId = (
                it.getString("filterId")
                    ?: throw IllegalArgumentException("Missing filter id argument")
                )
            sportName = it.getString("sportName")
        }

        // Every timer tick runs the same request as a manual refresh.
        clockTimer =
            object : ClockTimer(120000) {
                override fun onTick(tick: Int) {
                    requestMatches()
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        clockTimer.release()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.trackScreenViewWithSport(activity, "prematchLeagues", sportName)
        with(savedInstanceState?.getSerializable("expandedIds")) {
            if (this is HashMap<*, *>) {
                this@LeaguesFilteredMatchesFragment.expandedGroupsId = this as HashMap<String, Set<String>>
            }
        }
        // Collection runs only while the view is at least STARTED and restarts on each return to
        // STARTED. Every login-state emission refreshes the favourites.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.loggedInFlow.collect {
                    favouritesViewModel.refresh()
                }
            }
        }
        jalvedorViewModel.observeState().asLiveData().observe(viewLifecycleOwner) {
            refreshAdapter()
        }
        if (!this::expandedGroupsId.isInitialized) {
            expandedGroupsId = HashMap()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the adapter's current map, not the field, so groups expanded since the last load
        // survive recreation.
        adapter?.expandedGroupsId?.let {
            outState.putSerializable("expandedIds", it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Clears the rows and shows loading until the favourites observer below triggers a
        // request.
        adapter?.setData(filterId, null, expandedGroupsId)
        setViewState(ViewDataState.LOADING)

        // Registered with the fragment as owner on each start and removed in onStop, so restarts
        // never stack observers. Other result states neither update matches nor request.
        favouriteCompetitionsViewModel.favouriteCompetitions.observe(this) { result ->
            if (result is FavouritesRepository.State.Success<*>) {
                matches = (result.data as List<FavouriteItem>)
                requestMatches()
            } else if (result is FavouritesRepository.State.Error) {
                requestMatches()
            }
        }
    }

    /**
     * A full rebind is needed so odd selection highlighting follows jalvedor changes.
     */
    private fun refreshAdapter() {
        adapter?.submitTickets()
        adapter?.notifyDataSetChanged()
    }

    /**
     * The bet callbacks forward to the odds view model. Its resulting state change rebinds the
     * list through refreshAdapter.
     */
    override fun onRemoveBet(command: OddsCommand.Remove) {
        jalvedorViewModel.removeOdds(command)
    }

    override fun onAddBet(command: OddsCommand.Add) {
        jalvedorViewModel.addOdds(command)
    }

    override fun isOddSelected(command: OddsCommand.IsSelected): Boolean = jalvedorViewModel.isSelected(command)

    override fun onRefresh() {
        requestMatches()
    }

    private fun requestMatches() {
        if (activity == null) return
        // Cancels an active earlier call, so at most one request from this fragment is in flight.
        if (pendingRequest?.isActive() == true) {
            pendingRequest?.cancelCall()
        }
        pendingRequest =
            prematchSportsViewModel.requestMatches(sportId, filterId, object : CompetitionSortProcessor() {
                override fun onData(data: List<LeagueMatches>?) {
                    // Each league yields one parameter map, shared by all of its competitions. For
                    // example, leagues with 3 and 1 competitions give 4 pairs, the first three
                    // sharing one map. Null data or null competition lists add nothing, which
                    // leads to the EMPTY state.
                    val expanded: ArrayList<Pair<HashMap<String, Any?>, CompMatchesItem>> = arrayListOf()
                    data?.map { Pair(buildAnalyticsParams(it), it.competitions) }?.forEach { (params, comp) ->
                        comp?.forEach {
                            expanded.add(params to it)
                        }
                    }
                    val res = expanded.isNotEmpty()

                    if (res) {
                        // Favourite competitions go first
                        if (userViewModel.isLoggedIn()) {
                            // A row counts as a favourite when its competitionid equals any
                            // FavouriteItem id. Favourites sort before the rest, and equal cases
                            // return 0, keeping their relative order.
                            expanded.sortWith { a, b ->
                                val aInMatches = matches.any { a.second.competitionid == it.id }
                                val bInMatches = matches.any { b.second.competitionid == it.id }
                                if (aInMatches == bInMatches) 0 else if (aInMatches) -1 else 1
                            }
                        }

                        // Receives the matches of every competition at once. A competition with a
                        // null match list contributes none.
                        supportOddsResolver.disableSupportingOdds(expanded.flatMap { it.second.matches ?: emptyList() }, null, TicketKind.MAIN)

                        if (expanded.size > 1)
                            expanded.sortWith{a,b -> compareValues(a.second.competitionOrder, b.second.competitionOrder)
                            }
                        if (expanded.size > 1)
                            expanded.sortWith{a,b -> compareValues(a.second.competitionOrder, b.second.competitionOrder)
                            }
                        adapter?.setData(filterId, expanded, expandedGroupsId)
                    }

                    setViewState(if (res) ViewDataState.DATA else ViewDataState.EMPTY)
                    // Runs after a successful reply whether rows were found or not. The error
                    // callbacks below never schedule a tick, so periodic refresh pauses until
                    // onRefresh or a favourites emission requests again.
                    clockTimer.scheduleNextTick()

                    // Scroll state held by the base class takes priority. Otherwise the position
                    // saved in onStop is applied once and cleared, so later timer reloads don't
                    // jump back to it.
                    if(hasScrollState()){
                        restoreScrollState()
                    }
                    else if(listState!=null) {
                        recyclerView?.layoutManager?.onRestoreInstanceState(listState)
                        listState = null
                    }
                }

                override fun onError(
                    errorCode: Int,
                    errorBody: ResponseBody?,
                    message: String
                ) {
                    setViewState(ViewDataState.EMPTY)
                }

                override fun onException(
                    call: Call<List<LeagueMatches>>,
                    throwable: Throwable
                ) {
                    setViewState(ViewDataState.EMPTY)
                }
            })
    }

    override fun onStop() {
        super.onStop()
        // Stops the timer first, so no tick can start a request after the cancellation below.
        clockTimer.stop()
        listState = recyclerView?.layoutManager?.onSaveInstanceState()
        if (pendingRequest?.isActive() == true) {
            pendingRequest?.cancelCall()
        }
        pendingRequest = null
        favouriteCompetitionsViewModel.favouriteCompetitions.removeObservers(this)
    }

    /**
     * Always holds the same five keys. With a null league only filterId has a value.
     */
    private fun buildAnalyticsParams(leagueMatches: LeagueMatches?): HashMap<String, Any?> {
        val params = hashMapOf<String, Any?>()
        params["filterId"] = filterId
        params["sportId"] = leagueMatches?.sportid
        params["sportName"] = leagueMatches?.nameSport
        params["leagueId"] = leagueMatches?.leagueid
        params["leagueName"] = leagueMatches?.nameLeague
        return params
    }

    override fun onPageTitleChanged(title: String) {
        recyclerView?.let {
            // Scrolls only when the pager reports a title equal to this fragment's filterId.
            if (filterId == title) {
                it.scrollToTop()
            }
        }
    }

    override fun onMatchSelected(
        compMatchesItem: CompMatchesItem,
        match: MatchItem?
    ) {
        // Does nothing when the match or its id is null. A persistent flag chooses between the two
        // detail screens, which get the same id, icon and name.
        match?.matchid?.let {
            if (persistentData.isNewMatchDetailEnabled()) {
                navigate(
                    PrematchDetailFragment.newInstance(
                        it,
                        compMatchesItem.iconaApp,
                        match.matchName
                    )
                )
            } else {
                navigate(
                    MatchDetailFragment.newInstance(
                        it,
                        compMatchesItem.iconaApp,
                        match.matchName
                    )
                )
            }
        }
    }

    override fun onLiveClick(
        liveId: String,
        subtitle: String?
    ) {
        // Live events open the live detail screen with the given subtitle.
        navigate(LiveDetailFragment.createForEvent(liveId, subtitle))
    }
}
