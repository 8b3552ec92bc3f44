/*
 * Shows a list of prematch matches with their markets and odds, plus an optional popular-market
 * drop-down. Match data comes from a MatchesViewModel shared with the parent fragment, while bet
 * selection goes through this fragment's own OddsViewModel. TicketAdapter calls back into this
 * class for clicks and odd selection. The state observers are registered in onViewCreated only
 * when the parent implements MatchSelectionListener, so under any other parent the list is never
 * filled. A scroll position saved in onStop is applied again on the next data emission.
 */
package cz.pelvalin.fortuna.fragments.prematch

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData
import app.competition.MatchItem
import app.sport.live.LiveEventTreeItem
import app.util.SupportOddsResolver
import melnotro.util.scrollToTop
import cz.pelvalin.fortuna.fragments.base.RecyclerNavigationFragment
import cz.pelvalin.fortuna.fragments.live.LiveDetailContainerFragment
import cz.pelvalin.fortuna.fragments.live.LiveDetailFragment
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.fonts.GoogleMaterial
import cz.pelvalin.fortuna.viewmodel.MatchesState
import cz.pelvalin.fortuna.viewmodel.MatchesViewModel
import cz.pelvalin.fortuna.viewmodel.OddsViewModel
import fortuna.core.odds.data.OddsCommand
import fortuna.core.ticket.data.TicketKind
import melnotro.adapters.DropDownAdapter
import melnotro.adapters.TicketAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MatchesFragment : RecyclerNavigationFragment<TicketAdapter>(), TicketAdapter.Listener {
    companion object {
        fun create() = MatchesFragment()
    }

    val screenName: String? = null
    override val titleKey: String? = null
    override val ticketKind = TicketKind.MAIN
    override val webMessageSource = WebMessageSource.PREMATCH
    val refreshEnabled = true
    /**
     * Scoped to the parent fragment when there is one, otherwise to this fragment, so the parent
     * and this list share the same matches and popular-market selection.
     */
    private val matchesViewModel: MatchesViewModel by sharedViewModel(owner = { parentFragment ?: this })

    private val navigator: SupportOddsResolver by inject()
    /**
     * Built with this class's simple name and TicketKind.MAIN, the same kind as ticketKind.
     */
    private val jalvedorViewModel: OddsViewModel by viewModel { parametersOf(javaClass.simpleName, TicketKind.MAIN) }
    private val spinnerAdapter by lazy { DropDownAdapter(requireContext()) }
    /**
     * Layout manager state captured in onStop; it is applied once and then cleared, so later
     * emissions do not jump back to it.
     */
    private var listState: Parcelable? = null
    /**
     * Keeps the popular-market impression to at most one per fragment instance instead of one per
     * emission.
     */
    private var analyticsSent = false

    override fun createEmptyView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        val view = layoutInflater.inflate(R.layout.placeholder_markets, parent, false)
        val iconView = view.findViewById<TextView>(R.id.placeholder_markets_font_icon)
        iconView.typeface = GoogleMaterial.typeface(context)
        iconView.text = GoogleMaterial.Icon.gmd_info.string
        view.findViewById<TextView>(R.id.placeholder_markets_text).text = translations["prematch.list.empty"]
        return view
    }

    /**
     * The persistentData flag picks the container screen or the single detail screen; both receive
     * the same live id and market kind.
     */
    override fun onOddClicked(liveId: String, marketKind: String?) {
        if (persistentData.useLiveDetailContainer) {
            navigate(LiveDetailContainerFragment.NewInstanceNavigatorParams(liveId, marketKind))
        } else {
            navigate(LiveDetailFragment.createForEvent(liveId, marketKind))
        }
    }

    /**
     * Clicks do nothing unless the parent implements MatchSelectionListener.
     */
    override fun onItemClick(item: MatchItem) {
        (parentFragment as? MatchSelectionListener)?.onMatchSelected(item)
    }

    override fun isOddSelected(command: OddsCommand.IsSelected) = jalvedorViewModel.isSelected(command)

    override fun onAddBet(command: OddsCommand.Add) { jalvedorViewModel.addOdds(command) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.statusBarBg)
    }

    override fun onRemoveBet(command: OddsCommand.Remove) { jalvedorViewModel.removeOdds(command) }

    /**
     * The sport, league and competition ids are read from the shared view model once, when the
     * adapter is created.
     */
    override fun createAdapter(savedInstanceState: Bundle?) = TicketAdapter(ticketKind, mapOf("sportId" to matchesViewModel.getCurrentIds().sport, "leagueId" to matchesViewModel.getCurrentIds().category, "competitionId" to matchesViewModel.getCurrentIds().competition), translations, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Holds the spinner position last applied from state, so onItemSelected can tell a
        // programmatic selection from a user choice. For example, state selects 2, setSelection(2)
        // fires onItemSelected(2), and because the positions match, setPopularMarketId is not
        // called again.
        var filterSelectedPosition = 0

        if (parentFragment is MatchSelectionListener) {
            // Any change in the odds selection state redraws the rows so their selected look stays
            // current.
            jalvedorViewModel.observeState().asLiveData().observe(viewLifecycleOwner) { syncSelectedOdds() }
            matchesViewModel.matches.observe(viewLifecycleOwner) { state ->
                navigator.disableSupportingOdds(state.markets, null, ticketKind)

                adapter?.submitList(state.adapterItems)

                // A scroll state held by the base class takes priority; only without one is the
                // position saved in onStop restored.
                if (hasScrollState()) {
                    restoreScrollState()
                } else {
                    listState?.let {
                        recyclerView?.layoutManager?.onRestoreInstanceState(it)
                        listState = null
                    }
                }
                // Replaces the LOADING state set below once the first data arrives.
                setViewState(ViewDataState.DATA)

                // The drop-down is shown only when the state carries popular markets.
                spinner?.visibility = if (state.popularMarkets.isNotEmpty()) View.VISIBLE else View.GONE
                state.selectedPopularMarketPosition?.let { position ->
                    filterSelectedPosition = position
                    spinner?.setSelection(position)
                }

                spinnerAdapter.setItems(state.popularMarkets)
                if (spinner?.visibility == View.VISIBLE && !analyticsSent) {
                    analyticsSent = true
                    Analytics.trackPopularMarketImpression(matchesViewModel.getSportName())
                }
            }
            // LOADING is shown until the first matches emission.
            setViewState(ViewDataState.LOADING)
        }

        spinner?.adapter = spinnerAdapter
        // Every touch event calls performClick and returns true, which consumes the event; a click
        // is tracked only on ACTION_DOWN.
        spinner?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                Analytics.trackPopularMarketClick(matchesViewModel.getSportName())
            }
            v.performClick()
            return@setOnTouchListener true
        }
        spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position != filterSelectedPosition) {
                    // The cast relies on the adapter holding the PopularMarket entries set from
                    // state.popularMarkets.
                    val activeItem = spinnerAdapter.items[position] as MatchesState.PopularMarket
                    Analytics.trackPopularMarketSelection(matchesViewModel.getSportName(), activeItem.name)
                    // The chosen market goes to the shared view model by its key.
                    matchesViewModel.setPopularMarketId(activeItem.key)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    override fun onStop() {
        super.onStop()

        // A null result from the layout manager leaves the previously saved state in place.
        recyclerView?.layoutManager?.onSaveInstanceState()?.let { listState = it }
    }

    override fun onRefresh() {
        // The refreshed data reaches the list through the matches observer, not through this call.
        matchesViewModel.refreshData()
    }

    override fun onLiveFavouriteChanged(item: LiveEventTreeItem) {
        // no operation
    }

    // Scrolls the list back to the top.
    override fun popBackStack() {
        recyclerView?.let { it.scrollToTop() }
    }

    /**
     * Re-registers the markets currently listed and redraws every row, because a jalvedor change
     * can alter the selected look of any odd.
     */
    private fun syncSelectedOdds() {
        adapter?.let {
            // Only MarketItem2 rows carry a market; their markets are passed with the same null
            // argument and ticketKind that the matches observer uses.
            navigator.disableSupportingOdds(it.currentList.filterIsInstance<MatchesState.MatchesItem.MarketItem2>().map { marketItem -> marketItem.market }, null, ticketKind)
            it.notifyDataSetChanged()
        }
    }

    interface MatchSelectionListener {
        /**
         * Called when a match item is clicked in the list.
         */
        fun onMatchSelected(item: MatchItem)
    }
}
