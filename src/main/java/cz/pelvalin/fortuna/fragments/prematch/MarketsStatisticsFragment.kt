/*
 * Shows one match's betting market statistics as a recycler list, driven by the match detail view
 * model it takes from the parent fragment. onViewCreated subscribes to the composed statistics. On
 * the first success it resolves the sport from the parent's loaded match, builds the matching
 * controller through createAdapter and stores it in controller, then passes each later result to
 * that controller. Taps inside the controller come back through three lambdas that forward to the
 * view model, and the selection flag is pushed to the controller after each success and by
 * onSelected.
 */
package cz.pelvalin.fortuna.fragments.prematch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import cz.pelvalin.fortuna.adapters.stats.BaseballMarketsController
import cz.pelvalin.fortuna.adapters.stats.BasketballMarketsController
import cz.pelvalin.fortuna.adapters.stats.FloorballMarketsController
import cz.pelvalin.fortuna.adapters.stats.FootballMarketsController
import cz.pelvalin.fortuna.adapters.stats.FutsalMarketsController
import cz.pelvalin.fortuna.adapters.stats.HandballMarketsController
import cz.pelvalin.fortuna.adapters.stats.HockeyMarketsController
import cz.pelvalin.fortuna.adapters.stats.SportMarketsController
import cz.pelvalin.fortuna.adapters.stats.TennisMarketsController
import cz.pelvalin.fortuna.adapters.stats.VolleyballMarketsController
import cz.pelvalin.fortuna.fragments.base.RecyclerFragment
import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.viewmodel.MatchDetailViewModel
import melnotro.baseball.BaseballMatch
import melnotro.basketball.BasketballMatch
import melnotro.decoration.HeaderSpacingDecoration
import melnotro.floorball.FloorballMatch
import melnotro.football.FootballMatch
import melnotro.futsal.FutsalMatch
import melnotro.handball.HandballMatch
import melnotro.hockey.HockeyMatch
import app.matchdetail.MatchDetailStatistics
import melnotro.matchdetail2.MatchDetailProvider
import app.observer.ResourceObserver
import melnotro.sportstyle.Refreshable
import app.statistics.ExpandableHeader
import melnotro.tennis.TennisMatch
import melnotro.utils.StatsTypeMapper
import melnotro.utils.dp
import melnotro.viewbinding.MarketsEmptyBinding
import melnotro.volleyball.VolleyballMatch
import java.util.Locale

/**
 * Implementing Refreshable lets a host reload the statistics through refresh without knowing this
 * fragment's internals.
 */
class MarketsStatisticsFragment : RecyclerFragment<EpoxyControllerAdapter>(), Refreshable {
    /**
     * Borrowed from the parent provider and cleared in onDestroyView, so callbacks that fire after
     * that reach no view model.
     */
    private var viewModel: MatchDetailViewModel? = null
    /**
     * Read once from the arguments, and set to true by onSelected; nothing here sets it back to
     * false.
     */
    private var isSelected: Boolean = false
    /**
     * Set only as a side effect of createAdapter, so it stays null until a success arrives with a
     * known sport.
     */
    private var controller: SportMarketsController? = null
    /**
     * Assigned in onSuccess only while the recycler has no adapter; null or NONE makes
     * createAdapter return null.
     */
    private var sport: StatsType? = null

    /**
     * Passes the collapsed state with the header's type and group name, so the view model can
     * store it per market group.
     */
    private val onMarketExpand: (ExpandableHeader, Boolean, StatsType) -> Unit = { header, collapsed, sport ->
        viewModel?.setStatisticsCollapsed(collapsed, sport, header.type, header.groupName)
    }

    /**
     * Names are lowercased with the device locale for the analytics event, and then the favourite
     * change is sent to the view model.
     */
    private val onMarketFavorite: (ExpandableHeader, Boolean, StatsType) -> Unit = { header, isFavorite, sport ->
        Analytics.trackStatsFavourite(
            sport.name.lowercase(Locale.getDefault()),
            header.type.name.lowercase(Locale.getDefault()),
            isFavorite
        )
        viewModel?.requestStatistics(isFavorite, sport, header.type, header.groupName)
    }

    /**
     * Not given to TennisMarketsController, which takes only the expand and favourite callbacks.
     */
    private val onFilterSelect: (String, Int) -> Unit = { groupName, selectedId ->
        viewModel?.updateMarketCount(groupName, selectedId)
    }

    companion object {
        /**
         * The flag is stored under the same "isSelected" key that onViewCreated reads back.
         */
        fun newInstance(isSelected: Boolean): MarketsStatisticsFragment {
            val args = Bundle()
            args.putBoolean("isSelected", isSelected)

            val fragment = MarketsStatisticsFragment()
            fragment.arguments = args

            return fragment
        }
    }

