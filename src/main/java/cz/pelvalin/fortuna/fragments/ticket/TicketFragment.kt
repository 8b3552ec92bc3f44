/*
 * Shows one betting ticket of a given kind and hands every edit to TicketViewModel. A list
 * controller is built with callbacks that forward amounts, modes, groups, bonuses and similar
 * edits to the view model. The view model's flows and LiveData then rebuild the list, enable the
 * footer buttons and switch between the empty, data, accepted, rejected, error and OTP-error
 * panels. A ticket is sent in one of two ways: directly through sendTicket, or, when OTP is
 * enabled for a logged-in user, through a cashier web view opened for result, whose success sends
 * again with the transaction id. Each sending status goes through handleTicketState, which drives
 * the unresolved loading dialog, the restricted-confirmation dialog and the visible panel.
 * ticketKind must be set in onCreate before ticketModel is first read, because its factory uses
 * it.
 */
package cz.pelvalin.fortuna.fragments.ticket

import app.sport.live.LiveEventTreeItem
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import cz.pelvalin.fortuna.adapters.ticketdetail.TicketDetailController
import cz.pelvalin.fortuna.collectWithLifecycle
import cz.pelvalin.fortuna.fragments.TicketsFragment
import cz.pelvalin.fortuna.fragments.base.NavigationFragment
import cz.pelvalin.fortuna.fragments.base.ViewBindingFragment
import cz.pelvalin.fortuna.fragments.dialog.AlertDialogFactory
import cz.pelvalin.fortuna.fragments.dialog.BetInfoDialog
import cz.pelvalin.fortuna.fragments.dialog.FullScreenLoadingDialog
import cz.pelvalin.fortuna.fragments.live.LiveDetailContainerFragment
import cz.pelvalin.fortuna.fragments.live.LiveDetailFragment
import cz.pelvalin.fortuna.fragments.markets.MatchDetailFragment
import cz.pelvalin.fortuna.fragments.prematch.PrematchDetailFragment
import cz.pelvalin.fortuna.fragments.webview.WebViewFragment
import cz.pelvalin.fortuna.persistence.PersistentData
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.TicketInteractionHelper
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.view.RestrictedTicketDialog
import cz.pelvalin.fortuna.view.RestrictedTicketView
import cz.pelvalin.fortuna.viewholders.ticket.TicketFooterControls
import cz.pelvalin.fortuna.viewmodel.NuveiCashierViewModel
import cz.pelvalin.fortuna.viewmodel.TicketViewModel
import cz.pelvalin.fortuna.viewmodel.UserViewModel
import cz.pelvalin.fortuna.widgets.EditTextSelect
import cz.pelvalin.fortuna.widgets.FtnToast
import cz.pelvalin.fortuna.widgets.ListenableSpinner
import fortuna.core.jalvedor.model.ChangesHandlingType
import fortuna.core.compose.theme.AppThemeFontsWrapper
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ticket.data.TicketMode
import fortuna.core.ticket.data.TicketSource
import fortuna.core.ui.widgets.dialogues.FtnAlertDialog
import fortuna.feature.evlaFen.model.EvlaFenConfiguration
import cz.pelvalin.fortuna.viewholders.ticket.TicketAcceptedScreen
import melnotro.sportcast.SportcastPellaDexSubMarketInfo as PellaDexLeg
import app.config.AppConfiguration
import melnotro.databinding.FragmentTicketBinding
import app.util.FrenchNumberFormatter as NumberFormatter
import melnotro.util.scrollToTop
import melnotro.listeners.TicketButtonsListener
import melnotro.logging.AppLogger
import melnotro.navigation.FragmentNavigator
import melnotro.search2.ConfigurationSource as EvlaFenConfigurationRepository
import app.ticket3.TicketData
import app.jalvedor.data.SendingState as TicketSendingStatus
import ticket.ui2.TicketDetailPresenter
import ticket.ui2.TicketErrorPresenter
import ticket.ui2.TicketOtpErrorPresenter
import ticket.ui2.TicketSendingPresenter
import melnotro.ticket.TicketOperationResult
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Locale

class TicketFragment : ViewBindingFragment<FragmentTicketBinding>() {

    companion object {
        /**
         * The kind is stored by its enum name under the key that onCreate reads and
         * onSaveInstanceState writes, so all three must use the same key; TicketKind.valueOf
         * throws if a stored name no longer matches a constant.
         */
        fun newInstance(ticketKind: TicketKind): TicketFragment {
            return TicketFragment().apply {
                arguments = bundleOf("ticketKind-enum" to ticketKind.name)
            }
        }
    }

