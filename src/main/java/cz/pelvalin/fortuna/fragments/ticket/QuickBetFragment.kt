/*
 * Shows a one-selection quick bet as a dialog, loads it through TicketViewModel and follows its
 * sending lifecycle until it is accepted, rejected or closed. newInstance packs the tip into
 * arguments, onCreate reads them back, and onViewCreated wires the presenters, the stake input and
 * the flow collectors. Each ticketStateFlow emission updates ticketData, renders the items and
 * passes the sending state to handleTicketState, which uses showViewState to pick the visible
 * pane. A send either posts the ticket directly or, when a deposit is required, opens a Nuvei page
 * for request code 667; onActivityResult then sends the ticket with the payment's transaction id.
 * viewState and resultReceived tell onStart whether to reload the quick bet.
 */
package cz.pelvalin.fortuna.fragments.ticket

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import cz.pelvalin.fortuna.adapters.ticket.DepositInputHolder
import cz.pelvalin.fortuna.adapters.ticket.QuickbetDepositInputHolder
import cz.pelvalin.fortuna.collectIn
import cz.pelvalin.fortuna.fragments.dialog.AlertDialogFactory
import cz.pelvalin.fortuna.fragments.webview.WebViewFragment
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.TicketInteractionHelper
import cz.pelvalin.fortuna.utils.analytics.Analytics
import cz.pelvalin.fortuna.utils.navigation.Navigation
import cz.pelvalin.fortuna.view.TicketSendingRestrictedController
import cz.pelvalin.fortuna.view.RestrictedTicketView
import cz.pelvalin.fortuna.viewholders.ticket.TicketFooterControls
import cz.pelvalin.fortuna.viewmodel.NuveiCashierViewModel
import cz.pelvalin.fortuna.viewmodel.TicketViewModel
import cz.pelvalin.fortuna.viewmodel.UserViewModel
import cz.pelvalin.fortuna.widgets.FtnToast
import fortuna.core.ticket.data.TicketKind
import app.cms.chat.ConfigurationHolder
import app.util.FrenchNumberFormatter
import melnotro.listeners.TicketButtonsListener
import app.logging.FileLogger
import melnotro.ticket.ui.ChangesHandlingAdapter
import app.ticket3.TicketData
import app.jalvedor.data.SendingState
import ticket.ui2.TicketDetailPresenter
import ticket.ui2.TicketErrorPresenter
import ticket.ui2.TicketOtpErrorPresenter
import ticket.ui2.TicketSendingPresenter
import melnotro.viewbinding.QuickBetBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class QuickBetFragment : DialogFragment() {
    /**
     * The delegate is lazy, so ticketKind is read on first access; that access happens after
     * onCreate has assigned ticketKind.
     */
    val ticketViewModel by viewModel<TicketViewModel> {
        parametersOf(ticketKind, true)
    }
    internal val userViewModel by viewModel<UserViewModel>()
    /**
     * Resolved through Koin inject rather than the viewModel delegate, so it is not kept in this
     * fragment's ViewModelStore.
     */
    private val nuveiCashierViewModel by inject<NuveiCashierViewModel>()
    val translationsRepository by inject<TranslationsRepository>()

    /**
     * All four are set from the arguments in onCreate, so the zero defaults are replaced before
     * onStart passes them to loadQuickBet.
     */
    lateinit var ticketKind: TicketKind
    private var tipId: Int = 0
    private var infoId: Int = 0
    private var tipValue: Double = 0.0

    /**
     * Throws if used outside the onCreateView..onDestroyView window, because _binding is null
     * there.
     */
    val binding: QuickBetBinding
        get() = _binding!!

    private var _binding: QuickBetBinding? = null

    lateinit var ticketFooterControls: TicketFooterControls

    /**
     * Each presenter draws one result pane inside the binding and is created in onViewCreated, so
     * it must not be used before then.
     */
    private lateinit var rejectedState: TicketSendingPresenter
    private lateinit var errorState: TicketErrorPresenter
    private lateinit var acceptedState: TicketDetailPresenter
    private lateinit var otpErrorState: TicketOtpErrorPresenter
    /**
     * Found by id rather than through the binding, so each may be null; this class only sets the
     * label's text.
     */
    var extraChargeValueView: TextView? = null
    var extraChargeLabelView: TextView? = null
    var extraChargeCurrencyView: TextView? = null

    private var matchInfoMap: Map<String, Any?>? = null


    /**
     * The latest ticket from ticketStateFlow. The rate-change message, the footer binding, the
     * IDLE mapping and the payment result all read it.
     */
    var ticketData: TicketData? = null

    private lateinit var restrictedTicketView: TicketSendingRestrictedController

    /**
     * Read when enabling the send button and binding the footer; this class never assigns it.
     */
    var sending = false

    /**
     * Set when an activity result arrives, so that onStart does not reload the quick bet.
     */
    private var resultReceived: Boolean = false

    /**
     * The last pane passed to showViewState. onStart reads it so a finished ERROR, ACCEPTED or
     * REJECTED result is not replaced by a reload.
     */
    private var viewState = TicketFragment.ViewState.EMPTY

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = QuickBetBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clears the quick bet, stops the rate updates started in onViewCreated and resets the sending
     * state, so a new view starts from a fresh ticket.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ticketViewModel.clearQuickBet()
        ticketViewModel.stopRateUpdates()
        ticketViewModel.resetSendingState()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Each resume restores the centred layout with the footer buttons visible.
        // ticketFooterControls is already set because onViewCreated runs first.
        applyDialogLayout(false)
    }

    override fun onStart() {
        super.onStart()
        // Reloads unless the pane shows a final result or an activity result has just arrived. For
        // example, with viewState DATA and no result, loadQuickBet runs; with ACCEPTED it does
        // not.
        if (!(viewState == TicketFragment.ViewState.ERROR || viewState == TicketFragment.ViewState.ACCEPTED || viewState == TicketFragment.ViewState.REJECTED) && !resultReceived) {
            ticketViewModel.loadQuickBet(tipValue, tipId, infoId, matchInfoMap, ticketKind)
        }
        // Cleared after every start, so one activity result suppresses at most one reload.
        resultReceived = false
    }

    override fun onStop() {
        super.onStop()
        // Hides the restricted-ticket prompt and its countdown when the dialog leaves the
        // foreground.
        restrictedTicketView.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.currencyLabel.text = translationsRepository.translate("currency")
        binding.titleText.text = translationsRepository.translate("quickbet.title")
        binding.evkLabel.text = translationsRepository.translate("ticket.evk")
        binding.stakeLayout.stakeLabel.text = translationsRepository.translate("ticket.stake")

        extraChargeLabelView = view.findViewById(R.id.extracharge_label_textview)
        extraChargeLabelView?.text = translationsRepository.translate("ticket.extracharge")

        extraChargeValueView = view.findViewById(R.id.extracharge_value_textview)
        extraChargeCurrencyView = view.findViewById(R.id.extracharge_currency_label)

        // The presenters and the footer share one listener, so retry, close, deposit and send
        // behave the same from every pane.
        val buttonsListener = createButtonsListener()
        rejectedState = TicketSendingPresenter(binding.viewRejectedTicket, buttonsListener, translationsRepository)
        errorState = TicketErrorPresenter(binding.viewErrorTicket, buttonsListener, translationsRepository)
        acceptedState = TicketDetailPresenter(binding.viewAcceptedTicket, "1", buttonsListener, translationsRepository)
        otpErrorState = TicketOtpErrorPresenter(binding.viewOtpErrorTicket, buttonsListener, translationsRepository)
        ticketFooterControls = TicketFooterControls(binding.quickbetControlButtons, buttonsListener, translationsRepository)
        restrictedTicketView = TicketSendingRestrictedController(binding.viewRestrictedTicket, null, translationsRepository)

        val itemsLayout = binding.layoutItems
        // Forwards focus and keyboard events to the view model. A stake change is tracked,
        // disables the stake button and then goes to setStake.
        val depositInputHolder = QuickbetDepositInputHolder(view, object : DepositInputHolder.Listener {
            override fun onInputFocused(view: View) {
                this@QuickBetFragment.handleInputFocus(view)
            }

            override fun hideKeyboard(windowToken: IBinder) {
                this@QuickBetFragment.hideKeyboard(windowToken)
            }

            override fun onAmountChanged(amount: Double) {
                Analytics.trackTicket("ticket_set_amount", ticketData?.ticket?.mode, ticketKind, amount = amount)
                binding.stakeLayout.stakeButton.isEnabled = false
                ticketViewModel.setStake(amount)
            }

            override fun onKeyboardShown() {
                ticketViewModel.setKeyboardVisible(true)
            }

            override fun onKeyboardHidden() {
                ticketViewModel.setKeyboardVisible(false)
            }
        }, userViewModel, translationsRepository)

        // Only LIVE tickets show the odds-change spinner. It opens on the position of the current
        // handling, and the listener gets both the adapter and this fragment.
        when (ticketKind) {
            TicketKind.LIVE -> {
                binding.sendingOptionsSpinner.visibility = View.VISIBLE
                val adapter = ChangesHandlingAdapter(requireContext(), translationsRepository)
                binding.sendingOptionsSpinner.apply {
                    this.adapter = adapter
                    setSelection(adapter.getPosition(ticketViewModel.getOddsChangeHandling()))
                    onItemSelectedListener = ChangesHandlingListener(adapter, this@QuickBetFragment)
                }
            }
            else -> {
                binding.sendingOptionsSpinner.visibility = View.GONE
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished message build when a newer rate change arrives. No
            // message is shown before the first ticketData exists.
            ticketViewModel.rateChangeFlow().collectLatest {
                ticketData?.let { data ->
                    buildRateChangeMessage(data, translationsRepository)?.let { rateChangeMessage ->
                        showErrorMessage(rateChangeMessage)
                    }
                }
            }
        }
        // Called after the collector has been launched. onDestroyView stops these updates.
        ticketViewModel.startRateUpdates()

        viewLifecycleOwner.lifecycleScope.launch {
            // Each item list rebuilds the stake input rows inside layout_items.
            ticketViewModel.itemsFlow().collectLatest { items ->
                depositInputHolder.bind(items, itemsLayout)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // ticketData must be assigned before rendering, because handleTicketState reads it to
            // choose between DATA and EMPTY on IDLE.
            ticketViewModel.ticketStateFlow().collectLatest { ticketState ->
                ticketData = ticketState?.data
                renderTicket(ticketState?.data, itemsLayout, depositInputHolder)
                handleTicketState(ticketState?.sendingState)
            }
        }

        // Observed with the fragment as owner. A visible keyboard moves the dialog to the bottom
        // and hides the footer buttons.
        ticketViewModel.keyboardVisible().observe(this) {
            applyDialogLayout(it)
        }

        // A null URL is ignored. Otherwise the web page opens for result with request code 667,
        // which is the only code onActivityResult handles.
        nuveiCashierViewModel.nuveiUrlFlow.asLiveData().observe(viewLifecycleOwner) { urlString: String? ->
            urlString?.let {
                Navigation.startForResult(
                        this,
                        WebViewFragment.buildUrlArgs(
                                urlString,
                                2
                        ),
                        667
                )
            }
        }

        // Each string from this flow is shown as a toast, and only while an activity is attached.
        nuveiCashierViewModel.baseUrlFlow.asLiveData().observe(viewLifecycleOwner) { error: String ->
            activity?.let {
                FtnToast.make(it, error).show()
            }
        }

        // Rebinds the footer with the current ticket, the sending flag and the deposit requirement
        // whenever the login state changes.
        userViewModel.loggedInState().collectIn(this) { loggedIn: Boolean ->
            ticketFooterControls.bindTicket(ticketData?.ticket, loggedIn, sending, ticketViewModel.isDepositRequired())
        }
    }

    /**
     * Returns a message only when getUserAuthorized() is exactly false; true or null gives null. A
     * simple ticket gets the accepted rate and the current total odds, with missing odds formatted
     * as 0.0. Any other ticket gets a generic text.
     */
    internal fun buildRateChangeMessage(ticketData: TicketData, translationsRepository: TranslationsRepository): String? {
        return if (ticketData.ticket?.getUserAuthorized() == false) {
            if (ticketData.ticket?.isSimple() == true) {
                translationsRepository.translateFormatted(
                        "ticket.message.ratechange.dot",
                        FrenchNumberFormatter.format(ticketData.acceptedRate, true, true),
                        FrenchNumberFormatter.format(ticketData.ticket?.countTotalOddsValue() ?: 0.0, true, true)
                )
            } else {
                translationsRepository.translate("ticket.message.undefinedchange")
            }
        } else {
            null
        }
    }

    /**
     * Puts 365 in front of the caller's ids, so ids [12, 40] become [365, 12, 40] before the
     * messages are built.
     */
    internal fun buildMessages(ticketData: TicketData, context: Context, ids: IntArray): StringBuilder {
        return TicketInteractionHelper.buildErrorMessage(context, ticketData.messages, intArrayOf(365) + ids)
    }

    private fun handleInputFocus(view: View) {
        ticketViewModel.showKeyboard(view)
    }

    private fun hideKeyboard(windowToken: IBinder) {
        ticketViewModel.hideKeyboard(windowToken)
    }

    /**
     * Runs four passes in order: the unresolved check sets cancelability and a base pane, then the
     * alert and message are shown, then the state is mapped to a pane, then the per-state
     * presenters act. A null sendingState only shows DATA and makes the dialog cancelable.
     */
    private fun handleTicketState(sendingState: SendingState?) {
        if (sendingState?.state == "UNRESSOLVED") {
            // A pending ACCEPT_OTP, CONFIRM, RESOLVE or ACCEPT locks the dialog against back or
            // outside taps; any other action, such as CANCEL, leaves it cancelable.
            val cancelable: Boolean = when (sendingState.action) {
                "ACCEPT_OTP",
                "CONFIRM",
                "RESOLVE",
                "ACCEPT" -> {
                    false
                }
                else -> {
                    true
                }
            }
            isCancelable = cancelable
            val message = when (sendingState.action) {
                "ACCEPT_OTP",
                "CONFIRM",
                "RESOLVE",
                "ACCEPT" -> {
                    "ticket.sending.unresolved"
                }
                "CANCEL" -> {
                    "ticket.sending.cancelling"
                }
                else -> null
            }
            // Without a context, or with an unknown action, the status text is cleared rather than
            // translated.
            binding.sendingLayout.statusText.text = if (message != null && context != null) translationsRepository.translate(message) else null
            // UNRESSOLVED maps to null in the state mapping below, so this pane and the disabled
            // send button remain in place.
            showViewState(TicketFragment.ViewState.UNRESOLVED)
            ticketFooterControls.setSendEnabled(false)
        } else {
            isCancelable = true
            showViewState(TicketFragment.ViewState.DATA)
        }

        if (sendingState?.alert == true) {
            context?.let { AlertDialogFactory.registrationFinishInfoDialog(it) }
        }
        // The message goes to the error line even after ACCEPT_OTP; that action also queues the
        // success toast.
        if (sendingState?.message.isNullOrBlank().not()) {
            if (sendingState?.action == "ACCEPT_OTP") {
                scheduleSuccessToast()
            }
            showErrorMessage(sendingState?.message.toString())
        }

        val state = when (sendingState?.state) {
            "ACCEPTED" -> TicketFragment.ViewState.ACCEPTED
            "CANCELLED" -> TicketFragment.ViewState.REJECTED
            "IDLE" -> {
                // A missing ticket counts as empty, so IDLE with no ticket gives EMPTY.
                if (ticketData?.ticket?.let { !it.isEmpty() } == true) {
                    TicketFragment.ViewState.DATA
                } else {
                    TicketFragment.ViewState.EMPTY
                }
            }
            "ERROR" -> TicketFragment.ViewState.ERROR
            "OTP_ERROR" -> TicketFragment.ViewState.OTP_ERROR
            "REJECTED" -> TicketFragment.ViewState.REJECTED
            "AUTO_CANCELLED" -> TicketFragment.ViewState.REJECTED
            else -> null
        }
        state?.let {
            showViewState(it)
            // Send stays disabled on EMPTY and while sending. For example, ACCEPTED with sending
            // false enables it.
            ticketFooterControls.setSendEnabled(it != TicketFragment.ViewState.EMPTY && !sending)
        }
        if (sendingState != null) {
            when (sendingState.state) {
                "ACCEPTED" -> acceptedState.showTicket(sendingState.ticket, false, null)
                "CANCELLED" -> rejectedState.showCancelled(false)
                "RESTRICTED" -> {
                    showViewState(TicketFragment.ViewState.RESTRICTED)
                    val countdown = ConfigurationHolder.configuration?.restrictedTicketCountdown ?: 15
                    // Captured by the listener below, so both answers refer to this transaction; a
                    // missing id becomes an empty string.
                    val transactionId = sendingState.transactionId ?: ""
                    val payValue = sendingState.ticket?.totalPayValue ?: 0.0
                    // The currency name is only translated while attached; otherwise it stays
                    // blank.
                    val currency = if (context != null) sendingState.ticket?.getCurrencyName(translationsRepository) ?: "" else ""
                    restrictedTicketView.setup(payValue, countdown, currency)
                    restrictedTicketView.setListener(object : RestrictedTicketView.Listener {
                        override fun onConfirm(accept: Boolean) {
                            ticketViewModel.answerRestriction(transactionId, accept)
                            restrictedTicketView.hide()
                        }

                        override fun onCancel() {
                            ticketViewModel.cancelRestricted(transactionId)
                            restrictedTicketView.hide()
                        }
                    })
                    restrictedTicketView.show()
                }
                "ERROR" -> if (context != null) {
                    Analytics.logEvent("ticket_failed")
                }
                "OTP_ERROR" -> otpErrorState.showInfo2(ticketViewModel.getOtpError(sendingState))
                "REJECTED" -> rejectedState.showRejected()
                "AUTO_CANCELLED" -> rejectedState.showCancelled(true)
                else -> {}
            }
        }
    }

    /**
     * Posting to viewData delays the toast until the view's queue runs it, after the current state
     * handling has finished.
     */
    internal fun scheduleSuccessToast() {
        val view = binding.viewData
        view.post { showSuccessToast() }
    }

    private fun showSuccessToast() {
        // Does nothing without an activity. Otherwise the toast shows white text on dark blue
        // above viewData for 5000.
        activity?.let {
            val textColor = ContextCompat.getColor(it, R.color.white)
            val backgroundColor = ContextCompat.getColor(it, R.color.ftn_blue_dark)
            FtnToast.make(it, translationsRepository.translate("ticket.otp.payment.success"), Pair(textColor, backgroundColor))
                    .show(binding.viewData, aboveAnchor = true, duration = 5000)
        }
    }

    /**
     * The same line shows sending messages and rate-change messages. A null or blank text hides
     * it, and any other text makes it visible.
     */
    internal fun showErrorMessage (newError: String?) {
        binding.errormessageTextview.text = newError
        binding.errormessageTextview.visibility = if (newError.isNullOrBlank().not()) View.VISIBLE else View.GONE
    }

    /**
     * At most one pane is visible; EMPTY shows none. viewData turns INVISIBLE rather than GONE, so
     * it keeps its space in the layout.
     */
    internal fun showViewState(viewState: TicketFragment.ViewState) {
        binding.viewData.visibility = if (viewState == TicketFragment.ViewState.DATA) View.VISIBLE else View.INVISIBLE
        binding.viewRejectedTicket.root.visibility = if (viewState == TicketFragment.ViewState.REJECTED) View.VISIBLE else View.GONE
        binding.viewErrorTicket.root.visibility = if (viewState == TicketFragment.ViewState.ERROR) View.VISIBLE else View.GONE
        binding.viewAcceptedTicket.root.visibility = if (viewState == TicketFragment.ViewState.ACCEPTED) View.VISIBLE else View.GONE
        binding.viewRestrictedTicket.root.visibility = if (viewState == TicketFragment.ViewState.RESTRICTED) View.VISIBLE else View.GONE
        binding.viewUnresolved.visibility = if (viewState == TicketFragment.ViewState.UNRESOLVED) View.VISIBLE else View.GONE
        binding.viewOtpErrorTicket.root.visibility = if (viewState == TicketFragment.ViewState.OTP_ERROR) View.VISIBLE else View.GONE
        this.viewState = viewState
    }

    private fun applyDialogLayout(big: Boolean) {
        // big true gives BOTTOM or CENTER_HORIZONTAL with the buttons hidden; false gives
        // CENTER_VERTICAL or CENTER_HORIZONTAL with them shown.
        dialog?.window?.setGravity((if (big) Gravity.BOTTOM else Gravity.CENTER_VERTICAL) or Gravity.CENTER_HORIZONTAL)
        ticketFooterControls.setButtonsVisible(!big)
    }

    private fun createButtonsListener() = object : TicketButtonsListener {
        // The retry runs in the view's lifecycle scope and accepts the pending ticket changes.
        override fun onRetryClick() {
            viewLifecycleOwner.lifecycleScope.launch {
                handleRetry()
            }
        }

        // The checked flag is ignored; close always dismisses.
        override fun onCloseClick(checked: Boolean) {
            closeDialog()
        }

        override fun onDepositClick() {
            context?.let {
                Navigation.openDeposit(it)
            }
        }

        override fun onPrepareClick() {
            // not implemented
        }

        override fun onShowTicketClick(ticketId: String) {
            // not implemented
        }

        override fun onMyTicketsClick() {
            context?.let {
                Navigation.openScreen(it, Navigation.getHomeScreen(), null)
            }
        }

        override fun onSendClick() {
            ficker()
        }

        // When a deposit is required and the user can deposit, the stake is rounded up and sent
        // for a Nuvei URL, for example 12.3 becomes "13.0". A null stake does nothing. Otherwise
        // the ticket is sent directly.
        private fun ficker() {
            FileLogger.log("TICKET", "On send button clicked, kind = $ticketKind, quickbet = true")
            if (ticketViewModel.isDepositRequired() && userViewModel.canDeposit()) {
                val amount = ticketViewModel.stakeAmount().value
                if (amount != null) {
                    Analytics.logEvent("otp_click")
                    val paymentReference = ticketViewModel.getPaymentReference()
                    val amountTrimmed: String = Math.ceil(amount).toString()
                    nuveiCashierViewModel.getNuveiUrl(paymentReference, amountTrimmed, ticketKind)
                }
            } else {
                // The dialog closes only when the send result is true.
                ticketViewModel.sendTicket(false).observe(viewLifecycleOwner) { handleResult(it) }
            }
        }

        private fun handleRetry() {
            ticketViewModel.acceptChanges()
        }

        fun closeDialog() {
            dismiss()
        }

        private fun handleResult(result: Boolean?) {
            if (true == result) {
                closeDialog()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Set for every request code, so the next onStart skips its reload even for unhandled
        // codes.
        resultReceived = true
        when (requestCode) {
            667 -> {
                // Without transaction info nothing happens. A cancelled payment is only tracked,
                // while RESULT_OK also sends the ticket with the payment's transaction id.
                nuveiCashierViewModel.transactionInfo?.let { payment ->
                    val result = resultCode == Activity.RESULT_OK
                    Analytics.trackOtpDeposit(result, payment.deposit, payment.transactionId)
                    if (result) {
                        ticketViewModel.sendTicket(true, payment.transactionId).observe(viewLifecycleOwner) { sent ->
                            if (!sent) {
                                // When the send fails, the tickets screen is opened.
                                activity?.let { Navigation.openTickets(it, null, null) }
                            }
                        }
                        // The toast and the balance refresh run right away and do not wait for the
                        // send result.
                        if (ticketData?.ticket?.getUserAuthorized() == false) {
                            scheduleSuccessToast()
                        }
                        userViewModel.refreshBalance()
                    }
                }
            }
            else -> {
                // not implemented
            }
        }
    }

    /**
     * Runs when the dialog is cancelled, not when dismiss() closes it, and hides the keyboard
     * through the activity's decor window token when one exists.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        val token = activity?.window?.decorView?.windowToken
        if (token != null) {
            hideKeyboard(token)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.QuickBetDialog)
        // Throws if the kind key is missing or names no TicketKind, so the fragment has to be
        // built through newInstance.
        ticketKind = TicketKind.valueOf(requireArguments().getString("quickBetTicketKind")!!)
        tipId = requireArguments().getInt("quickBetTipId")
        infoId = requireArguments().getInt("quickBetInfoId")
        tipValue = requireArguments().getDouble("quickBetTipValue")
        // The map is optional; when absent, matchInfoMap stays null and is passed to loadQuickBet
        // as null.
        if (requireArguments().getSerializable("matchInfoMap") != null) {
            matchInfoMap = requireArguments().getSerializable("matchInfoMap") as Map<String, Any?>
        }
    }

    /**
     * Every touch on the dialog is reported as user interaction before normal dispatch, whether or
     * not a view consumes it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
                userViewModel.onUserInteraction()
                return super.dispatchTouchEvent(ev)
            }
        }
    }

    companion object {
        /**
         * The keys must match those read in onCreate. The map is copied into a HashMap so the
         * Bundle can store it as Serializable, and a null map is stored as null.
         */
        fun newInstance(ticketKind: TicketKind, tipId: Int, infoId: Int, tipValue: Double, matchInfoMap: Map<String, Any?>?): QuickBetFragment {
            val fragment = QuickBetFragment()
            Bundle().apply {
                putString("quickBetTicketKind", ticketKind.name)
                putInt("quickBetTipId", tipId)
                putInt("quickBetInfoId", infoId)
                putDouble("quickBetTipValue", tipValue)
                putSerializable("matchInfoMap", matchInfoMap?.let { HashMap(it) })
                fragment.arguments = this
            }
            return fragment
        }
    }
}