    override fun configureRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(HeaderSpacingDecoration(dp(88), dp(24)))
    }

    override fun onDestroyView() {
        // Detaching the adapter and dropping the view model before calling super means late
        // controller callbacks and refresh calls do nothing.
        recyclerView?.adapter = null
        viewModel = null
        super.onDestroyView()
    }

    override fun createEmptyView(inflater: LayoutInflater, container: ViewGroup): View? {
        val binding = MarketsEmptyBinding.inflate(inflater, container, false)
        binding.title.text = translationsRepository.translate("placeholder.nodata.title")
        (binding.title.layoutParams as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        binding.message.setText(translationsRepository.translate("stats.sport.error.nodata"))
        return binding.root
    }

    override fun refresh() {
        viewModel?.refreshData()
    }

    /** A pull to refresh reloads the statistics as refresh does. */
    override fun onRefresh() = refresh()

    /**
     * Picks a controller by sport, for example HOCKEY gives a HockeyMarketsController. apply runs
     * even on a null result, so controller is reset to null for null or NONE, and ?.adapter then
     * returns no adapter.
     */
    override fun createAdapter(savedInstanceState: Bundle?) = when (sport) {
        null, StatsType.NONE -> null
        StatsType.FOOTBALL -> FootballMarketsController(onMarketExpand, onFilterSelect, onMarketFavorite, translationsRepository)
        StatsType.HOCKEY -> HockeyMarketsController(onMarketExpand, onFilterSelect, onMarketFavorite, translationsRepository)
        StatsType.TENNIS -> TennisMarketsController(onMarketExpand, onMarketFavorite, translationsRepository)
        StatsType.BASKETBALL -> BasketballMarketsController(onMarketExpand, onFilterSelect, onMarketFavorite, translationsRepository)
        StatsType.VOLLEYBALL -> VolleyballMarketsController(onMarketExpand, onFilterSelect, onMarketFavorite, translationsRepository)
        StatsType.HANDBALL -> HandballMarketsController(onMarketExpand, onFilterSelect, onMarketFavorite, translationsRepository)
        StatsType.BASEBALL -> BaseballMarketsController(onMarketExpand, onFilterSelect, onMarketFavorite, translationsRepository)
        StatsType.FLOORBALL -> FloorballMarketsController(onMarketExpand, onFilterSelect, onMarketFavorite, translationsRepository)
        StatsType.FUTSAL -> FutsalMarketsController(onMarketExpand, onFilterSelect, onMarketFavorite, translationsRepository)
    }.apply {
        this@MarketsStatisticsFragment.controller = this
    }?.adapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the parent is not a MatchDetailProvider, nothing is observed and the list never gets
        // data.
        val provider = parentFragment as? MatchDetailProvider
        if (provider != null) {
            viewModel = provider.matchDetailViewModel
            // Defaults to false when the fragment was created without arguments.
            isSelected = arguments?.getBoolean("isSelected") ?: false

            viewModel?.composedItems?.observe(
                viewLifecycleOwner,
                object : ResourceObserver<MatchDetailStatistics<*>>() {
                    override fun onSuccess(data: MatchDetailStatistics<*>?) {
                        // The sport is resolved from the parent once the first data arrive, then the adapter is built
                        if (recyclerView?.adapter == null) {
                            // The sport comes from the loaded match's ikonaApp (posted before the
                            // statistics; its flow may still hold the opener's), not from the data. If it
                            // maps to NONE, the adapter stays null and is tried again on the next
                            // success.
                            val parentModel = (parentFragment as? MatchDetailProvider)?.matchDetailViewModel
                            // The loaded match's ikonaApp takes precedence, and ikonaAppFlow's
                            // value is used only when that is null.
                            sport = StatsTypeMapper.toStatsType(parentModel?.matchDetailMutable?.value?.data?.ikonaApp ?: parentModel?.ikonaAppFlow?.value)
                            recyclerView?.adapter = createAdapter(null)
                        }

                        // The branch follows the runtime type of data.match, so each cast matches
                        // the check above it; a null or unlisted match only switches to the
                        // content view and leaves the controller's data as it was.
                        when (data?.match) {
                            is FootballMatch -> controller?.data = data as MatchDetailStatistics<FootballMatch>
                            is BasketballMatch -> controller?.data = data as MatchDetailStatistics<BasketballMatch>
                            is HandballMatch -> controller?.data = data as MatchDetailStatistics<HandballMatch>
                            is VolleyballMatch -> controller?.data = data as MatchDetailStatistics<VolleyballMatch>
                            is HockeyMatch -> controller?.data = data as MatchDetailStatistics<HockeyMatch>
                            is FloorballMatch -> controller?.data = data as MatchDetailStatistics<FloorballMatch>
                            is TennisMatch -> controller?.data = data as MatchDetailStatistics<TennisMatch>
                            is BaseballMatch -> controller?.data = data as MatchDetailStatistics<BaseballMatch>
                            is FutsalMatch -> controller?.data = data as MatchDetailStatistics<FutsalMatch>
                            else -> showContent()
                        }
                        // Applied after every success, so the flag still reaches a controller that
                        // was built late.
                        controller?.selected = isSelected
                        setRefreshing(false)
                    }

                    // Leaves whatever is already shown in place and only stops the refresh
                    // indicator.
                    override fun onError(data: MatchDetailStatistics<*>?, message: String?) {
                        showContent()
                        setRefreshing(false)
                    }

                    override fun onLoading(data: MatchDetailStatistics<*>?) {
                        // An empty list shows the full loading view instead of the pull indicator.
                        // While no adapter exists, itemCount is null, which is not 0, so the else
                        // branch shows the indicator instead.
                        if (adapter?.itemCount == 0) {
                            showLoading()
                            setRefreshing(false)
                        } else {
                            setRefreshing(true)
                        }
                    }
                })
        }
    }

    /**
     * If the controller does not exist yet, only the flag is set, and it reaches the controller on
     * the next success.
     */
    fun onSelected() {
        isSelected = true
        controller?.selected = true
    }
}