    /**
     * Set only in onCreate. Reading it earlier, directly or through ticketModel's factory, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ticketKind: TicketKind
    /**
     * Koin resolves this on first access, passing the ticket kind and false as parameters; that
     * access must come after onCreate has set ticketKind.
     */
    private val ticketModel: TicketViewModel by viewModel { parametersOf(ticketKind, false) }
    private val userModel: UserViewModel by viewModel()
    /**
     * Its transactionInfo is read back in onActivityResult once the cashier web view returns, and
     * its URL and error flows are observed in onViewCreated.
     */
    private val nuveiCashierModel: NuveiCashierViewModel by inject()
    private val translations: TranslationsRepository by inject()
    private val appConfiguration: AppConfiguration by inject()
    private val persistentData: PersistentData by inject()
    private val configurationSource: EvlaFenConfigurationRepository by inject()
    /**
     * Loaded once per fragment instance. The same value decides whether onViewCreated sets up the
     * Compose accepted screen and which accepted panel showViewState makes visible, so the two
     * always agree.
     */
    private val evlaFenConfiguration: EvlaFenConfiguration by lazy { configurationSource.load() }
    /**
     * The four presenters are created in onViewCreated before any status collector starts, since
     * handleTicketState writes into them.
     */
    private lateinit var rejectedState: TicketSendingPresenter
    private lateinit var errorTicketState: TicketErrorPresenter
    private lateinit var acceptedState: TicketDetailPresenter
    private lateinit var otpErrorState: TicketOtpErrorPresenter
    /**
     * Non-null only while this instance has shown an unresolved dialog and not yet removed it;
     * showUnresolvedDialog also looks one up by tag, so a dialog that survived recreation is
     * reused.
     */
    private var loadingDialog: FullScreenLoadingDialog? = null
    /**
     * Remembers the restricted dialog last shown or reused, so dismissRestrictedDialog can remove
     * it; null once it has been removed.
     */
    private var restrictedDialog: RestrictedTicketDialog? = null
    private lateinit var footerControls: TicketFooterControls
    /**
     * The latest value from ticketModel.ticketData(), null until the first emission. It is read
     * for analytics, for the footer binding and to pick DATA or EMPTY for an IDLE status.
     */
    var ticketData: TicketData? = null
    /**
     * Only non-null emissions are stored, so a null keeps the previous map.
     */
    private var pellaDexLegMap: Map<String, List<PellaDexLeg>>? = null
    var detailController: TicketDetailController? = null
    /**
     * Null until the pendingLoad flow first emits; clearEmptyTicket treats null the same as false.
     */
    private var pendingLoad: Boolean? = null
    /**
     * Mirrors the championshipSelected flow. While true, handleTicketState keeps the footer
     * controls hidden, and the footer binding receives it as well.
     */
    private var championshipSelected: Boolean = false

    /**
     * handleTicketState maps status strings onto DATA, EMPTY, ACCEPTED, REJECTED, ERROR and
     * OTP_ERROR. Unresolved and restricted statuses are shown as dialogs instead and leave the
     * panel as it was.
     */
    enum class ViewState {
        DATA, EMPTY, ERROR, ACCEPTED, REJECTED, UNRESOLVED, RESTRICTED, OTP_ERROR
    }

    /**
     * Set only when an ACCEPTED status arrives. The Compose screen reads it through lambdas when
     * they run, so it always sees the latest id.
     */
    private var ticketId: String? = null

    /**
     * Starts as EMPTY and changes only in showViewState; clearEmptyTicket decides from it.
     */
    var viewState: ViewState = ViewState.EMPTY

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTicketBinding
        get() = FragmentTicketBinding::inflate

