/*
 * Shows the betting markets of one match inside a MatchDetailFragment and lets the user filter
 * them by all, combinable-only or a single market group. Match data comes from the parent's
 * MatchDetailViewModel: the match-detail flow drives the group radio buttons and loading, empty
 * and error states, and marketsDataLiveData drives the list handed to PrematchAdapter. The chosen
 * filter is kept in selectedFilter and sent to the view model's filterMarkets. The OddsViewModel
 * ticket state is turned into selectedOddIds so the combinable filter can keep markets the user
 * already bet on. The adapter calls back through PrematchListListener to add or remove odds, open
 * live detail and open stake split.
 */
package cz.pelvalin.fortuna.fragments.markets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.children
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import cz.pelvalin.fortuna.fragments.base.NavigationFragment
import cz.pelvalin.fortuna.fragments.base.RecyclerFragment
import cz.pelvalin.fortuna.fragments.live.LiveDetailContainerFragment
import cz.pelvalin.fortuna.fragments.live.LiveDetailFragment
import cz.pelvalin.fortuna.model.pelladex.PellaDexState
import cz.pelvalin.fortuna.model.configuration.LocalConfig
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.viewmodel.PellaDexInfoViewModel
import cz.pelvalin.fortuna.viewmodel.MatchDetailViewModel
import cz.pelvalin.fortuna.viewmodel.OddsViewModel
import com.google.android.material.appbar.AppBarLayout
import fortuna.core.odds.data.MarketItem
import fortuna.core.odds.data.MatchDetailModel
import fortuna.core.odds.data.OddsCommand
import fortuna.core.ticket.data.TicketKind
import melnotro.adapters.PrematchAdapter
import app.config.AppConfiguration
import melnotro.diffadapter.AsyncListDiffer.DiffItem
import app.util.SupportOddsResolver
import melnotro.result.Outcome
import melnotro.stake.StakeDistributionStore
import melnotro.viewbinding.MatchMarketsBinding
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class MarketsFragment : RecyclerFragment<PrematchAdapter>(), AppBarLayout.OnOffsetChangedListener,
    PrematchAdapter.PrematchListListener {

    private val oddsDataSource: AppConfiguration by inject()
    /**
     * Passed to the adapter, and used before every render to disable supporting odds on the
     * match's market items.
     */
    private val ticketStore: SupportOddsResolver by inject()
    private val sessionManager: StakeDistributionStore by inject()
    private val persistentData: PersistentData by inject()
    /**
     * Scoped to the MAIN ticket and keyed by the runtime class's simple name, which is
     * "MarketsFragment" unless subclassed.
     */
    private val viewModel: OddsViewModel by viewModel {
        parametersOf(this::class.java.simpleName, TicketKind.MAIN)
    }
    /**
     * Taken from the parent in onViewCreated and cleared in onDestroyView; while null, every call
     * made through it is skipped.
     */
    private var matchDetailViewModel: MatchDetailViewModel? = null

    /**
     * Holds "all", "combinables" or a market group id, always copied from the tag of the clicked
     * filter button.
     */
    private var selectedFilter = "all"
    /**
     * A field rather than view state, so the prematch detail event is tracked once per fragment
     * instance even though Content is emitted many times and views are recreated.
     */
    private var analyticsSent = false

    /**
     * Each id is the MAIN ticket kind's first letter, then LocalConfig.site, then the ticket
     * item's selectedId; hasSelectedOdd compares odd ids against this exact format.
     */
    private val selectedOddIds = ArrayList<String>()

    private var emptyMessageView: TextView? = null
    private lateinit var radioGroup: RadioGroup
    private var groupFilterScrollView: HorizontalScrollView? = null

    private var pellaDexInfoViewModel: PellaDexInfoViewModel? = null
    private var matchId: String? = null

    /**
     * Button tags double as filter keys, so one listener serves the fixed buttons and every
     * generated group button.
     */
    private val filterClickListener = View.OnClickListener {
        selectedFilter = it.tag.toString()
        applyFilter()
    }

    override fun createAdapter(savedInstanceState: Bundle?) = PrematchAdapter(
        recyclerView, getStateObserver(),
        translationsRepository, loadingManager,
        ticketStore, this, lifecycleScope
    )

    /**
     * The message view is kept so setEmptyMessage and showErrorEmptyMessage can change its text
     * later; the info icon is drawn above the text.
     */
    override fun createEmptyView(inflater: LayoutInflater, container: ViewGroup): View {
        val emptyBinding = MatchMarketsBinding.inflate(inflater, container, false)
        return emptyBinding.root.also {
            emptyMessageView = emptyBinding.emptyMessage.also { emptyMsg ->
                emptyMsg.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_info_live, 0, 0)
            }
        }

    }

    override fun onGoLiveClick(liveId: String, locationId: String) {
        // If the parent is not a NavigationFragment the click does nothing; the persisted design
        // flag picks which live detail screen is opened.
        val parent = parentFragment as? NavigationFragment
        if(persistentData.isNewDesignEnabled()){
            parent?.navigate(LiveDetailContainerFragment.newInstance(liveId, locationId))
        }else{
            parent?.navigate(LiveDetailFragment.createForEvent(liveId, locationId))
        }

    }

    override fun onAddBet(command: OddsCommand.Add) {
        viewModel.addOdds(command)
    }

    override fun isOddSelected(command: OddsCommand.IsSelected): Boolean =
        viewModel.isSelected(command)

    override fun onRemoveBet(command: OddsCommand.Remove) {
        viewModel.removeOdds(command)
    }

    override fun canShowStakeSplit(): Boolean {
        // Resolved from Koin by the "feature_cb_fasttrack" qualifier on every call, not cached.
        return get<Boolean>(named("feature_cb_fasttrack"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.groupFilterLayoutContainer.apply {

            // The group radio row starts hidden and is shown only when the match has more than one
            // market group.
            groupFilterScrollView = groupFilterLayout.apply { visibility = View.VISIBLE }
            radioGroup = filterGroup.apply { visibility = View.GONE }

            groupFilterAll.also {
                it.tag = "all"
                it.text = translationsRepository["prematch.detail.filter.all"]
                it.setOnClickListener(filterClickListener)
            }
            groupFilterCombinable.also {
                it.tag = "combinables"
                it.text = translationsRepository["prematch.detail.filter.combinable"]
                it.setOnClickListener(filterClickListener)
            }
        }

        // Each ticket emission rebuilds the selected ids from scratch and then re-renders any
        // markets already loaded, so the combinable filter reflects bets just added or removed.
        viewModel.observeState().asLiveData().observe(viewLifecycleOwner) { ticket ->
            selectedOddIds.clear()
            ticket?.ticket?.items?.forEach { item ->
                selectedOddIds.add("${TicketKind.MAIN.firstLetter}${LocalConfig.site}${item.selectedId}")
            }
            // Re-render markets if data is already loaded
            matchDetailViewModel?.marketsDataLiveData?.value?.let { data ->
                renderMarkets(data.matchDetail, data.markets, data.mainMarketId)
            }
        }

        // Everything tied to match data is wired only when hosted by MatchDetailFragment;
        // otherwise the fragment shows no markets.
        val detailParent = parentFragment as? MatchDetailFragment
        detailParent?.let {
            matchDetailViewModel = it.matchDetailViewModel

            matchDetailViewModel?.matchId?.let { id ->
                matchId = id
                // The PellaDex view model is created per match id and only when the parent already
                // knows the id.
                pellaDexInfoViewModel = getViewModel<PellaDexInfoViewModel> { parametersOf(id) }
                observePellaDexStatus()
            }

            // Observe match detail to build the market group filters
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                // launchWhenCreated suspends collection while the view lifecycle is below CREATED.
                matchDetailViewModel?.matchDetailMutable?.asFlow()?.collect {
                    if (it is Outcome.Content) {

                        it.value.marketGroups?.let { groups ->
                            if (groups.size <= 1) {
                                radioGroup.visibility = View.GONE
                            } else {
                                radioGroup.visibility = View.VISIBLE

                                updateCombinableVisibility(it.value)

                                // Remove views that do not exist in match details
                                radioGroup.children.toList().filterNot {
                                    // The fixed all and combinable buttons are always kept; e.g.
                                    // groups A and B with buttons all, combinables, A and C
                                    // removes only C, and if C was checked the filter falls back
                                    // to "all".
                                    groups.any { group -> group.id == it.tag } || it.id == R.id.group_filter_all || it.id == R.id.group_filter_combinable
                                }.forEach {
                                    // Resetting before removal keeps the RadioGroup from pointing
                                    // at a view it no longer holds.
                                    if (radioGroup.checkedRadioButtonId == it.id) {
                                        radioGroup.check(R.id.group_filter_all)
                                        selectedFilter = "all"
                                    }
                                    radioGroup.removeView(it)
                                }

                                // Add new group
                                groups.forEach { group ->
                                    if (radioGroup.children.none { (it as? RadioButton)?.tag == group.id }) {
                                        // Only groups without a button carrying their id get one,
                                        // so repeated emissions don't duplicate buttons; the theme
                                        // wrapper applies the group filter button style.
                                        RadioButton(
                                            ContextThemeWrapper(
                                                context,
                                                R.style.MatchGroupFilterRadioButton
                                            ), null, 0
                                        )
                                            .also { rb ->
                                                // Set text
                                                rb.text = group.name[oddsDataSource.liveLocale]

                                                val buttonHeight =
                                                    rb.resources.getDimension(
                                                        R.dimen.match_detail_group_filter_height
                                                    )
                                                        .toInt()
                                                val buttonMargin =
                                                    rb.resources.getDimension(
                                                        R.dimen.match_detail_group_filter_margin
                                                    ).toInt()
                                                // Set layout params
                                                rb.layoutParams =
                                                    RadioGroup.LayoutParams(
                                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                                        buttonHeight
                                                    )
                                                        .also { lp ->
                                                            lp.setMargins(
                                                                buttonMargin,
                                                                0,
                                                                buttonMargin,
                                                                0
                                                            )
                                                        }
                                                // Set tag
                                                rb.tag = group.id
                                                // Set Id
                                                rb.id = View.generateViewId()
                                                // Check appropriate group
                                                rb.isChecked = selectedFilter == group.id
                                                // Set click listener
                                                rb.setOnClickListener(filterClickListener)
                                            }
                                            // And add to the view
                                            .also { radioGroup.addView(it) }
                                    }
                                }
                            }
                        }
                        // Runs on every Content emission so the view model filters with the
                        // current selectedFilter.
                        applyFilter()

                        setRefreshing(false)
                        showPreview()

                        // Uses the first Content the fragment sees.
                        if (!analyticsSent) {
                            Analytics.trackPrematchDetail(
                                "prematchDetail",
                                it.value.sportid,
                                it.value.competitionid,
                                it.value.matchid,
                                it.value.nameMatch,
                                it.value.nameSport,
                                it.value.nameCompetition
                            )
                            analyticsSent = true
                        }
                    }
                    // If nothing is shown yet the loading view appears; otherwise the current list
                    // stays visible under the refresh indicator.
                    if (it is Outcome.Empty) {
                        if (adapter?.itemCount == 0) {
                            showLoading()
                            setRefreshing(false)
                        } else {
                            setRefreshing(true)
                        }
                    }
                    // Loading2 and Failure are handled the same way: the generic empty-list text
                    // on the empty view, refreshing stopped.
                    if (it is Outcome.Loading2) {
                        showErrorEmptyMessage()
                        showEmpty()
                        setRefreshing(false)
                    }
                    if (it is Outcome.Failure) {
                        it.message
                        showErrorEmptyMessage()
                        showEmpty()
                        setRefreshing(false)
                    }
                }
            }

            // Render markets whenever their data changes
            matchDetailViewModel?.marketsDataLiveData?.observe(viewLifecycleOwner) { data ->
                renderMarkets(data.matchDetail, data.markets, data.mainMarketId)
            }
        }
    }

    /**
     * The combinable button is shown only when the view model reports combinable markets for this
     * match, and the view model's combinable cache is cleared each time that holds.
     */
    private fun updateCombinableVisibility(matchDetail: MatchDetailModel) {
        val hasCombinable = matchDetailViewModel?.hasCombinableMarkets(matchDetail) ?: false
        if (hasCombinable) {
            matchDetailViewModel?.clearCombinableCache()
        }
        binding.groupFilterLayoutContainer.groupFilterCombinable.visibility =  if(hasCombinable) View.VISIBLE else View.GONE
    }

    override fun notifyDescriptionToggled(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    private fun setEmptyMessage(message: String?) {
        emptyMessageView?.text = message ?: ""
    }

    /**
     * A market with null odds counts as having no selected odd.
     */
    private fun hasSelectedOdd(item: MarketItem): Boolean {
        return item.odds?.any { selectedOddIds.contains(it.id) } ?: false
    }

    private fun hasSupportingOdd(item: MarketItem): Boolean {
        return item.odds?.any { it.isSupporting } ?: false
    }

    /**
     * Keeps only MarketItem entries, dropping any other DiffItem kind, and only those with a
     * selected odd or without any supporting odd; e.g. a market with a supporting odd stays only
     * while one of its odds is on the ticket. A null list gives an empty list.
     */
    private fun filterCombinables(list: List<DiffItem>?): List<DiffItem> {
        val result = list?.filterIsInstance<MarketItem>()?.let { marketItems ->
            marketItems.filter { hasSelectedOdd(it) || !hasSupportingOdd(it) }
        } ?: emptyList()

        return result
    }

    private fun showErrorEmptyMessage() {
        emptyMessageView?.text = translationsRepository["prematch.list.empty"]
    }

    /**
     * Filtering is done by the view model; the result comes back through marketsDataLiveData into
     * renderMarkets.
     */
    private fun applyFilter() {
        matchDetailViewModel?.filterMarkets(selectedFilter)
    }

    override fun onRefresh() {
        matchDetailViewModel?.refreshData()
    }

    /**
     * Refreshes stake split data and redraws every row when the fragment returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        matchDetailViewModel?.refreshStakeSplitData()
        adapter?.notifyDataSetChanged()
    }

    override fun onPause() {
        // Called before super.onPause.
        sessionManager.show()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the parent's view model so calls through it are skipped once the
        // view is gone.
        matchDetailViewModel = null
    }


    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Half the still-visible scroll range moves the empty view up: range 200 and offset 0
        // (expanded) give 100, fully collapsed at offset -200 gives 0.
        val offset = (appBarLayout.totalScrollRange + verticalOffset) * .5f
        getEmptyView()?.translationY = -offset
        // Pull-to-refresh works only at the top of list
        swipeRefreshLayout?.isEnabled = verticalOffset == 0
    }

    /**
     * Supporting odds are disabled on all market items before any filter runs; only the combinable
     * filter trims the list here, while "all" and group ids display the list as it came from the
     * view model.
     */
    private fun renderMarkets(matchDetail: MatchDetailModel, markets: List<DiffItem>?, mainMarketItemId: String?) {
        val marketItems = markets?.filterIsInstance<MarketItem>() ?: emptyList()
        ticketStore.disableSupportingOdds(marketItems, matchDetail.matchid, TicketKind.MAIN)
        
        adapter?.bindMatchDetails(matchDetail, mainMarketItemId)
        
        val displayList = if (selectedFilter == "combinables") {
            filterCombinables(markets)
        } else {
            markets
        }
        
        // The combinable placeholder appears only for that filter; an empty list under "all" or a
        // group still shows the preview.
        if (displayList.isNullOrEmpty() && selectedFilter == "combinables") {
            setEmptyMessage(translationsRepository["placeholder.combinable.nodata.description"])
            showEmpty()
        } else {
            showPreview()
        }
        
        // The list is submitted and then every row is redrawn with notifyDataSetChanged.
        adapter?.submitListWithMoves(displayList, true)
        adapter?.notifyDataSetChanged()
    }

    private fun observePellaDexStatus() {
        pellaDexInfoViewModel?.state?.asLiveData()?.observe(viewLifecycleOwner) { pellaDexStatus ->
            val warningContainer = binding.pellaDexWarningContainer

            // The warning is shown only for the SUCCESS state and hidden for every other state.
            if (pellaDexStatus == PellaDexState.SUCCESS) {
                warningContainer.visibility = View.VISIBLE
                binding.pellaDexWarningText.text = translationsRepository["prematch.detail.pelladex.warning"]
            } else {
                warningContainer.visibility = View.GONE
            }
        }
    }

    override fun onStakeSplitClicked() {
        // Does nothing unless the parent is a MatchDetailFragment.
        val detailParent = parentFragment as? MatchDetailFragment
        detailParent?.showStakeSplitPage()
    }

}
