/*
 * Shows prematch statistics for one sport in a recycler list, backed by a view model shared with
 * the host. After the view is created it observes the statistics data. The first non-null value
 * picks the sport from its app icon and builds the matching controller and its adapter, and every
 * non-null value after that is handed to that controller. The controller's callbacks send header,
 * filter and switch actions back to the view model, and refresh calls reload it. The prematch ids
 * travel in the arguments bundle that createFragment sets, and they reach the view model when it
 * is first looked up.
 */
package cz.pelvalin.fortuna.fragments.prematch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import cz.pelvalin.fortuna.adapters.stats.BaseballMatchesController
import cz.pelvalin.fortuna.adapters.stats.BasketballMatchesController
import cz.pelvalin.fortuna.adapters.stats.FloorballMatchesController
import cz.pelvalin.fortuna.adapters.stats.FootballMatchesController
import cz.pelvalin.fortuna.adapters.stats.FutsalMatchesController
import cz.pelvalin.fortuna.adapters.stats.HandballMatchesController
import cz.pelvalin.fortuna.adapters.stats.HockeyMatchesController
import cz.pelvalin.fortuna.adapters.stats.SportMatchesController
import cz.pelvalin.fortuna.adapters.stats.TennisMatchesController
import cz.pelvalin.fortuna.adapters.stats.VolleyballMatchesController
import cz.pelvalin.fortuna.fragments.base.RecyclerFragment
import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.viewmodel.MatchesViewModel
import melnotro.viewbinding.EmptyStatisticsBinding
import melnotro.decoration.HeaderSpacingDecoration
import app.statistics.ExpandableHeader
import melnotro.competition.PrematchIds
import app.sport.config.SportConfig
import app.util.SportResourceResolver
import melnotro.util.dpToPx
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import melnotro.sportstyle.Refreshable
import melnotro.viewmodel.StatisticsData

class MatchesStatisticsFragment : RecyclerFragment<EpoxyControllerAdapter>(), Refreshable {
    // Shared with the parent fragment, or with the activity when there is no parent.
    private val viewModel by sharedViewModel<MatchesViewModel>(null, { parentFragment ?: requireActivity() }) {
        // The ids are read from the arguments at the first lookup of the view model, so the
        // arguments must already be set, as createFragment does; null ids are passed on as they
        // are.
        parametersOf(prematchIds)
    }
    /**
     * This stays null until createAdapter runs with a resolved sport. It also stays null for NONE
     * or an unresolved sport, and setData then has nothing to receive the data.
     */
    private var controller: SportMatchesController<out SportConfig>? = null
    /**
     * Set only when data arrives while there is no adapter yet; createAdapter reads it, so it must
     * be assigned before that call.
     */
    private var sportType: StatsType? = null
    /**
     * Controllers call this when a header is toggled; the header's type and group name, with the
     * sport, tell the view model which section the flag applies to.
     */
    private val onExpand = { header: ExpandableHeader, expanded: Boolean, sportType: StatsType ->
        viewModel.setStatisticsCollapsed(expanded, sportType, header.type, header.groupName)
    }
    private val onFavorited = { _: ExpandableHeader, _: Boolean, _: StatsType -> }
    /**
     * A filter choice goes straight to the view model as a name and an index.
     */
    private val onFilterSelect = { name: String, index: Int -> viewModel.setStatisticIndex(name, index) }
    /**
     * Only the tennis controller takes this switch callback, and it gets no filter callback.
     */
    private val onSwitch = { value: Boolean -> viewModel.setExpanded(value) }

    /**
     * This must use the same key as createFragment; without arguments or without the key it reads
     * back null.
     */
    private val prematchIds: PrematchIds?
        get() = arguments?.getParcelable("ARG_PREMATCH_IDS")

    override fun refresh() {
        viewModel.refreshData()
    }

    /** A pull to refresh reloads the statistics as refresh does. */
    override fun onRefresh() = refresh()

    private val translations
        get() = translationsRepository

