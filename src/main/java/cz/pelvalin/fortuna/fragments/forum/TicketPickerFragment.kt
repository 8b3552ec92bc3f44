/*
 * Shows the user's betting tickets as a paged, filterable list and lets them pick one or several
 * to hand back to the hosting activity. The arguments read in onCreate choose single-ticket mode
 * and a parent name. Both feed the lazily built view model and the returned items, so the view
 * model must not be touched before they are set. The view model drives the screen through
 * LiveData: paged lists fill the adapter, a status code switches between the loading, list and
 * empty views, and selection events update row flags and the send button. A tap on a row goes to
 * the view model, which answers through statusState. The send button packs the view model's chosen
 * tickets into the result intent.
 */
package cz.pelvalin.fortuna.fragments.forum

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cz.pelvalin.fortuna.databinding.FragmentTicketPickerBinding
import cz.pelvalin.fortuna.toSummaryListItem
import cz.pelvalin.fortuna.fragments.base.AccountMenuFragment
import cz.pelvalin.fortuna.fragments.dialog.BettingHistoryFilterDialog
import cz.pelvalin.fortuna.observers.CommonUserEventObserver
import cz.pelvalin.fortuna.repository.UserRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.viewholders.NotLoggedClientOverlay
import cz.pelvalin.fortuna.viewmodel.TicketListViewModel
import fortuna.core.chat.model.ScreenName
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ui.viewbinding.viewBinding
import fortuna.core.user.domain.UserEventType
import melnotro.betting.ui.BettingHistoryAdapter
import betting.history.filter.BettingHistoryFilter
import app.callbacks.IndexCallback
import app.ticket.TicketPreview
import melnotro.util.scrollToTop
import java.util.Locale
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class TicketPickerFragment :
    AccountMenuFragment(R.layout.fragment_ticket_picker),
    BettingHistoryFilterDialog.FilterListener,
    KoinComponent {

    private val binding by viewBinding(FragmentTicketPickerBinding::bind)
    /**
     * Resolved eagerly with Koin's get when the fragment is constructed, while the injected flag
     * below is resolved lazily on first access.
     */
    private val dualCurrencyEnabled: Boolean = get(named("feature_dual_currency_second_phase"))
    private val jalvedorCancellationEnabled: Boolean by inject(named("feature_jalvedor_cancellation"))
    /**
     * Built lazily on first access. Its parameters read singleTicket and the lateinit
     * parentFragmentName, so the first access must come after onCreate assigns them, or the
     * lateinit read throws. The parent name maps "contactForm" to "ticketClaim" and "forum" to
     * "ticketPicker"; any other name maps to "default".
     */
    private val ticketViewModel: TicketListViewModel by viewModel {
        parametersOf(
            30,
            true,
            singleTicket,
            when (parentFragmentName) {
                "contactForm" -> "ticketClaim"
                "forum" -> "ticketPicker"
                else -> "default"
            }
        )
    }

    private lateinit var adapter: BettingHistoryAdapter
    /**
     * Row index of the current pick in single-ticket mode, so the previous row can be unselected
     * when another is chosen; it is reset when the view is destroyed.
     */
    private var selectedPosition: Int? = null
    /**
     * Both listeners are kept as fields so the same instances can be attached in onViewCreated and
     * detached in onDestroyView.
     */
    private val refreshAction = SwipeRefreshLayout.OnRefreshListener {
        reloadTickets()
    }
    private val clickAction = View.OnClickListener {
        deliverResult(it)
    }

    private lateinit var parentFragmentName: String
    private var singleTicket: Boolean? = null

    override val ticketKind: TicketKind? = null

    override val titleKey: String? = null

    override val webMessageSource: Nothing? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key falls back to "default", and a missing flag means multi-ticket
        // mode, so singleTicket is never null after this point.
        parentFragmentName = arguments?.getString("filterRepository") ?: "default"
        singleTicket = arguments?.getBoolean("singleTicketBundle", false) ?: false

        setToolbarTitle(
            translations.lookup(
                if (singleTicket == true) {
                    "fusion.contactform.ticketpicker"
                } else {
                    "ticket.picker.toolbar"
                },
            ),
        )
        // This is the view model's first access here, which is safe only because both arguments
        // were read above.
        adapter = BettingHistoryAdapter(
            object : IndexCallback {
                override fun onIndexSelected(index: Int) {
                    // Hands the tapped ticket and its index to the view model; the result comes
                    // back through statusState. Requires a submitted list with a non-null item at
                    // that index, or the non-null assertions throw.
                    ticketViewModel.updateTicket(adapter.currentList!![index]!!, index)
                }
            },
            ticketViewModel.getSimpleEnabled(),
            translations,
        )

        lifecycle.addObserver(
            NotLoggedClientOverlay(
                this,
                "placeholder.login.tickets",
                userViewModel,
            ),
        )
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.toolbar_filter, menu)
        // Sets the icon for the filter current at menu creation; later filter changes update it
        // through the observeFilter observer.
        menu.findItem(R.id.action_filter)?.let {
            updateFilterIcon(it, ticketViewModel.getFilter())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.setListener(null)
    }

    override fun onDestroyView() {
        with(binding.swipeRefresh) {
            setOnRefreshListener(null)
        }
        with(binding.fab) {
            setOnClickListener(null)
        }
        ticketViewModel.pagedTickets.removeObservers(this)
        ticketViewModel.messageEvent.removeObservers(this)
        ticketViewModel.ticketCount.removeObservers(this)
        ticketViewModel.clearTickets()
        // Clears the selection flags on the loaded items and forgets the single-ticket pick, so a
        // recreated view starts with no ticket selected.
        adapter.currentList?.filter { it.isSelected }?.forEach {
            it.isSelected = false
        }
        selectedPosition = null
        ticketViewModel.statusState.removeObservers(this)
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_filter -> {
            fragmentManager?.apply {
                val tag = TicketPickerFragment::class.java.name
                // The tag lookup keeps a second filter dialog from opening while one is already
                // shown. The dialog starts from the active filter, or from the default when none
                // is set.
                if (findFragmentByTag(tag) == null) {
                    val dialog = BettingHistoryFilterDialog.createInstance(
                        ticketViewModel.getFilter() ?: ticketViewModel.getDefaultFilter(),
                        ticketViewModel.getSimpleEnabled(),
                        ticketViewModel.getTicketFilterModes() as Array<String?>?,
                        jalvedorCancellationEnabled,
                    )
                    // RESULT_FIRST_USER is used here as the request code, which onActivityResult
                    // matches when the dialog reports back.
                    dialog.setTargetFragment(this@TicketPickerFragment, Activity.RESULT_FIRST_USER)
                    dialog.show(this, tag)
                }
            }
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        userViewModel.refreshBalance()
        setChatScreen(ScreenName.TICKET_PICKER)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            infoText.text = translations.lookup(
                if (singleTicket == true) {
                    "ticket.single.picker.info"
                } else {
                    "ticket.picker.info"
                },
            )
            header.let {
                it.state.text = translations.lookup("bettinghistory.state")
                it.stake.text =
                    if (dualCurrencyEnabled) {
                        translations.lookup("bettinghistory.stake.no_currency")
                    } else {
                        translations.lookup("bettinghistory.stake")
                    }
                it.returns.text =
                    if (dualCurrencyEnabled) {
                        translations.lookup("bettinghistory.returns.no_currency")
                    } else {
                        translations.lookup("bettinghistory.returns")
                    }
                it.type.text = translations.lookup("bettinghistory.type")
                it.date.text = translations.lookup("bettinghistory.date")
            }
            textViewEmpty.text = translations.lookup("bettinghistory.empty")
            recyclerViewTickets.layoutManager = LinearLayoutManager(context)
            recyclerViewTickets.adapter = adapter

            swipeRefresh.setOnRefreshListener(refreshAction)

            // The send button stays hidden until statusState reports a selection.
            fab.hide()
            fab.setOnClickListener(clickAction)

            Analytics.trackScreen(this@TicketPickerFragment.activity, "ticketPicker")

            ticketViewModel.pagedTickets.observe(
                this@TicketPickerFragment.viewLifecycleOwner,
                object : Observer<PagedList<TicketPreview>> {
                    override fun onChanged(t: PagedList<TicketPreview>) {
                        // A new page list also ends a swipe refresh started by refreshAction.
                        swipeRefresh.isRefreshing = false
                        adapter.submitList(t)
                    }
                },
            )
            ticketViewModel.messageEvent.observe(this@TicketPickerFragment.viewLifecycleOwner) {
                if (it != null) {
                    updateLoadingState(it)
                }
                // Only value 2 makes this view visible, with the empty message. For a null event
                // the visibility is left unchanged while the text switches to the error message.
                textViewEmpty.text = if (it == 2) {
                    translations.lookup("bettinghistory.empty")
                } else {
                    translations.lookup("bettinghistory.error")
                }
            }
            ticketViewModel.ticketCount.observe(this@TicketPickerFragment.viewLifecycleOwner) {
                if (it != null) {
                    adapter.setFooterState(it)
                }
            }
            // The triple carries the row index, that row's new selected flag and a value for the
            // send button.
            ticketViewModel.statusState.observe(
                this@TicketPickerFragment.viewLifecycleOwner,
                object : Observer<Triple<Int, Boolean, Int>?> {
                    override fun onChanged(t: Triple<Int, Boolean, Int>?) {
                        if (t != null) {
                            // In single-ticket mode the previously picked row is unselected first,
                            // and the whole list is redrawn so that row loses its mark too. The
                            // index is recorded even when the event clears the flag.
                            if (singleTicket == true) {
                                selectedPosition?.let {
                                    adapter.currentList!![it]!!.isSelected = false
                                }
                                selectedPosition = t.first
                                adapter.notifyDataSetChanged()
                            }
                            adapter.currentList!![t.first]!!.isSelected = t.second
                            adapter.notifyItemChanged(t.first)
                            // The third value controls the send button and its selection counter
                            when (t.third) {
                                -1 -> fab.show()
                                0 -> {
                                    fab.hide()
                                }
                                1 -> {
                                    // In this branch the count is always 1. The badge colour and
                                    // icon are then chosen by the dark-theme setting before the
                                    // button is shown.
                                    fab.setCount(t.third)
                                    fab.setCounterTextColor(R.color.brand)
                                    val countryCodes =
                                        arrayOf("CZ", "PL", "RO", "SK").map { it.lowercase(Locale.ROOT) }
                                    if (countryCodes.contains("ro")) {
                                        if (persistentData.isDarkThemeEnabled) {
                                            fab.setCounterBadgeColor(R.color.ftn_black)
                                            fab.setImageResource(R.drawable.ic_send)
                                        } else {
                                            fab.setCounterBadgeColor(R.color.ftn_white)
                                            fab.setImageResource(R.drawable.ic_send_white)
                                        }
                                    }

                                    fab.show()
                                }
                                else -> fab.setCount(t.third)
                            }
                        }
                    }
                },
            )
            // If observeFilter returns null, the icon only reflects the filter from menu creation.
            // A null menu means the options menu has not been created yet, and onCreateOptionsMenu
            // sets the icon itself.
            ticketViewModel.observeFilter()?.observe(this@TicketPickerFragment.viewLifecycleOwner) { filter ->
                menu?.let { m ->
                    m.findItem(R.id.action_filter)?.let {
                        updateFilterIcon(it, filter)
                    }
                }
            }
        }
    }

    /**
     * The filled icon appears only for a non-null filter that is not equal to the view model's
     * default; null or the default shows the plain icon.
     */
    private fun updateFilterIcon(
        item: MenuItem,
        filter: BettingHistoryFilter?,
    ) = item.setIcon(
        if (filter != null && filter != ticketViewModel.getDefaultFilter()) {
            R.drawable.ic_ab_filter_on
        } else {
            R.drawable.ic_ab_filter
        },
    )

    // 0 = loading, 1 = tickets shown, 2 = no tickets
    private fun updateLoadingState(it: Int) {
        with(binding) {
            // Exactly one view shows for a known state. For example, 1 shows only the list, 0 only
            // the spinner and 2 only the empty text, while any other value hides all three.
            progressBarLoading.visibility = if (it == 0) View.VISIBLE else View.GONE
            textViewEmpty.visibility = if (it == 2) View.VISIBLE else View.GONE
            recyclerViewTickets.visibility = if (it == 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * Refreshes the ticket list.
     */
    private fun reloadTickets() {
        // Triggered by the swipe gesture; the spinner is turned off when the next paged list
        // arrives.
        ticketViewModel.refresh(true, true)
    }

    /**
     * Returns the selected tickets to the calling activity.
     */
    private fun deliverResult(view: View?) {
        val intent = Intent().apply {
            // Each chosen ticket is converted with the parent name and stored under "tickets" as a
            // parcelable ArrayList.
            putParcelableArrayListExtra("tickets", ArrayList(ticketViewModel.getTicketItems().map { it.toSummaryListItem(parentFragmentName) }))
        }

        // When the fragment has no activity, the result is dropped and only a warning is logged.
        activity?.run {
            setResult(Activity.RESULT_OK, intent)
            finish()
        } ?: Log.w("TicketPickerFragment", "Unable to deliver result to activity. Activity is null.")
    }

    /**
     * Scrolls the ticket list back to the top.
     */
    override fun popBackStack() {
        // Overridden to scroll the list to the top rather than leave the screen.
        binding.recyclerViewTickets.scrollToTop()
    }

    override fun onFilterChanged(filter: BettingHistoryFilter?) {
        // A null filter from the dialog is ignored, so the current filter stays active.
        filter?.let(ticketViewModel::applyFilter)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            Activity.RESULT_FIRST_USER ->
                when {
                    // For the filter dialog's request, result codes 10 and 101 leave the screen as
                    // is. Any other result goes back when possible and otherwise finishes the
                    // activity. Other request codes get only the base handling.
                    resultCode == 10 ||
                        resultCode == 101 -> {}
                    canGoBack() -> goBack()
                    else -> requireActivity().finish()
                }
        }
    }

    override fun createUserEventObserver(): CommonUserEventObserver =
        object : CommonUserEventObserver(this@TicketPickerFragment) {
            override fun handleUserEvent(event: UserRepository.UserEvent): Unit = with(event) {
                when (type) {
                    // After a forced logout, only remember-me is turned off. Otherwise the
                    // login error dialog is shown.
                    UserEventType.NOT_REFRESHED, UserEventType.LOGGED_OUT -> {
                        if (userViewModel.isForcedLogout()) {
                            userViewModel.setRememberMe(false)
                        } else {
                            showLoginErrorDialog(null, null, message)
                        }
                    }

                    UserEventType.NOT_LOGGED -> {
                        // The base observer handles the event only when both tcUrl and tcVersion
                        // are present. Otherwise the error dialog is shown with the betsys id and
                        // login time, and id 51 also resets the session.
                        if (tcUrl != null && tcVersion != null) {
                            super.handleUserEvent(event)
                        } else {
                            showLoginErrorDialog(betsysId, timeToLogin, message)
                            if (betsysId == 51) {
                                userViewModel.resetSession()
                            }
                        }
                    }

                    else -> super.handleUserEvent(event)
                }
            }
        }

    companion object {
        /**
         * A null bundle leaves arguments null, so onCreate uses the "default" parent name and
         * multi-ticket mode.
         */
        fun create(bundle: Bundle?): TicketPickerFragment {
            val fragment = TicketPickerFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
