/*
 * Shows a live match's betting markets in a recycler list, with a row of radio buttons that
 * filters the list by market group. Each LiveDetailModel emitted by sharedViewModel.liveDetail
 * sets up the adapter and builds the market list for the selected group. It then submits that list
 * and brings the filter buttons in line with the model's groups. Checking a button sends its tag
 * to sharedViewModel.selectGroup. Every refresh path calls sharedViewModel.loadMatchFromData, and
 * bet selection, adding and removal are passed to OddsViewModel.
 */
package cz.pelvalin.fortuna.fragments.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import cz.pelvalin.fortuna.fragments.base.RecyclerFragment
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.layoutmanager.LiveVerticalLayoutManager
import cz.pelvalin.fortuna.viewmodel.OddsViewModel
import cz.pelvalin.fortuna.viewmodel.SharedLiveDetailViewModel
import fortuna.core.odds.data.DeepCopy
import fortuna.core.odds.data.GroupData
import fortuna.core.odds.data.Market
import fortuna.core.odds.data.OddsCommand
import fortuna.core.ticket.data.TicketKind
import melnotro.diffadapter.AsyncListDiffer as ListDiffer
import melnotro.livedetail.LiveDetailAdapter
import app.live2.LiveDetailModel
import app.util.OrderComparators
import app.util.SupportOddsResolver
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * Acts as the adapter's listener, since createAdapter passes this fragment in, so row actions come
 * back here.
 */