    override fun createAdapter(savedInstanceState: Bundle?): EpoxyControllerAdapter? {
        // Each sport builds its own controller; every one except tennis takes the expand, filter,
        // translations and favourite arguments in that order.
        controller = when (sportType) {
            StatsType.FOOTBALL -> FootballMatchesController(
                onExpand,
                onFilterSelect,
                translations,
                onFavorited
            )
            StatsType.HOCKEY -> HockeyMatchesController(
                onExpand,
                onFilterSelect,
                translations,
                onFavorited
            )
            StatsType.TENNIS -> TennisMatchesController(
                onExpand,
                translations,
                onFavorited,
                onSwitch
            )
            StatsType.BASKETBALL -> BasketballMatchesController(
                onExpand,
                onFilterSelect,
                translations,
                onFavorited
            )
            StatsType.VOLLEYBALL -> VolleyballMatchesController(
                onExpand,
                onFilterSelect,
                translations,
                onFavorited
            )
            StatsType.HANDBALL -> HandballMatchesController(
                onExpand,
                onFilterSelect,
                translations,
                onFavorited
            )
            StatsType.BASEBALL -> BaseballMatchesController(
                onExpand,
                onFilterSelect,
                translations,
                onFavorited
            )
            StatsType.FLOORBALL -> FloorballMatchesController(
                onExpand,
                onFilterSelect,
                translations,
                onFavorited
            )
            StatsType.FUTSAL -> FutsalMatchesController(
                onExpand,
                onFilterSelect,
                translations,
                onFavorited
            )
            // No controller means no adapter, so the observer tries again on the next non-null
            // data, because the recycler still has no adapter.
            StatsType.NONE, null -> null
        }
        return controller?.adapter
    }

    override fun configureRecyclerView(target: RecyclerView) {
        // Both sizes are given in dp and converted to pixels, so the spacing follows screen
        // density.
        target.addItemDecoration(
            HeaderSpacingDecoration(
                dpToPx(88),
                dpToPx(12)
            )
        )
    }

    override fun createEmptyView(inflater: LayoutInflater, container: ViewGroup): View {
        // The view is inflated without attaching it to the container; only the returned root is
        // placed.
        with(EmptyStatisticsBinding.inflate(inflater, container, false)) {
            // Both texts are looked up by key in the translations repository, so the empty view
            // follows the app's language.
            title.text = translations.translate("placeholder.nodata.title")
            message.setText(translations.translate("stats.sport.error.nodata"))
            return root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so updates stop when the view is destroyed and a recreated
        // view does not get a second observer.
        viewModel.statisticsData.observe(viewLifecycleOwner, Observer { data ->
            if (data == null) {
                // Null data leaves the adapter and controller as they are.
                showContent()
            } else {
                // The adapter is created once the sport of the statistics is known.
                if (recyclerView.adapter == null) {
                    // For example, if the first data resolves to HOCKEY, a hockey controller is
                    // built and kept for every later value, even when a later icon would resolve
                    // to another sport.
                    sportType = SportResourceResolver.toStatsType(data.appIcon)
                    recyclerView.adapter = createAdapter(savedInstanceState)
                }
                // A null inner value keeps the controller's current data, and the preview is still
                // shown.
                data.statisticsData?.let { controller?.setData(it) }
                showPreview()
            }
        })
    }

    companion object {
        /**
         * Null ids from the default are still stored under the key, so prematchIds reads back
         * null.
         */
        fun createFragment(prematchIds: PrematchIds? = null) = MatchesStatisticsFragment().apply {
            arguments = bundleOf("ARG_PREMATCH_IDS" to prematchIds)
        }
    }
}

/** Hands statistics of the controller's sport to it; the sport was chosen from the same data. */
@Suppress("UNCHECKED_CAST")
private fun SportMatchesController<out SportConfig>.setData(data: StatisticsData<SportConfig>) {
    (this as SportMatchesController<SportConfig>).data = data
}
