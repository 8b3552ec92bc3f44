/*
 * Abstract base for live overview screens that connects the page holder's listener callbacks to
 * two view models: an overview model that subclasses supply through createViewModel, and an odds
 * model built with the concrete class's simple name and the LIVE ticket kind. On resume it shows
 * the quick bet tutorial, runs the subclass's loadData, asks the overview model to load and sets
 * the chat screen. In onViewCreated it tracks the screen, forwards each odds state to
 * onJalvedorChanged and starts listening for refresh failures. Bet selection callbacks go to the
 * odds model, while favourites, reloads and upcoming streams go to the overview model.
 */
package cz.pelvalin.fortuna.fragments.live

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import cz.pelvalin.fortuna.activities.base.NavigationActivity
import cz.pelvalin.fortuna.adapters.holders.live.FentaLioPageHolder
import cz.pelvalin.fortuna.fragments.base.ToolbarThemedFragment
import cz.pelvalin.fortuna.fragments.home.SearchFragment
import cz.pelvalin.fortuna.model.WebMessageSource
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.viewmodel.BaseOverviewViewModel
import cz.pelvalin.fortuna.viewmodel.OddsViewModel
import cz.pelvalin.fortuna.widgets.FtnToast
import fortuna.core.chat.model.ScreenName
import fortuna.core.odds.data.OddsCommand
import fortuna.core.ticket.data.TicketKind
import app.live.ProgressBarController
import app.sport.live.LiveEventTreeItem
import app.stream.ComingStreamResponse
import app.ticket3.TicketData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

abstract class BaseOverviewFragment(@LayoutRes layoutId: Int) : ToolbarThemedFragment(layoutId),
    FentaLioPageHolder.OverviewListener {

    override val webMessageSource = WebMessageSource.LIVE
    override val ticketKind = TicketKind.LIVE

    abstract val screenName: ScreenName
    abstract val analyticsName: String

    open val viewModel: BaseOverviewViewModel
        get() = createViewModel()
    /**
     * The jalvedor view model is parametrised with the concrete subclass's simple name and the LIVE
     * ticket kind.
     */
    val jalvedorViewModel: OddsViewModel by viewModel {
        parametersOf(this::class.java.simpleName, TicketKind.LIVE)
    }

    val overviewListener: FentaLioPageHolder.OverviewListener
        get() = this

    /**
     * Nullable and assigned from outside this class; it is only hidden when a refresh failure
     * arrives, and skipped when unset.
     */
    var errorHandler: ProgressBarController? = null

    abstract fun createViewModel(): BaseOverviewViewModel

    /** The overview's filter action clears the filters; a page without filters does nothing. */
    open fun clearFilters() {}

    /** The screen's tab was picked again while shown. */
    open fun onReselected() {}

    /**
     * The page holder's overview action only calls clearFilters, so subclasses change this action
     * by overriding clearFilters.
     */
    override fun onOverviewAction() = clearFilters()

    override fun onPageReady() {}

    override fun onOddClicked(liveId: String, iconUrl: String?) {}

    override fun onPrematchClick() {}

    override fun onResume() {
        super.onResume()

        showQuickBetTutorial()

        loadData()
        refreshOverview()

        setChatScreen(screenName)
    }

    abstract fun loadData()

    override fun onPause() {
        // The overview model is told about the pause before the fragment's own pause handling
        // runs.
        viewModel.onPause()
        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.toolbar_main_search, menu)
        // A missing search item is skipped through the safe call, and returning true marks the
        // click as handled.
        menu.findItem(R.id.action_search)?.setOnMenuItemClickListener {
            navigate(SearchFragment(analyticsName))
            true
        }
    }

    fun showQuickBetTutorial() {
        (activity as? NavigationActivity<*>)?.showFabTutorial("TUTORIAL_QUICKBET")
    }

    fun refreshOverview() {
        viewModel.loadOverview()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.trackScreen(activity, analyticsName)

        // This local shadows the overview viewModel property with the jalvedor one. Observing
        // through viewLifecycleOwner stops delivery once the view is destroyed.
        val viewModel = jalvedorViewModel
        viewModel.observeState().asLiveData().observe(viewLifecycleOwner) { jalvedor ->
            onJalvedorChanged(jalvedor)
        }

        observeDisplayErrors()
    }

    override fun observeUpcomingStreams(callback: (List<ComingStreamResponse>) -> Unit) {
        // The observer is bound to viewLifecycleOwner, so the callback gets stream lists only
        // while the view exists.
        viewModel.loadStream.flow().asLiveData().observe(viewLifecycleOwner) {
            callback(it)
        }
    }

    override fun onEventClicked(item: LiveEventTreeItem) {
        // Navigation is attempted only while the fragment is attached, which is when context is
        // non-null.
        if (context != null) {
            navigate(LiveDetailFragment.createForMatch(item.sportId, item.matchId, item.id))
        }
    }

    override fun onLiveFavouriteChanged(item: LiveEventTreeItem) {
        // Logged-in users have the favourite toggled on the overview model; anyone else is sent to
        // login instead, and the favourite stays unchanged.
        if (userViewModel.isLoggedIn()) {
            viewModel.onFavouriteMatchChanged(item)
            return
        }
        activity?.let { Navigation.startUserLogin(it) }
    }

    override fun onStreamClicked(liveId: String, streamId: String?) {
        // Not handled in the overview
    }

    override fun onReload() {
        viewModel.reload()
    }

    override fun isOddSelected(command: OddsCommand.IsSelected): Boolean {
        return jalvedorViewModel.isSelected(command)
    }

    override fun onAddBet(command: OddsCommand.Add) {
        jalvedorViewModel.addOdds(command)
    }

    override fun onRemoveBet(command: OddsCommand.Remove) {
        jalvedorViewModel.removeOdds(command)
    }

    fun observeDisplayErrors() {
        // launchWhenStarted pauses collection while the view is below STARTED; every value emitted
        // by refreshFlow is treated as a failed refresh.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel
                .refreshFlow
                .collect {
                    // The toast needs an activity, so it is skipped when the fragment is detached,
                    // but the error handler is still hidden.
                    activity?.let {
                        FtnToast.create(it, translations.lookup("live.overview.failed"))
                            .show()
                    }
                    errorHandler?.hide()
                }
        }
    }

    /**
     * Receives each TicketData state the odds model emits while the view is alive.
     */
    abstract fun onJalvedorChanged(jalvedorData: TicketData)
}
