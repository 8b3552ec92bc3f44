/*
 * Shows a prematch stake split: three vertical bar charts for home, draw and away, each with a
 * money amount, plus a row of odd buttons for the first match-type market. The
 * MatchDetailViewModel is borrowed from a MatchDetailFragment parent. Without that parent nothing
 * is bound and refreshing does nothing. Market data from marketsDataLiveData rebinds only the odd
 * buttons. Each stakeSplitMarketData emission, collected only while the fragment is resumed,
 * rebinds both the buttons and the charts. Bet selection calls go to a fragment-scoped
 * OddsViewModel.
 */
package cz.pelvalin.fortuna.fragments.prematch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cz.pelvalin.fortuna.fragments.base.ViewBindingFragment
import cz.pelvalin.fortuna.fragments.markets.MatchDetailFragment
import cz.pelvalin.fortuna.viewmodel.MatchDetailViewModel
import cz.pelvalin.fortuna.viewmodel.OddsViewModel
import cz.pelvalin.fortuna.widgets.statistics.VerticalStakeBarChart
import fortuna.core.localisation.domain.StringKey
import fortuna.core.odds.data.MarketItem
import fortuna.core.odds.data.MatchDetailModel
import fortuna.core.odds.data.OddsCommand
import fortuna.core.ticket.data.TicketKind
import app.content.OddButtonClickHandler
import melnotro.localisation.LocalisationService
import melnotro.sportstyle.Refreshable
import melnotro.stake.StakeDistribution
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.AmountFormatter
import app.util.SupportOddsResolver
import melnotro.viewbinding.FragmentStakeSplitBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LegacyStakeSplitFragment :
    ViewBindingFragment<FragmentStakeSplitBinding>(),
    OddButtonClickHandler.OddBetListener,
    Refreshable,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Koin builds this view model with two parameters: the simple class name and TicketKind.MAIN.
     */
    private val oddsViewModel: OddsViewModel by viewModel {
        parametersOf(
            this::class.java.simpleName,
            TicketKind.MAIN,
        )
    }
    private val jalvedorManager: SupportOddsResolver by inject()
    private val numberFormatter: AmountFormatter by inject()
    private val localisation: LocalisationService by inject()
    /**
     * Null until onViewCreated finds a MatchDetailFragment parent. Every use goes through a safe
     * call, so without that parent the refresh callbacks and the collector do nothing.
     */
    private var matchDetailViewModel: MatchDetailViewModel? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentStakeSplitBinding = FragmentStakeSplitBinding::inflate

    override fun isOddSelected(command: OddsCommand.IsSelected): Boolean = oddsViewModel.isSelected(command)

    override fun onAddBet(command: OddsCommand.Add) {
        oddsViewModel.addOdds(command)
    }

    override fun onDestroyView() {
        // Detaches the listener before the view is torn down, so the layout no longer calls back
        // into this fragment.
        binding.swipeRefresh.setOnRefreshListener(null)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops a spinner left running when the user leaves. The collector in onViewCreated clears
        // it again on the next resume.
        binding.swipeRefresh.isRefreshing = false
        binding.swipeRefresh.clearAnimation()
        // Zeroes the charts with show = false. The next resume re-collects the data and redraws
        // them.
        resetCharts(getChartViews(binding))
    }

    override fun onRemoveBet(command: OddsCommand.Remove) {
        oddsViewModel.removeOdds(command)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = parentFragment
        if (fragment is MatchDetailFragment) {
            matchDetailViewModel = fragment.matchDetailViewModel
            // Asks the parent view model to compose items for "all" before observing its market
            // data.
            matchDetailViewModel?.composeAndPublishItems("all")
            matchDetailViewModel?.marketsDataLiveData?.observe(viewLifecycleOwner) { data ->
                bindMatchOdds(data)
            }
        }
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.stakeSplitEmpty.text = localisation.getString(StringKey.STAKE_SPLIT_PREMATCH_DATA_EMPTY)

        // repeatOnLifecycle cancels the collection when the fragment leaves RESUMED and relaunches
        // it on each resume.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Without a parent view model the block ends, and nothing is collected for this
                // resume.
                val data = matchDetailViewModel?.stakeSplitMarketData ?: return@repeatOnLifecycle

                data.collect { marketData ->
                    binding.swipeRefresh.isRefreshing = false
                    binding.swipeRefresh.isEnabled = true
                    bindState(marketData)
                }
            }
        }
    }

    // Swipe-to-refresh callback.
    override fun onRefresh() {
        matchDetailViewModel?.refreshStakeSplitData()
    }

    /**
     * Does the same as the swipe callback, for refreshes triggered through Refreshable.
     */
    override fun refresh() {
        matchDetailViewModel?.refreshStakeSplitData()
    }

    private fun bindMatchOdds(marketData: MatchDetailViewModel.MarketsData?) {
        // Returns early when the view binding is no longer available.
        val widget = bindingOrNull?.oddButtonBar ?: return
        // Null data still reaches disableSupportingOdds, as an empty list and a null match id.
        val marketItems = marketData?.marketItems?.filterIsInstance<MarketItem>() ?: emptyList()
        jalvedorManager.disableSupportingOdds(
            marketItems,
            marketData?.match?.matchid,
            TicketKind.MAIN,
        )
        // Takes the first market whose isMatchMarketType is true. If there is none, the button bar
        // keeps its previous listener and odds.
        val market = marketData?.match?.markets?.firstOrNull { it.isMatchMarketType() }
        if (market != null) {
            val infos = HashMap<String, String?>()
            infos["marketId"] = market.marketid
            infos["marketName"] = market.nameMarket
            widget.setOnOddClickListener(
                OddButtonClickHandler(
                    "prematchMarket",
                    infos,
                    null,
                    market,
                    this,
                ),
            )
            // Shows at most the first three odds of that market.
            widget.setHotpickOdds(
                market.odds?.take(3),
                TicketKind.MAIN,
                null,
                false,
                true,
            )
        }
    }

    private fun bindState(data: MatchDetailViewModel.StakeSplitMarketData?) {
        bindMatchOdds(data?.marketsData)
        // Without a match, the charts keep whatever they showed before.
        val match = data?.marketsData?.match ?: return
        bindStakeSplit(data.stakeDistribution, match)
    }

    private fun bindStakeSplit(
        stakes: List<StakeDistribution>?,
        match: MatchDetailModel,
    ) {
        // True only if at least one entry has a percentage that is neither null nor zero. For
        // example, percentages [0.0, null] give false, so the empty text is shown. The charts are
        // still bound below even when their layout is hidden.
        val hasData = stakes?.any { it.percentage != null && it.percentage != 0.0 } == true
        binding.progressBar.isVisible = false
        binding.barChartsLayout.isVisible = hasData
        binding.stakeSplitEmpty.isVisible = !hasData
        bindCharts(
            labels = buildLabels(match),
            stakes = padStakes(stakes),
            charts = getChartViews(binding),
        )
    }

    private fun bindCharts(
        labels: List<String>,
        stakes: List<StakeDistribution?>?,
        charts: List<Pair<VerticalStakeBarChart, TextView>>,
    ) {
        // Null stakes leave the charts as they were.
        stakes ?: return
        charts.forEachIndexed { index, (chart, amount) ->
            chart.setUpLabel(labels.getOrNull(index))
            // Resets the bar to zero without animation. The real value is then posted, so it is
            // applied after the current layout pass and can animate from zero.
            chart.setValue2(0.0, animate = false)
            val stake = stakes.getOrNull(index)
            if (stake != null) {
                chart.post { chart.setValue2(stake.percentage) }
                bindAmount(amount, stake.stake)
            } else {
                // An empty slot, such as the draw slot added by padStakes, hides both the chart
                // and its amount.
                chart.isVisible = false
                amount.isVisible = false
            }
        }
    }

    private fun bindAmount(
        textView: TextView,
        amount: Double?,
    ) {
        if (amount != null) {
            textView.text = numberFormatter.formatWithCurrency(amount)
            textView.isVisible = true
        } else {
            textView.isVisible = false
        }
    }

    private fun buildLabels(match: MatchDetailModel): List<String> =
        listOf(match.participantH1.orEmpty(), localisation.getString(StringKey.STAKE_SPLIT_DRAW), match.participantA1.orEmpty())

    // Two-outcome data gets an empty middle (draw) slot.
    private fun padStakes(stakes: List<StakeDistribution>?): List<StakeDistribution?>? =
        when {
            stakes == null -> null
            // Examples: [home, away] becomes [home, null, away]; [home] becomes [home, null,
            // null]; an empty list becomes [null, null, null]. Lists of three or more pass through
            // unchanged.
            stakes.size < 3 -> listOf(stakes.getOrNull(0), null, stakes.getOrNull(1))
            else -> stakes
        }

    private fun resetCharts(charts: List<Pair<VerticalStakeBarChart, TextView>>) {
        charts.forEach { (chart, _) -> chart.setValue2(0.0, animate = false, show = false) }
    }

    /**
     * The order home, draw, away must match the indexes used by buildLabels and padStakes.
     */
    private fun getChartViews(binding: FragmentStakeSplitBinding): List<Pair<VerticalStakeBarChart, TextView>> =
        listOf(
            binding.homeChart to binding.homeLabel,
            binding.drawChart to binding.drawLabel,
            binding.awayChart to binding.awayLabel,
        )

    companion object {
        fun newInstance(selected: Boolean): LegacyStakeSplitFragment =
            LegacyStakeSplitFragment().apply {
                this.arguments =
                    Bundle().apply {
                        // Stores the selected flag in the fragment arguments under
                        // "BUNDLE_SELECTED".
                        putBoolean("BUNDLE_SELECTED", selected)
                    }
            }
    }
}