class LiveDetailRecyclerFragment : RecyclerFragment<LiveDetailAdapter>(),
    LiveDetailAdapter.LiveAdapterListener {

    private val repository: SupportOddsResolver by inject()

    /**
     * Comes from a Koin scope with a fixed id, which is reused if it is already open, so any code
     * asking for that scope gets the same view model.
     */
    private val sharedViewModel: SharedLiveDetailViewModel = getKoin()
        .getOrCreateScope("SHARED_LIVE_DETAIL_VIEWMODEL", named("SHARED_LIVE_DETAIL_VIEWMODEL"))
        .get()

    /**
     * Created with this class's simple name and TicketKind.LIVE as its parameters.
     */
    private val jalvedorViewModel by viewModel<OddsViewModel> {
        parametersOf(javaClass.simpleName, TicketKind.LIVE)
    }

    private var emptyText: TextView? = null
    /**
     * Set in onViewCreated; every use goes through ?., so calls made before then do nothing.
     */
    private var groupFilterGroup: RadioGroup? = null

    /** Prematch click action of the current live match, run by [onPrematchClick]. */
    private var pendingAction: (() -> Unit)? = null

    /**
     * Keeps the placeholder's text view so the status and liveDetail observers can change its
     * message later.
     */
    override fun createEmptyView(inflater: LayoutInflater, container: ViewGroup) =
        (inflater.inflate(R.layout.recyclerview_placeholder_empty_live, container, false) as ScrollView)
            .apply {
                emptyText = findViewById(R.id.empty_text)
                emptyText?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_info_live,
                    0,
                    0
                )
            }

    /**
     * Locks on the fragment because buildMarketList changes data.groups in place by sorting it and
     * inserting into it.
     */
    private fun buildMarkets(data: LiveDetailModel) = synchronized(this) {
        buildMarketList(data)
    }

    /**
     * Groups are sorted in place first. The choice then depends on currentlySelectedGroupId: "all"
     * adds markets from every group whose viewsCount is above zero, "combinables" adds the
     * filtered supported markets, and any other id adds one group's markets. For example, groups A
     * (viewsCount 2) and B (viewsCount 0) under "all" give only A's markets.
     */
    private fun buildMarketList(data: LiveDetailModel): MutableList<ListDiffer.DiffItem> {
        data.groups.sortWith(OrderComparators.groupOrder)
        return mutableListOf<ListDiffer.DiffItem>().apply {
            val combinableMarkets =
                repository.filterSupportedMarkets(data.liveEvent.markets ?: emptyList())
            // a synthetic group for combinable markets goes first
            if (combinableMarkets.any() && data.groups.none { it.id == "combinables" }) {
                data.groups.add(
                    0,
                    GroupData(
                        "combinables",
                        "",
                        arrayListOf(),
                        0
                    )
                )
            }

            val currentlySelectedGroupId = data.currentlySelectedGroupId
            if (currentlySelectedGroupId == "all") {
                data.groups.filter { it.viewsCount > 0 }.forEach {
                    // Markets here go through DeepCopy.deepCopy; the combinables branch adds its
                    // markets without that step.
                    addAll(DeepCopy.deepCopy(it.markets ?: emptyList()))
                }
            } else {
                if (currentlySelectedGroupId == "combinables") {
                    addAll(filterCombinableMarkets(combinableMarkets))
                } else {
                    addAll(selectedGroupMarkets(data))
                }
            }
        }
    }

    /** Markets with at least one odd that is not only supporting. */
    private fun filterCombinableMarkets(markets: List<Market>): List<ListDiffer.DiffItem> =
        markets.filter { market ->
            market.odds?.any { !it.isSupporting } == true
        }

    /**
     * Collects every group whose id equals the selected id and whose viewsCount is above zero. An
     * id with no such group gives an empty list, so the empty placeholder shows. Groups with null
     * markets are skipped.
     */
    private fun selectedGroupMarkets(data: LiveDetailModel): List<ListDiffer.DiffItem> {
        val markets = mutableListOf<ListDiffer.DiffItem>()
        data.groups.forEach {
            if (it.viewsCount > 0 && it.id == data.currentlySelectedGroupId) {
                it.markets?.let { groupMarkets ->
                    markets.addAll(DeepCopy.deepCopy(groupMarkets))
                }
            }
        }
        return markets
    }

    /**
     * The loading view appears only when the list is empty, so a refresh over existing rows leaves
     * them on screen.
     */
    private fun refreshContent() {
        if (adapter?.itemCount == 0) {
            showLoading()
        }
        sharedViewModel.loadMatchFromData()
    }

    /**
     * The observer calls this after buildMarkets, so the count includes any synthetic combinables
     * group. For example, one real group plus that group makes two, and the filter is shown.
     */
    private fun updateGroupFilter(data: LiveDetailModel) {
        val groupCount = data.groups.size
        if (groupCount <= 1) {
            groupFilterGroup?.visibility = View.GONE
        } else {
            groupFilterGroup?.visibility = View.VISIBLE
            // Uses data.combinableMarkets, not the repository's supported-market filter that
            // buildMarkets relies on.
            binding.groupFilterLayoutContainer.groupFilterCombinable.visibility =
                if (data.combinableMarkets.any()) View.VISIBLE else View.GONE
            val toBeRemoved = mutableListOf<View>()
            // A button is removed when no group matches its tag. Because groups is not empty here,
            // the fixed "all" and combinable buttons always pass this check. Buttons are gathered
            // first and removed afterwards so children are not changed while being iterated.
            groupFilterGroup?.children?.forEach { group: View ->
                if (data.groups.firstOrNull {
                        it.id == group.tag ||
                                group.id == R.id.group_filter_all ||
                                group.id == R.id.group_filter_combinable
                    } == null) {
                    toBeRemoved.add(group)
                }
            }
            toBeRemoved.forEach {
                // If the checked button is being removed, the selection falls back to "all".
                // Checking it also calls filterCheckListener, which sends "all" to selectGroup.
                if (groupFilterGroup?.checkedRadioButtonId == it.id) {
                    groupFilterGroup?.check(R.id.group_filter_all)
                    data.currentlySelectedGroupId = "all"
                }
                groupFilterGroup?.removeView(it)
            }
            // Groups without a name or id get no button. Buttons are matched to groups by their
            // tag.
            data.groups.filter { it.name != null && it.id != null }.forEach {
                val view = groupFilterGroup?.children?.firstOrNull { group ->
                    (group as? RadioButton)?.tag == it.id
                }
                if (view == null) {
                    val radioButton = RadioButton(
                        ContextThemeWrapper(
                            context,
                            R.style.MatchGroupFilterRadioButton
                        ), null, 0
                    ).apply {
                        text = it.name
                        val person = RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.WRAP_CONTENT,
                            resources.getDimension(R.dimen.match_detail_group_filter_height).toInt()
                        )
                        val margin =
                            resources.getDimension(R.dimen.match_detail_group_filter_margin).toInt()
                        person.setMargins(margin, 0, margin, 0)
                        layoutParams = person
                        tag = it.id
                        // The checked state is set before the listener is attached, so creating a
                        // checked button does not call selectGroup.
                        isChecked = data.currentlySelectedGroupId == it.id
                        setOnCheckedChangeListener(filterCheckListener)
                    }
                    groupFilterGroup?.addView(radioButton)
                } else {
                    (view as? RadioButton)?.isChecked = data.currentlySelectedGroupId == it.id
                }
            }
        }
    }

    /**
     * Reads the qualified Boolean from Koin again on every call.
     */
    override fun canShowOdds(): Boolean = canShowOddsFlag
    private val canShowOddsFlag: Boolean get() {
            val scope = getKoin()
            return scope.get<Boolean>(named("feature_cb_fasttrack"))
        }

    private fun setupLayoutManager() {
        // The layout manager receives refreshContent as its callback.
        val layout = LiveVerticalLayoutManager(context, ::refreshContent)
        layout.isAutoMeasureEnabled = true

        recyclerView.layoutManager = layout
    }

    override fun isOddSelected(command: OddsCommand.IsSelected): Boolean =
        jalvedorViewModel.isSelected(command)

    override fun onAddBet(command: OddsCommand.Add) {
        jalvedorViewModel.addOdds(command)
    }

    override fun onRemoveBet(command: OddsCommand.Remove) {
        jalvedorViewModel.removeOdds(command)
    }

    override fun createAdapter(savedInstanceState: Bundle?): LiveDetailAdapter =
        LiveDetailAdapter(
            recyclerView, getStateObserver(), translationsRepository, dataStore.brand,
            this,
        )

    fun onDataChanged() {
        refreshContent()
    }

    // A pull to refresh loads the match again, as the list's end does.
    override fun onRefresh() = refreshContent()

    /**
     * Each emission of changesFlow rebinds every row. Collection runs only while the view is
     * started.
     */
    private fun setupOnTicketChange() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            sharedViewModel.changesFlow.collect {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * pendingAction is set by the liveDetail observer; before its first emission this does
     * nothing.
     */
    override fun onPrematchClick() {
        pendingAction?.invoke()
    }

    /**
     * Rebinds only the clicked row.
     */
    override fun onItemClicked(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    /**
     * Refreshes only once an adapter exists.
     */
    override fun onResume() {
        super.onResume()
        if (adapter != null) {
            refreshContent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayoutManager()
        setupOnTicketChange()

        // The container becomes visible, but the radio group stays hidden until updateGroupFilter
        // finds more than one group.
        binding.groupFilterLayoutContainer.groupFilterContainer.visibility = View.VISIBLE
        groupFilterGroup = binding.groupFilterLayoutContainer.groupFilterGroup
        groupFilterGroup?.visibility = View.GONE

        // The tags "all" and "combinables" match the ids that buildMarketList checks for;
        // filterCheckListener sends the tag.
        binding.groupFilterLayoutContainer.groupFilterAll.apply {
            tag = "all"
            text = translationsRepository.getTranslation("prematch.detail.filter.all")
            setOnCheckedChangeListener(filterCheckListener)
        }

        binding.groupFilterLayoutContainer.groupFilterCombinable.apply {
            tag = "combinables"
            text = translationsRepository.getTranslation("prematch.detail.filter.combinable")
            setOnCheckedChangeListener(filterCheckListener)
        }

        // Any emission ends the refresh indicator and shows content, whatever its value.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            sharedViewModel.detailFlow.collect {
                setRefreshing(false)
                showContent()
            }
        }

        // The text is always updated, but content is shown only when showEmptyView is set.
        sharedViewModel.status.observe(viewLifecycleOwner) { data ->
            emptyText?.text = data.text
            if (data.showEmptyView) {
                showContent()
            }
        }

        // The steps run in order: configure the adapter, store the prematch action, set the
        // placeholder text, submit the list, then update the filter. setRefreshing(false) runs
        // even when data is null.
        sharedViewModel.liveDetail.observe(viewLifecycleOwner) { data ->
            adapter?.run {
                val liveMatchData = sharedViewModel.getLiveMatchData()
                setLoading(liveMatchData?.isMirrored)
                setParams(sharedViewModel.detailDataLiveData.value)
                setFilter(sharedViewModel.filter)
            }
            pendingAction = sharedViewModel.getLiveMatchData()?.prematchClick
            data?.let {
                // The combinables filter gets its own placeholder message in place of the status
                // text.
                if (it.currentlySelectedGroupId == "combinables") {
                    emptyText?.text =
                        translationsRepository.getTranslation("placeholder.combinable.nodata.description")
                } else {
                    sharedViewModel.status.value?.let { alerts ->
                        emptyText?.text = alerts.text
                    }
                }

                this@LiveDetailRecyclerFragment.adapter?.submitList(buildMarkets(data))
                updateGroupFilter(data)
            }
            setRefreshing(false)
        }
    }

    /**
     * Reacts only when a button becomes checked; the false event from the button that a RadioGroup
     * unchecks is ignored.
     */
    private val filterCheckListener =
        CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                sharedViewModel.selectGroup(buttonView.tag.toString())
            }
        }

    companion object {
        /**
         * Stores liveSport in the arguments under the "liveSport" key.
         */
        fun newInstance(liveSport: String?): LiveDetailRecyclerFragment =
            LiveDetailRecyclerFragment().apply {
                arguments = bundleOf("liveSport" to liveSport)
            }
    }
}