    /**
     * Null when the parent is not a TicketsFragment, in which case the refreshTickets calls in the
     * buttons listener are skipped.
     */
    private val parentTicketsFragment: TicketsFragment?
        get() = parentFragment as? TicketsFragment

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The saved bundle is preferred over the arguments; both hold the enum name under the same
        // key. The !! throws if the chosen bundle lacks it.
        ticketKind = TicketKind.valueOf((bundle ?: requireArguments()).getString("ticketKind-enum")!!)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("ticketKind-enum", ticketKind.name)
    }

    override fun onResume() {
        super.onResume()
        // The pager resumes the page it settles on. When its slide to the asked tab takes this page out during a layout,
        // as the list gets its rows, the list's layout request is dropped and the list stays empty: it is asked again.
        binding.ticketList.requestLayout()
    }

    override fun onDestroyView() {
        // Jalvedor state and pending flags are cleared with the view, before the base class tears
        // the binding down.
        ticketModel.clearJalvedorState()
        ticketModel.clearPending()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 667 is the request code of the cashier web view
        if (requestCode == 667) {
            // With no transactionInfo the whole result is ignored, including the analytics event.
            nuveiCashierModel.transactionInfo?.let {
                val success = resultCode == Activity.RESULT_OK
                Analytics.trackOtpDeposit(success, it.deposit, it.transactionId)
                if (success) {
                    // Sends again with true and the cashier's transaction id; if the LiveData
                    // reports false, the login screen is opened.
                    ticketModel.sendTicket(true, it.transactionId).observe(viewLifecycleOwner) { sent ->
                        if (!sent) {
                            activity?.let { activity -> Navigation.startUserLogin(activity, null, null) }
                        }
                    }

                    // The toast is shown only when the ticket reports the user as not authorized:
                    // false, not null.
                    if (ticketData?.ticket?.getUserAuthorized() == false) {
                        showOtpSuccessToast()
                    }

                    // The balance is reloaded after a successful deposit payment, whatever the
                    // outcome of the send.
                    userModel.refreshBalance()
                }
            }
        }
    }

    private fun showOtpSuccessToast() {
        // Posting defers the toast until the layout's message queue reaches it; if the fragment
        // has lost its activity by then, nothing is shown.
        binding.ticketSwipeRefreshLayout.post {
            activity?.let {
                val textColor = ContextCompat.getColor(it, R.color.white)
                val backgroundColor = ContextCompat.getColor(it, R.color.otpDepositInfoToast)
                FtnToast.make(
                    it, translations.translate("ticket.otp.payment.success"),
                    Pair(textColor, backgroundColor)
                ).show(binding.ticketSwipeRefreshLayout, autoHide = true, duration = 5000)
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        binding.viewEmptyTicket.emptyInfoText.text = translations.translate("ticket.empty.info")
        binding.viewEmptyTicket.emptyInfoText2.text = translations.translate("ticket.empty.info2")

        // Focus moves to the focus holder first, so whichever input field has focus gives it up
        // before the ticket reloads.
        binding.ticketSwipeRefreshLayout.setOnRefreshListener {
            binding.focusHolder.requestFocus()
            ticketModel.refresh()
        }

        val buttonsListener = createButtonsListener()

        // Each presenter wraps one panel's binding, and all share one buttons listener, so a
        // button on any panel goes through the same handlers.
        rejectedState = TicketSendingPresenter(binding.viewRejectedTicket, buttonsListener, translations)
        errorTicketState = TicketErrorPresenter(binding.viewErrorTicket, buttonsListener, translations)
        acceptedState = TicketDetailPresenter(binding.viewAcceptedTicket, "1", buttonsListener, translations)
        // Without this configuration the Compose view gets no content, and showViewState keeps it
        // GONE.
        if (evlaFenConfiguration.isEnabled) {
            binding.viewAcceptedTicketNew.apply {
                // The composition is tied to the view's lifecycle, not the fragment's, so it is
                // disposed once the view is destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
                setContent {
                    AppThemeFontsWrapper(persistentData.isDarkThemeEnabled(), ticketModel.themeConfig()) {
                        TicketContent(buttonsListener)
                    }
                }
            }
        }
        otpErrorState = TicketOtpErrorPresenter(binding.viewOtpErrorTicket, buttonsListener, translations)
        footerControls = TicketFooterControls(binding.controlsLayout, buttonsListener, translations)

        // The spinner reports open and closed through the same keyboard-visible flag that
        // enableLoading and disableLoading set.
        val spinnerListener = object : ListenableSpinner.OnSpinnerEventsListener {
            override fun onSpinnerClosed() {
                ticketModel.setKeyboardVisible(false)
            }

            override fun onSpinnerOpened() {
                ticketModel.setKeyboardVisible(true)
            }
        }

        val editListener = object : EditTextSelect.KeyboardListener {
            override fun onKeyboardFocus(view: View) {
                ticketModel.showKeyboard(view)
            }

            override fun hideKeyboard(windowToken: IBinder) {
                ticketModel.hideKeyboard(windowToken)
            }
        }
        val hasPointsFlag = ticketModel.hasPoints()
        val payWithKinds = ticketModel.payWithKinds()
        val ticket = appConfiguration.ticket

        // The callbacks are passed by position, so their order must match the controller's
        // constructor. Ticket editability is passed as a lambda, so it is asked each time it is
        // needed rather than fixed here.
        detailController = TicketDetailController(
            ::onAmountChanged,
            ::onModeChanged,
            spinnerListener,
            ::onChampionshipChanged,
            ::showDeleteDialog,
            ::onSystemCombinationChanged,
            ::showBetInfoDialog,
            ::toggleClosedGroup,
            ::onLoyaltyPayChanged,
            ::onPrepareClick,
            ::onSeekBarChanged,
            ::onChangesHandlingChanged,
            ::onSystemAdvancedChanged,
            ::setTicketAmount,
            ::openDetail,
            ::onGroupChanged,
            ::setTicketPromo,
            ::setTicketSource,
            ::setTicketBonus,
            editListener,
            translations,
            hasPointsFlag,
            payWithKinds,
            { ticketModel.isTicketEditable() },
            ::enableLoading,
            { },
            ticket?.bonuses,
            ::disableLoading,
            ticket?.potentialWinningWithoutBonusVisible ?: true,
            ticket?.isPointsVisible,
            ticket?.payWithPointsExcludedKinds
        ).apply { setRetailTicketEnabled(ticketModel.isRetailTicketEnabled()) }
        // A removal is forwarded only when both ids are present; if either is null, the click is
        // ignored.
        detailController?.onRemoveItemClick = { oddId, info -> if (oddId != null && info != null) ticketModel.removeBet(oddId, info) }

        // With no configured values, the seek bar gets a single 0.0 step.
        detailController?.setSeekBarSteps(appConfiguration.ticketSeekbarValues ?: arrayOf(0.0))
        // The adapter is attached before the first model build, so that build fills the list
        // directly.
        binding.ticketList.adapter = detailController?.adapter
        detailController?.setChangesHandlingType(ticketModel.changesHandlingType())
        detailController?.requestModelBuild()

        binding.ticketList.apply {
            // With no item animator, each rebuild replaces the rows without change animations.
            itemAnimator = null
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Posting lets canScrollVertically(1), the downward direction, be checked
                    // after the scroll's layout. bindingOrNull is used because the posted block
                    // may run after the view's binding is gone. The shadow stays visible while
                    // more rows lie below.
                    recyclerView.post {
                        bindingOrNull?.scrollShadow?.visibility =
                            if (recyclerView.canScrollVertically(1)) View.VISIBLE else View.INVISIBLE
                    }
                }
            })
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Hide the keyboard once the user starts dragging the list
                    if (newState == 1) {
                        recyclerView.windowToken?.let {
                            ticketModel.hideKeyboard(it, 0)
                        }
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }

        // Collected in the view's scope from creation to destruction, including while stopped,
        // unlike pendingLoad. Each emission stores the data and rebuilds the list.
        viewLifecycleOwner.lifecycleScope.launch {
            ticketModel.ticketData().collectLatest { data ->
                ticketData = data
                detailController?.setTicket(data?.ticket)
                detailController?.requestModelBuild()
            }
        }

        ticketModel.startObserving()
        // Null emissions are skipped, so the controller keeps the last map.
        ticketModel.pellaDexLegs().observe(viewLifecycleOwner) {
            if (it != null) {
                pellaDexLegMap = it
                detailController?.setPellaDexLegMap(it)
                detailController?.requestModelBuild()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            ticketModel.messages().collectWithLifecycle(viewLifecycleOwner) { message ->
                activity?.let { FtnToast.make(it, message).show() }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Every status is passed to handleTicketState, which does not suspend, so
            // collectLatest never cuts a status off halfway.
            ticketModel.ticketStatus().collectLatest {
                handleTicketState(it)
            }
        }

        ticketModel.userDeposit().observe(viewLifecycleOwner) {
            detailController?.setUserDeposit(it)
            detailController?.requestModelBuild()
        }

        // The emitted value itself is not used: the footer is rebound from the current ticketData,
        // login, championship and OTP state. A change to one of these alone is not reflected until
        // footerState emits again.
        ticketModel.footerState().asLiveData().observe(viewLifecycleOwner) {
            footerControls.bindTicket(ticketData?.ticket, userModel.isLoggedIn(), championshipSelected, ticketModel.isOtpEnabled())
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Only the field is updated; the footer picks up the new value on its next rebind or
            // status.
            ticketModel.championshipSelected().collectLatest {
                championshipSelected = it
            }
        }

        // The detail screen opens only when the activity implements FragmentNavigator.
        ticketModel.jalvedorEnhancement().observe(viewLifecycleOwner) {
            (activity as? FragmentNavigator)?.openFragment(JalvedorEnhancementDetailFragment.newInstance(it))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            ticketModel.ticketKindReselected().collectLatest {
                // The list scrolls to the top only when the reselected kind is this fragment's
                // kind.
                refreshRecyclerView(it)
            }
        }

        // The kind is given to the view model only after all of the subscriptions above are in
        // place.
        ticketModel.setTicketKind(ticketKind)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected only while the view is at least STARTED, and restarted on each start, so
            // while stopped the field keeps its last value.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ticketModel.pendingLoad().collectLatest {
                    pendingLoad = it
                }
            }
        }

        // Points and balance are set once, when the view is created; no observer here updates them
        // later.
        detailController?.setPoints(userModel.points)
        detailController?.setBalance(userModel.balance)

        ticketModel.isLoading().observe(viewLifecycleOwner) {
            // The footer buttons are disabled for as long as the view model reports loading.
            footerControls.setButtonsEnabled(!it)
        }

        ticketModel.advancedSystemViewEnabled().observe(viewLifecycleOwner) {
            detailController?.setAdvancedSystemViewEnabled(it)
            detailController?.requestModelBuild()
        }
        // A non-null URL opens the web view for result with request code 667, so its outcome comes
        // back through onActivityResult.
        nuveiCashierModel.nuveiUrlFlow.asLiveData().observe(viewLifecycleOwner) {
            if (it != null) {
                Navigation.openFragmentForResult(this, WebViewFragment.newInstance(it, 2), 667)
            }
        }
        // Each emitted value is shown as a toast message.
        nuveiCashierModel.baseUrlFlow.asLiveData().observe(viewLifecycleOwner) { error ->
            activity?.let {
                FtnToast.make(it, error).show()
            }
        }
    }

    @Composable
    private fun TicketContent(buttonsListener: TicketButtonsListener) {
        // The show-ticket action does nothing while ticketId is null; both lambdas read ticketId
        // when they run.
        TicketAcceptedScreen({ ticketId?.let(buttonsListener::onShowTicketClick) }, buttonsListener::onPrepareClick, { }, { ticketId }, ticketKind)
    }

    private fun createButtonsListener(): TicketButtonsListener {
        return object : TicketButtonsListener {
            override fun onRetryClick() {
                ticketModel.retry()
            }

            /**
             * Closing finishes the whole host activity, after optionally asking the parent list to
             * refresh.
             */
            override fun onCloseClick(refreshTickets: Boolean) {
                if (refreshTickets) {
                    parentTicketsFragment?.refreshTickets()
                }
                activity?.finish()
            }

            override fun onDepositClick() {
                context?.let { Navigation.openDeposit(it) }
            }

            /**
             * Each click launches its own coroutine in the view's scope, which collects until the
             * prepare flow completes or the view is destroyed.
             */
            override fun onPrepareClick() {
                viewLifecycleOwner.lifecycleScope.launch {
                    Analytics.trackTicket("ticket_prapared", ticketData?.ticket?.mode, ticketKind)
                    ticketModel.prepareTicket().collectLatest {
                        handleTicketState(it)
                    }
                }
            }

            /**
             * The parent list is refreshed and the ticket is handed to reuseTicket before the
             * activity is finished.
             */
            override fun onShowTicketClick(ticketId: String) {
                parentTicketsFragment?.refreshTickets()
                ticketModel.reuseTicket(ticketId)
                activity?.finish()
            }

            /**
             * Navigation still has a context after finish(), because finish only schedules the
             * activity's end.
             */
            override fun onMyTicketsClick() {
                parentTicketsFragment?.refreshTickets()
                activity?.finish()
                context?.let {
                    Navigation.navigate(it, Navigation.myTicketsDestination(), null)
                }
            }

            override fun onSendClick() {
                AppLogger.log("TICKET", "On send button clicked, kind = $ticketKind, quickbet = false")
                // The cashier path needs OTP enabled, a logged-in user and a non-null deposit
                // value; with OTP on and no deposit value, the click neither sends nor opens the
                // cashier.
                if (ticketModel.isOtpEnabled() && userModel.isLoggedIn()) {
                    ticketModel.userDeposit().value?.let { deposit ->
                        Analytics.logEvent("otp_click")
                        // Each array is built with mapNotNull, so items lacking an event id, sport
                        // or odd are dropped. For example, three items where one has no sport give
                        // three event ids but two sport names, so the arrays need not line up by
                        // index.
                        Analytics.logEvent(
                            "jalvedor_placed",
                            bundleOf(
                                "product" to ticketKind.name.lowercase(Locale.ROOT),
                                "jalvedor_type" to ticketData?.ticket?.mode?.name?.lowercase(Locale.ROOT),
                                "bet_amount" to ticketData?.ticket?.totalPayValue,
                                "sport_event_id" to ticketData?.ticket?.items.orEmpty().mapNotNull { it.eventId }.toTypedArray(),
                                "sport_name" to ticketData?.ticket?.items.orEmpty().mapNotNull { it.sport }.toTypedArray(),
                                "bet_odds" to ticketData?.ticket?.items.orEmpty().mapNotNull { it.selectedOdd?.value }.toTypedArray()
                            )
                        )
                        // The URL arrives later on nuveiUrlFlow, whose observer opens the cashier
                        // web view.
                        nuveiCashierModel.getNuveiUrl(ticketModel.ticketPayload(), deposit.toString(), ticketKind)
                    }
                } else {
                    // Sends directly without a transaction id; if the LiveData reports false, the
                    // login screen is opened.
                    ticketModel.sendTicket(false).observe(viewLifecycleOwner) { sent ->
                        if (!sent) {
                            activity?.let { activity -> Navigation.startUserLogin(activity, null, null) }
                        }
                    }
                }
            }
        }
    }

    private fun onPrepareClick() {
        viewLifecycleOwner.lifecycleScope.launch {
            Analytics.trackTicket("ticket_prapared", ticketData?.ticket?.mode, ticketKind)
            ticketModel.prepareTicket().collectLatest {
                handleTicketState(it)
            }
        }
    }

    private fun onChampionshipChanged(isChecked: Boolean) {
        Analytics.trackTicket("ticket_championship", ticketData?.ticket?.mode, ticketKind, selected = isChecked)
        ticketModel.setChampionship(isChecked)
    }

    private fun onGroupChanged(oddId: Int, info: Int, group: String?) {
        // In SYSTEM mode only whether the group is "A" is reported, so "B" gives selected = false;
        // other modes report the group name itself.
        if (ticketData?.ticket?.mode == TicketMode.SYSTEM) {
            Analytics.trackTicket("ticket_system_fix", kind = ticketKind, selected = group == "A")
        } else {
            Analytics.trackTicket("ticket_group_changed", ticketData?.ticket?.mode, ticketKind, group)
        }
        ticketModel.changeGroup(group, oddId, info)
        // The list is rebuilt right away instead of waiting for the next ticketData emission.
        detailController?.requestModelBuild()
    }

    private fun showDeleteDialog() {
        context?.let {
            // Only the positive button deletes the ticket and logs both events; the negative
            // button just dismisses.
            FtnAlertDialog.Builder(it, R.style.BaseDialog)
                .setTitle(translations.translate("ticket.prepared.dialog.delete.title"))
                .setMessage(translations.translate("ticket.prepared.dialog.delete"))
                .setPositiveButton(translations.translate("login.dialog.ok")) { _, _ ->
                    ticketModel.deleteTicket()
                    Analytics.trackTicket("ticket_cleared", kind = ticketKind)
                    Analytics.logEvent("jalvedor_remove_jalvedor")
                }
                .setNegativeButton(translations.translate("bettinghistory.dialog.cancel")) { di, _ -> di.dismiss() }
                .show()
        }
    }

    private fun onSystemCombinationChanged(kind: TicketKind, index: Int, mark: Boolean) {
        Analytics.trackTicket("ticket_system_combination", kind = kind, selected = mark, order = index)
        ticketModel.markCombination(kind, index, mark)
    }

    private fun showBetInfoDialog() {
        // Returns without a dialog when the fragment has no fragment manager or context, or when
        // there is no ticket.
        val fm = fragmentManager ?: return
        ticketData?.ticket?.let {
            if (context == null) return
            BetInfoDialog.newInstance(
                ArrayList(it.combinations ?: emptyList()),
                it.totalBetValue == 0.0,
                it.getCurrencyName(translations)
            ).show(fm, "fragment_alert")
        }
    }

    private fun toggleClosedGroup(group: String) {
        // remove returns true when the group was closed, so it reopens; otherwise the group is
        // added and closes. The !! requires detailController to be set.
        if (detailController?.closedGroups!!.remove(group)) {
            detailController?.requestModelBuild()
        } else {
            detailController?.closedGroups!!.add(group)
            detailController?.requestModelBuild()
        }
    }

    private fun openDetail(eventId: String?, matchNumber: Int?, kind: TicketKind?, icona: String?) {
        // An event id wins over a match number. With an event id, MAIN and LIVE pick a prematch or
        // live detail, and any other kind opens nothing. A match number alone always opens a live
        // detail, deriving the event id from its string form. isNewDetailEnabled picks the newer
        // or older screen in each case.
        val fragment: NavigationFragment? = if (eventId != null) {
            when (kind) {
                TicketKind.MAIN ->
                    if (persistentData.isNewDetailEnabled()) PrematchDetailFragment.newInstance(eventId, icona, null)
                    else MatchDetailFragment.newInstance(eventId, icona, null)

                TicketKind.LIVE ->
                    if (persistentData.isNewDetailEnabled()) LiveDetailContainerFragment.newInstance(eventId, icona)
                    else LiveDetailFragment.createForEvent(eventId, icona)

                else -> null
            }
        } else if (matchNumber != null) {
            if (persistentData.isNewDetailEnabled()) LiveDetailContainerFragment.newInstanceForMatch(icona, matchNumber)
            else LiveDetailFragment.createForMatch(icona, matchNumber, LiveEventTreeItem.matchIdToEventId(matchNumber.toString()))
        } else {
            null
        }
        fragment?.let {
            (activity as? FragmentNavigator)?.openFragment(it)
        }
    }

    private fun onLoyaltyPayChanged(payWithPoints: Boolean) {
        Analytics.trackTicket("ticket_pay_loyalty", ticketData?.ticket?.mode, ticketKind, selected = payWithPoints)
        ticketModel.setPayWithPoints(payWithPoints)
    }

    private fun onSeekBarChanged(value: Int?, index: Int?) {
        // The change is ignored unless both the value and its index are present.
        if (value != null && index != null) {
            ticketModel.setSeekBarValue(value, index)
        }
    }

    private fun onChangesHandlingChanged(type: ChangesHandlingType) {
        Analytics.trackTicket("ticket_accept_changes", ticketData?.ticket?.mode, changeType = type)
        // The controller is given the type directly as well, rather than waiting for it to come
        // back from the view model.
        ticketModel.setChangesHandlingType(type)
        detailController?.setChangesHandlingType(type)
    }

    /** The ticket's data is loaded again. */
    fun refreshData() {
        ticketModel.refresh()
    }

    /** After a failure the ticket is loaded again. */
    fun onRetry() {
        ticketModel.refresh()
    }

    fun refreshRecyclerView(kind: TicketKind) {
        val list = binding.ticketList
        // A reselection of a different kind leaves this list where it is.
        if (ticketKind == kind) {
            list.scrollToTop()
        }
    }

    private fun handleTicketState(status: TicketSendingStatus?) {
        // The unresolved status shows a blocking loading dialog and hides the footer. Any other
        // status, null included, removes that dialog if this instance showed one.
        if (status?.state == "UNRESSOLVED") {
            // CONFIRM, RESOLVE and ACCEPT share one message key and CANCEL has another. Any other
            // action gives null, and the dialog shows no message.
            val message = when (status.action) {
                "CONFIRM",
                "RESOLVE",
                "ACCEPT" -> "ticket.sending.unresolved"

                "CANCEL" -> "ticket.sending.cancelling"

                else -> null
            }
            showUnresolvedDialog(message)
            footerControls.setControlsVisible(false)
        } else {
            dismissLoadingDialog()
        }

        // The registration info dialog depends only on the alert flag, whatever the state.
        if (status?.alert == true) context?.let {
            AlertDialogFactory.registrationFinishInfoDialog(it)
        }

        // A non-blank message replaces the controller's ticket with the status's ticket and shows
        // the message; for the ACCEPT_OTP action, a success toast comes first.
        if (!status?.message.isNullOrBlank()) {
            if (status?.action == "ACCEPT_OTP") showOtpSuccessToast()
            detailController?.setTicket(status?.ticket)
            detailController?.setMessage(status?.message.toString())
            detailController?.requestModelBuild()
        }

        // IDLE becomes DATA only when the current ticket exists and is not empty. For example,
        // with ticketData still null it becomes EMPTY. Unmapped states give null and leave the
        // panel and footer as they are. The footer shows for every panel except EMPTY, unless a
        // championship is selected.
        when (status?.state) {
            "ACCEPTED" -> ViewState.ACCEPTED
            "CANCELLED" -> ViewState.REJECTED
            "IDLE" -> ticketData?.ticket?.takeIf { !it.isEmpty() }?.let { ViewState.DATA } ?: ViewState.EMPTY
            "ERROR" -> ViewState.ERROR
            "OTP_ERROR" -> ViewState.OTP_ERROR
            "REJECTED" -> ViewState.REJECTED
            "AUTO_CANCELLED" -> ViewState.REJECTED
            else -> null
        }?.let {
            showViewState(it)
            footerControls.setControlsVisible(it != ViewState.EMPTY && !championshipSelected)
        }

        // This second pass fills in the content of the panel chosen above, or handles the states
        // that use dialogs.
        when (status?.state) {
            "ACCEPTED" -> {
                ticketId = status.ticketId
                acceptedState.showTicket(status.ticket, true, status.ticketId)
            }

            "IDLE" -> dismissRestrictedDialog()
            "AUTO_CANCELLED" -> rejectedState.showCancelled(true)
            "CANCELLED" -> rejectedState.showCancelled(false)
            "ERROR" -> context?.let { Analytics.logEvent("ticket_failed") }
            "OTP_ERROR" -> otpErrorState.showInfo2(ticketModel.otpErrorMessage(status))
            "REJECTED" -> rejectedState.showRejected()
            "RESTRICTED" -> {
                // The countdown falls back to 15 when the configuration gives none, and the amount
                // falls back to 0.0. A RESTRICTED status must carry a transaction id, because the
                // !! throws without it.
                val countdown = appConfiguration.restrictedTicketCountdown ?: 15
                val transactionId = status.transactionId!!
                // The listener keeps the transaction id of this status, so a later status cannot
                // change which transaction the answer or cancel refers to; both close the dialog.
                showRestrictedDialog(status.ticket?.totalPayValue ?: 0.0, countdown, object : RestrictedTicketView.Listener {
                    override fun onConfirm(accepted: Boolean) {
                        ticketModel.answerRestriction(transactionId, accepted)
                        dismissRestrictedDialog()
                    }

                    override fun onCancel() {
                        ticketModel.cancelRestricted(transactionId)
                        dismissRestrictedDialog()
                    }
                })
            }
        }
    }

    private fun onSystemAdvancedChanged(enabled: Boolean) {
        Analytics.trackTicket("ticket_system_advanced", kind = ticketKind, selected = enabled)
        ticketModel.setSystemAdvanced(enabled)
    }

    private fun onAmountChanged(amount: Double) {
        // An amount equal to the current total pay value is dropped. For example, entering 10.0
        // again when the total is already 10.0 sends no analytics and changes nothing.
        if (amount == ticketData?.ticket?.totalPayValue) return

        Analytics.trackTicket("ticket_set_amount", ticketData?.ticket?.mode, ticketKind, amount = amount)
        Analytics.logEvent("jalvedor_bet_amount_changed")
        // The seek bar is disabled before the new amount is handed to the view model.
        detailController?.setEnableSeekbar(false)
        ticketModel.setAmount(amount)
    }

    /**
     * Exactly one panel is made visible; DATA shows the refresh layout that holds the list. For
     * ACCEPTED, the configuration picks the view-based panel or the Compose one. The field is
     * updated last.
     */
    private fun showViewState(viewState: ViewState) {
        with(binding) {
            ticketSwipeRefreshLayout.visibility = if (viewState == ViewState.DATA) View.VISIBLE else View.GONE
            viewEmptyTicket.root.visibility = if (viewState == ViewState.EMPTY) View.VISIBLE else View.GONE
            viewRejectedTicket.root.visibility = if (viewState == ViewState.REJECTED) View.VISIBLE else View.GONE
            viewErrorTicket.root.visibility = if (viewState == ViewState.ERROR) View.VISIBLE else View.GONE
            viewOtpErrorTicket.root.visibility = if (viewState == ViewState.OTP_ERROR) View.VISIBLE else View.GONE
            viewAcceptedTicket.root.visibility =
                if (viewState == ViewState.ACCEPTED && !evlaFenConfiguration.isEnabled) View.VISIBLE else View.GONE
            viewAcceptedTicketNew.visibility =
                if (viewState == ViewState.ACCEPTED && evlaFenConfiguration.isEnabled) View.VISIBLE else View.GONE
        }
        this.viewState = viewState
    }

    private fun showRestrictedDialog(amount: Double, leftTime: Int, listener: RestrictedTicketView.Listener) {
        // An existing dialog found by tag, for example after recreation, is reused and keeps its
        // first amount and countdown; only a new one is shown. Either way the listener is
        // replaced, so answers go to the newest transaction.
        val fragmentManager = activity?.supportFragmentManager ?: return
        val dialog = fragmentManager.findFragmentByTag("dialog-restricted") as? RestrictedTicketDialog
            ?: RestrictedTicketDialog.newInstance(
                amount,
                leftTime,
                if (context != null) ticketData?.ticket?.getCurrencyName(translations) ?: "" else ""
            ).also { it.showDialog(fragmentManager, "dialog-restricted") }
        restrictedDialog = dialog
        dialog.setListener(listener)
    }

    private fun showUnresolvedDialog(message: String?) {
        // A dialog found by tag gets its message translated, or an empty string for a null or
        // empty key. A new dialog is shown only when this instance has none recorded, and
        // showAllowingStateLoss lets it appear even after state has been saved.
        val fm = activity?.supportFragmentManager ?: return
        val dialog = fm.findFragmentByTag("dialog-unresolved") as? FullScreenLoadingDialog

        if (dialog != null) {
            dialog.setMessage(if (message.isNullOrEmpty()) "" else translations.translate(message))
        } else if (loadingDialog == null) {
            val newDialog = FullScreenLoadingDialog.newInstance(message)
            newDialog.showAllowingStateLoss(fm, "dialog-unresolved")
            loadingDialog = newDialog
        }
    }

    private fun onModeChanged(mode: TicketMode) {
        ticketModel.setTicketMode(mode)
        Analytics.trackTicket("ticket_mode_changed", mode, ticketKind)
    }

    /**
     * Removal commits with state loss allowed, so it works after state has been saved. Clearing
     * the field turns later calls into no-ops.
     */
    private fun dismissRestrictedDialog() = restrictedDialog?.let {
        activity?.supportFragmentManager?.beginTransaction()?.remove(it)?.commitAllowingStateLoss()
        restrictedDialog = null
    }

    private fun dismissLoadingDialog() = loadingDialog?.let {
        activity?.supportFragmentManager?.beginTransaction()?.remove(it)?.commitAllowingStateLoss()
        loadingDialog = null
    }

    private fun buildRateChangeMessage(data: TicketData, repository: TranslationsRepository): String? {
        // A message is built only when the user is not authorized, that is when the flag is false,
        // not null. A simple ticket gets the accepted rate and the total odds, which defaults to
        // 0.0; any other ticket gets a generic text. Every other case returns null.
        if (data.ticket?.getUserAuthorized() == false) {
            return if (data.ticket?.isSimple() == true) {
                repository.translateFormatted(
                    "ticket.message.ratechange.dot",
                    NumberFormatter.format(data.acceptedRate, true, true),
                    NumberFormatter.format(data.ticket?.countTotalOddsValue() ?: 0.0, true, true)
                )
            } else {
                repository.translate("ticket.message.undefinedchange")
            }
        }
        return null
    }

    private fun buildTicketMessage(data: TicketData, context: Context, codes: IntArray = intArrayOf()): StringBuilder {
        // 365 is always put before the given codes, so codes [12] become [365, 12], and the
        // default gives [365].
        return TicketInteractionHelper.buildErrorMessage(context, data.messages, intArrayOf(365) + codes)
    }

    fun clearEmptyTicket() {
        // The ticket is deleted unless the data panel is showing or a load is pending. For
        // example, EMPTY with pendingLoad still null deletes it, while pendingLoad true keeps it.
        if (viewState != ViewState.DATA && pendingLoad != true) {
            ticketModel.deleteTicket()
        }
    }

    fun clearTicket() {
        ticketModel.clearTicket()
    }

    /**
     * The setters below hand the controller's edits straight to the view model, with no analytics
     * and no immediate rebuild.
     */
    private fun setTicketAmount(value: Double, index: Int) {
        ticketModel.setTicketAmount(value, index)
    }

    private fun setTicketPromo(code: String) {
        ticketModel.setTicketPromo(code)
    }

    private fun setTicketSource(source: TicketSource) {
        ticketModel.setTicketSource(source)
    }

    private fun setTicketBonus(value: Double, index: Int) {
        ticketModel.setTicketBonus(value, index)
    }

    private fun enableLoading() {
        // Loading is expressed through the same keyboard-visible flag the spinner listener sets.
        ticketModel.setKeyboardVisible(true)
    }

    private fun disableLoading() {
        ticketModel.setKeyboardVisible(false)
    }

    /**
     * The answer of prepareTicket: the prepared ticket's sending status follows on ticketStatus,
     * so this only shows the ticket the answer carries.
     */
    private fun handleTicketState(result: TicketOperationResult?) {
        // A null result, or one without a ticket, changes nothing.
        if (result?.ticket != null) {
            detailController?.setTicket(result.ticket)
            detailController?.requestModelBuild()
        }
    }
}
