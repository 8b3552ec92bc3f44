/*
 * Shows live match statistics in a list whose Epoxy controller is picked by sport once shared
 * match data arrives. onViewCreated takes the view model of a parent LiveDetailFragment, then
 * setupStatistics observes the shared statisticsLiveData and maps each state to the loading,
 * content or refresh indicators. On the first Data state the adapter is built from the sport id of
 * the shared match data, and the selected flag is then pushed into the controller. Header collapse
 * and favorite callbacks go to StatisticsViewModel, filter choices go to the shared view model,
 * and a refresh or leaving the tab reloads the shared match data.
 */
package cz.pelvalin.fortuna.fragments.live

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
import cz.pelvalin.fortuna.usecases.livedetail.LiveDetailState
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.viewmodel.LiveDetailViewModel
import cz.pelvalin.fortuna.viewmodel.SharedLiveDetailViewModel
import app.cms.chat.ConfigurationHolder
import melnotro.decoration.HeaderSpacingDecoration
import app.statistics.ExpandableHeader
import app.util.DimensionUtils
import app.util.SportResourceResolver
import melnotro.viewbinding.EmptyStatisticsBinding
import melnotro.viewmodel.StatisticsViewModel
import java.util.Locale
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class LiveStatisticsFragment : RecyclerFragment<EpoxyControllerAdapter>() {
    /**
     * Set only when the parent is a LiveDetailFragment; while it is null, setupStatistics returns
     * early and registers no observer.
     */
    private var liveDetailViewModel: LiveDetailViewModel? = null

    private val viewModel: StatisticsViewModel by viewModel()

    // Shared with the parent live detail screen through a named Koin scope
    private val sharedViewModel = getKoin()
        .getOrCreateScope("SHARED_LIVE_DETAIL_VIEWMODEL", named("SHARED_LIVE_DETAIL_VIEWMODEL"))
        .get<SharedLiveDetailViewModel>()
    /**
     * Assigned only in createAdapter; it stays null before the first Data state and for
     * StatsType.NONE, so later calls on it are skipped.
     */
    private var marketsController: SportMarketsController? = null

    /**
     * Null until the first Data state sets it, and createAdapter yields no controller while it is
     * null.
     */
    private var statsType: StatsType? = null
    /**
     * Kept here so that a controller created after markSelected still gets the flag on the next
     * Data state.
     */
    private var selected = false

    override fun createEmptyView(inflater: LayoutInflater, container: ViewGroup): View {
        val emptyView = EmptyStatisticsBinding.inflate(inflater, container, false)
        emptyView.title.text = translationsRepository.translate("placeholder.nodata.title")
        (emptyView.title.layoutParams as? RelativeLayout.LayoutParams)?.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        emptyView.message.text = translationsRepository.translate("stats.sport.error.nodata")
        return emptyView.root
    }

    /**
     * The bundle is not read; the result depends only on statsType.
     */
    override fun createAdapter(bundle: Bundle?): EpoxyControllerAdapter? {
        marketsController = statsType?.let { type ->
            when (type) {
                // Tennis gets no filter callback, and its lambdas fall back to StatsType.TENNIS
                // when the controller reports a null type.
                StatsType.TENNIS -> TennisMarketsController(
                    { header, collapsed, type -> onExpand(header, collapsed, type ?: StatsType.TENNIS) },
                    { header, favorite, type -> onFavoriteChanged(header, favorite, type ?: StatsType.TENNIS) },
                    translationsRepository
                )
                StatsType.FOOTBALL -> FootballMarketsController(
                    onExpand,
                    onFilterSelect,
                    onFavoriteChanged,
                    translationsRepository
                )
                StatsType.BASKETBALL -> BasketballMarketsController(
                    onExpand,
                    onFilterSelect,
                    onFavoriteChanged,
                    translationsRepository
                )
                StatsType.HOCKEY -> HockeyMarketsController(
                    onExpand,
                    onFilterSelect,
                    onFavoriteChanged,
                    translationsRepository
                )
                StatsType.VOLLEYBALL -> VolleyballMarketsController(
                    onExpand,
                    onFilterSelect,
                    onFavoriteChanged,
                    translationsRepository
                )
                StatsType.HANDBALL -> HandballMarketsController(
                    onExpand,
                    onFilterSelect,
                    onFavoriteChanged,
                    translationsRepository
                )
                StatsType.BASEBALL -> BaseballMarketsController(
                    onExpand,
                    onFilterSelect,
                    onFavoriteChanged,
                    translationsRepository
                )
                StatsType.FLOORBALL -> FloorballMarketsController(
                    onExpand,
                    onFilterSelect,
                    onFavoriteChanged,
                    translationsRepository
                )
                StatsType.FUTSAL -> FutsalMarketsController(
                    onExpand,
                    onFilterSelect,
                    onFavoriteChanged,
                    translationsRepository
                )
                // No controller here, so the adapter stays null and the list shows no rows.
                StatsType.NONE -> null
            }
        }
        return marketsController?.adapter
    }

    /**
     * Collapse state is stored per sport, header type and group name, so each group keeps its own
     * state.
     */
    private val onExpand: (ExpandableHeader, Boolean, StatsType) -> Unit = { header, collapsed, type ->
        viewModel.setCollapsed(collapsed, type, header.type, header.groupName)
    }

    /**
     * Analytics gets lowercase names of the sport and header type, e.g. TENNIS becomes "tennis",
     * before the favorite change goes to the view model.
     */
    private val onFavoriteChanged: (ExpandableHeader, Boolean, StatsType) -> Unit = { header, favorite, type ->
        Analytics.instance.trackStatsFavourite(
            type.name.lowercase(Locale.getDefault()),
            header.type.name.lowercase(Locale.getDefault()),
            favorite
        )
        viewModel.changeFavorite(
            favorite,
            type,
            header.type,
            header.groupName
        )
    }

    /**
     * Filter choices go to the shared view model, not to StatisticsViewModel, so the parent scope
     * sees the counter keyed by the filter name.
     */
    private val onFilterSelect: (String, Int) -> Unit = { key, value ->
        sharedViewModel.setCounter(key, value)
    }

    fun setupStatistics() {
        // Both a parent view model and loaded configuration are needed; without them no observer
        // is registered, and this class does not call the method again.
        if (liveDetailViewModel == null || !ConfigurationHolder.isConfiguration()) {
            return
        }

        sharedViewModel.statisticsLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is LiveDetailState.Idle -> {
                    // With no adapter, itemCount falls back to 0. An empty list shows the loading
                    // view, and a list with rows shows the refresh indicator instead.
                    if ((recyclerView.adapter?.itemCount ?: 0) == 0) {
                        showLoading()
                        setRefreshing(false)
                    } else {
                        setRefreshing(true)
                    }
                }
                is LiveDetailState.Loading -> {
                    showContent()
                    setRefreshing(false)
                }
                is LiveDetailState.Data -> {
                    // The adapter is built only once, on the first Data state; later Data states
                    // reuse the same controller. A null sportId is passed on to toStatsType as is.
                    if (recyclerView.adapter == null) {
                        statsType = SportResourceResolver.toStatsType(sharedViewModel.getLiveMatchData()?.sportId)
                        recyclerView.adapter = createAdapter(null)
                    }
                    // Reapplied on each Data state so that the flag set by markSelected before the
                    // controller existed still reaches it.
                    marketsController?.selected = selected
                    setRefreshing(false)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (parentFragment as? LiveDetailFragment)?.let {
            liveDetailViewModel = it.liveDetailViewModel
        }

        // Runs after super.onViewCreated because the observer is bound to viewLifecycleOwner.
        setupStatistics()
    }

    override fun configureRecyclerView(recyclerView: RecyclerView) {
        // Gives 24 dp between items and 88 dp for headers, converted to pixels for this fragment.
        val spacing = DimensionUtils.dpToPx(this, 24)
        val headerSpacing = DimensionUtils.dpToPx(this, 88)
        recyclerView.addItemDecoration(HeaderSpacingDecoration(headerSpacing, spacing))
    }

    /**
     * Stores the flag for a controller that is not built yet and updates the current controller if
     * there is one.
     */
    fun markSelected() {
        selected = true
        marketsController?.selected = true
    }

    // A pull to refresh reloads the shared match data, as leaving the tab does.
    override fun onRefresh() = sharedViewModel.reloadMatchData()

    fun onLeave() {
        sharedViewModel.reloadMatchData()
    }

    companion object {
        fun create(): LiveStatisticsFragment {
            return LiveStatisticsFragment()
        }
    }
}
