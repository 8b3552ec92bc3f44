/*
 * Shows a paged list of betting tickets from TicketListViewModel, with pull-to-refresh, a filter
 * dialog, a login overlay and a tap-through to a detail screen. The view model drives the screen.
 * Its pagedTickets feed the adapter, its messageEvent and count values pick which of progress bar,
 * empty layout and list are visible, and its filter stream switches the toolbar icon. The filter
 * dialog reports back through onFilterChanged, and a row tap comes back through onIndexSelected.
 * The adapter is created in onViewCreated, so anything that reads it earlier throws, and it is
 * detached again in onDestroyView.
 */
package cz.pelvalin.fortuna.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cz.pelvalin.fortuna.activities.base.NavigationActivity
import cz.pelvalin.fortuna.collectLatestWithLifecycle
import cz.pelvalin.fortuna.databinding.FragmentTicketListBinding
import cz.pelvalin.fortuna.fragments.account.MultipleTicketDetailFragment
import cz.pelvalin.fortuna.fragments.base.ToolbarThemedFragment
import cz.pelvalin.fortuna.fragments.dialog.BettingHistoryFilterDialog
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.delayOnLifecycle
import cz.pelvalin.fortuna.viewholders.NotLoggedClientOverlay
import cz.pelvalin.fortuna.viewmodel.TicketListViewModel
import fortuna.core.chat.model.ScreenName
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import melnotro.betting.ui.BettingHistoryAdapter
import melnotro.util.scrollToTop
import betting.history.filter.BettingHistoryFilter
import app.callbacks.IndexCallback
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class TicketListFragment : ToolbarThemedFragment(R.layout.fragment_ticket_list), SwipeRefreshLayout.OnRefreshListener, IndexCallback, BettingHistoryFilterDialog.FilterListener {

    /**
     * Used only as the screen name passed to analytics tracking; the view model takes its own key
     * from the arguments.
     */
    private val defaultFilterKey = "ticketHistory"

    private val binding by viewBinding(FragmentTicketListBinding::bind)

    /**
     * The last factory parameter is the filterKey argument, falling back to "ticketHistory" when
     * the fragment was built without one, as newInstance() with default arguments does.
     */
    private val viewModel: TicketListViewModel by viewModel {
        parametersOf(
            30,
            true,
            false,
            arguments?.getString("filterKey") ?: "ticketHistory"
        )
    }

    /**
     * Resolved lazily, on first read, which happens only when the filter dialog is built.
     */
    private val jalvedorCancellationFlag: Boolean by inject(
        qualifier = named("feature_jalvedor_cancellation")
    )

    /**
     * Resolved eagerly while the fragment object is constructed; it decides which stake and
     * returns header labels are used.
     */
    private val dualCurrencyEnabled: Boolean = get(
        qualifier = named("feature_dual_currency_second_phase")
    )

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BettingHistoryAdapter

    override val ticketKind: TicketKind?
        get() = null

    override val titleKey: String
        get() = "bettinghistory.title"

    override val webMessageSource: Nothing?
        get() = null

    /**
     * The detail screen gets the selected row index together with the current filter and the same
     * filterKey argument this list was created with.
     */
    override fun onIndexSelected(index: Int) {
        Analytics.instance.logEvent("jalvedor_detail_open")
        val filter = viewModel.getFilter()
        val key = arguments?.getString("filterKey")
        navigate(MultipleTicketDetailFragment.create(index, filter, key))
    }

    fun showFilterTutorial() {
        // The tutorial shows only when the list has items and userViewModel.isLoggedIn() is true; in
        // every other case it is hidden.
        if (adapter.itemCount > 0 && userViewModel.isLoggedIn()) {
            (activity as NavigationActivity<*>).showFabTutorial("TUTORIAL_FILTER")
        } else {
            (activity as NavigationActivity<*>).hideFabTutorial()
        }
    }

    /**
     * The active icon appears only for a non-null filter that differs from the view model's
     * default; a null filter and the default filter both show the plain icon.
     */
    fun updateFilterIcon(filterItem: MenuItem, filter: BettingHistoryFilter?) {
        filterItem.apply {
            if (filter != null && filter != viewModel.getDefaultFilter()) {
                setIcon(R.drawable.ic_ab_filter_on)
            } else {
                setIcon(R.drawable.ic_ab_filter)
            }
        }
    }

    /**
     * Returns silently when the fragment has no fragment manager, so it does nothing when the
     * fragment is not attached.
     */
    fun showFilterDialog() {
        val fm = fragmentManager ?: return
        val tag = TicketListFragment::class.java.name
        // A dialog already shown under this tag blocks a second one, for example on a quick double
        // tap.
        if (fm.findFragmentByTag(tag) != null) {
            return
        }

        // Falls back to the default filter when none is set; the filter modes are copied into an
        // Array<String?> of the same size, and null modes stay null.
        BettingHistoryFilterDialog.createInstance(
            viewModel.getFilter() ?: viewModel.getDefaultFilter(),
            viewModel.getSimpleEnabled(),
            viewModel.getTicketFilterModes()?.let { modes -> Array<String?>(modes.size) { modes[it] } },
            jalvedorCancellationFlag
        ).apply {
            // Makes this fragment the dialog's target with request code 1; this fragment
            // implements the dialog's FilterListener.
            setTargetFragment(this@TicketListFragment, 1)
            show(fm, tag)
        }
    }

    /**
     * Status 0 shows the progress bar only while the list is not yet visible. Statuses 2 and -1
     * show the empty layout. After 300 ms the list becomes visible for status 1, or for status 0
     * if it was already visible at that moment. So a status 0 that arrives while the list is shown
     * hides the progress bar and leaves the list in place.
     */
    fun showPlaceholder(status: Int) {
        binding.bettingHistoryRecyclerView.apply {
            if (status == 0 && visibility != View.VISIBLE) {
                binding.bettingHistoryProgress.show()
            } else {
                binding.bettingHistoryProgress.hide()
            }

            binding.layoutBettingHistoryEmpty.isVisible = status == 2 || status == -1

            delayOnLifecycle(300) {
                binding.bettingHistoryRecyclerView.isVisible =
                    status == 1 || (visibility == View.VISIBLE && status == 0)
            }
        }
    }

    /**
     * A null filter from the dialog is ignored, so the current filter stays in force.
     */
    override fun onFilterChanged(filter: BettingHistoryFilter?) {
        filter?.let { viewModel.applyFilter(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each time the overlay updates, the filter tutorial is checked again, so the tutorial
        // follows changes to the login state.
        val notAuthenticatedOverlay =
            object : NotLoggedClientOverlay(this, "placeholder.login.tickets", userViewModel) {
                override fun updateOverlay() {
                    super.updateOverlay()
                    showFilterTutorial()
                }
            }
        lifecycle.addObserver(notAuthenticatedOverlay)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.toolbar_filter, menu)
        menu.findItem(R.id.action_filter)?.let {
            updateFilterIcon(
                filterItem = it,
                filter = viewModel.getFilter()
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only when the fragment was opened with the "placedTicket" key, that filter is selected
        // on the view model again as the fragment is destroyed.
        if (arguments?.getString("filterKey") == "placedTicket") {
            viewModel.selectFilter("placedTicket")
        }
    }

    /**
     * Removes the listener, refresh callback and adapter from the views before the base class
     * tears the view down. The view model's filters are also cleared here, each time the view goes
     * away.
     */
    override fun onDestroyView() {
        adapter.setListener(null)
        binding.swipeRefresh.setOnRefreshListener(null)
        binding.bettingHistoryRecyclerView.adapter = null
        if (persistentData.isTablet) {
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        viewModel.clearFilters()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // Logs the tap, opens the filter dialog and returns true to consume the event.
            R.id.action_filter -> {
                Analytics.instance.logEvent("jalvedor_history_filter_click")
                showFilterDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The filter action is visible only while the user is logged in, and it is updated each
        // time the flow emits.
        viewModel.isUserLoggedIn.collectLatestWithLifecycle(viewLifecycleOwner) { isLoggedIn ->
            menu.findItem(R.id.action_filter).isVisible = isLoggedIn
        }
    }

    override fun onResume() {
        super.onResume()
        showFilterTutorial()
        // A resume refresh is neither forced nor a pull, and it asks the view model to check when
        // the last fetch happened.
        viewModel.refresh(force = false, pull = false, checkLastFetch = true)
        setChatScreen(ScreenName.TICKETS)
    }

    override fun onStart() {
        super.onStart()
        // The argument filter is applied on every start, not only the first, so it is restored
        // after onDestroyView clears the filters.
        val argumentFilter = arguments?.getParcelable<BettingHistoryFilter>("filter")

        if (argumentFilter != null) {
            viewModel.applyFilter(argumentFilter)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.instance.trackScreen(activity, defaultFilterKey)
        Analytics.instance.logEvent("jalvedor_history")

        adapter = BettingHistoryAdapter(
            this,
            viewModel.getSimpleEnabled(),
            translations
        )

        binding.header.apply {
            state.text = translations.lookup("bettinghistory.state")
            // With dual currency on, the stake and returns headers use the label keys without
            // currency.
            stake.text = if (dualCurrencyEnabled) {
                translations.lookup("bettinghistory.stake.no_currency")
            } else {
                translations.lookup("bettinghistory.stake")
            }
            returns.text = if (dualCurrencyEnabled) {
                translations.lookup("bettinghistory.returns.no_currency")
            } else {
                translations.lookup("bettinghistory.returns")
            }
            type.text = translations.lookup("bettinghistory.type")
            date.text = translations.lookup("bettinghistory.date")
        }
        binding.bettingHistoryEmptyMessage.text = translations.lookup("bettinghistory.empty.message")
        binding.bettingHistoryRetry.apply {
            text = translations.lookup("bettinghistory.empty.retry")
            setOnClickListener { onRefresh() }
        }

        binding.bettingHistoryRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.bettingHistoryRecyclerView.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener(this)

        // Each emission stops the refresh spinner, submits the page and hides the list when it has
        // no items; a null list counts as zero.
        viewModel.pagedTickets.observe(viewLifecycleOwner) { resource ->
            binding.swipeRefresh.isRefreshing = false
            adapter.submitList(resource)
            val count = resource?.size ?: 0
            binding.bettingHistoryRecyclerView.apply {
                isVisible = count > 0
                if (count > 0) {
                    binding.bettingHistoryProgress.isVisible = false
                }
            }

            showFilterTutorial()

            (binding.bettingHistoryRecyclerView.layoutManager as? LinearLayoutManager)
                ?.let { layoutManager ->
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        binding.bettingHistoryRecyclerView.delayOnLifecycle(0) {
                            scrollToTop()
                        }
                    }
                }
        }

        // Statuses are handled only while the user is logged in. Status 2 selects the
        // "bettinghistory.empty" text, and every other value, null included, selects the error
        // text.
        viewModel.messageEvent.observe(viewLifecycleOwner) { status ->
            if (userViewModel.isLoggedIn()) {
                status?.let { showPlaceholder(it) }
                binding.bettingHistoryError.text = when (status) {
                    2 -> translations.lookup("bettinghistory.empty")
                    else -> translations.lookup("bettinghistory.error")
                }
            }
        }

        viewModel.ticketCount.observe(viewLifecycleOwner) { ticketCount ->
            ticketCount?.let { adapter.setFooterState(it) }
        }

        // observeFilter may return null, in which case the icon is set only when the menu is
        // created.
        viewModel.observeFilter()?.observe(viewLifecycleOwner) { filter ->
            menu?.findItem(R.id.action_filter)?.let {
                updateFilterIcon(
                    filterItem = it,
                    filter = filter
                )
            }
        }

        // The count values are passed to showPlaceholder as the same status codes that
        // messageEvent uses.
        viewModel.count.observe(viewLifecycleOwner) { ticketCount ->
            showPlaceholder(ticketCount)
        }
    }

    // region SwipeRefreshLayout.OnRefreshListener
    override fun onRefresh() {
        // Pull-to-refresh and the retry button both land here, always forcing a pull refresh.
        viewModel.refresh(force = true, pull = true)
    }
    // endregion

    // region ToolbarThemedFragment
    override fun scrollToTop() {
        binding.bettingHistoryRecyclerView.scrollToTop()
    }
    // endregion

    companion object Factory {

        /**
         * Both arguments may be null. Without a filter, onStart applies nothing, and without a key
         * the view model falls back to "ticketHistory".
         */
        fun newInstance(
            filter: BettingHistoryFilter? = null,
            filterKey: String? = null
        ): TicketListFragment {
            val instance = TicketListFragment()
            val args = Bundle()
            args.putParcelable("filter", filter)
            args.putString("filterKey", filterKey)
            instance.arguments = args
            return instance
        }
    }
}
