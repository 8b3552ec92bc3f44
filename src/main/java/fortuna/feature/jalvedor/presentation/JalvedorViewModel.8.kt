/*
 * Holds the jalvedor screen's state as a set of flows and turns user actions into coroutine work,
 * dialog changes and submissions. Coroutine handlers run in viewModelScope, so they end when the
 * ViewModel is cleared. Dialogs are shown by writing a JalvedorDialogState into dialogState, and
 * each dialog carries a callback that calls clearDialog. Paying and confirmed submission both end
 * in acceptFlow with the current lastMessage. The two recreate handlers cancel activeJob and clear
 * the dialog before showing their content.
 */
package fortuna.feature.jalvedor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.jalvedor.domain.Result2
import fortuna.core.jalvedor.model.ChangesHandlingType
import fortuna.core.jalvedor.model.jalvedor.JalvedorMessage
import fortuna.core.brand.model.Brand
import fortuna.core.compose.ui.ods.SelectionButtonState
import fortuna.feature.jalvedor.domain.OtpGetUrlUseCase
import app.jalvedor.settings.JalvedorNavigator
import melnotro.betslipmodel.BetResponseData
import melnotro.betslipmodel.JalvedorData
import melnotro.betslipmodel.JalvedorResponse
import melnotro.betslipmodel.JalvedorTemplateData
import app.jalvedor.data.Leg
import app.jalvedor.ui.JalvedorHistory
import melnotro.betslipui.JalvedorSummaryState
import melnotro.betslipui.LegItem
import melnotro.betting.BettingStatusData
import melnotro.format.NumberFormatter
import melnotro.localisation.LocalisationService
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class JalvedorViewModel(
) : ViewModel() {
    private val stateMapper: JalvedorStateMapper
    private val localisationService: LocalisationService
    private val otpGetUrlUseCase: OtpGetUrlUseCase
    private val resultMapper: JalvedorResultMapper
    private val numberFormat: NumberFormatter
    private val jalvedorNavigator: JalvedorNavigator

    private val legs: MutableStateFlow<List<LegItem>>
    private val brand: Brand

    private val jalvedorDataState: MutableStateFlow<Result2<JalvedorResponse>>
    private val urlResult: MutableStateFlow<Result2<String>>
    private val betResult: MutableStateFlow<Result2<BetResponseData>>
    private val cancelResult: MutableStateFlow<Result2<Unit>>
    private val cancelResult2: MutableStateFlow<Result2<Unit>>
    private val errorMessageState: MutableStateFlow<Result2<Unit>>
    private val oneShotResult: Flow<Result2<Unit>>
    private val jalvedorSummary: MutableStateFlow<JalvedorSummaryState>
    private val stakeAmount: MutableStateFlow<Double>
    private val isMessageExpanded: Flow<Boolean>
    private val selectionEvent: Flow<Result2.Failure>
    /**
     * Holds the dialog on screen. onSelection and onSettings each overwrite it, so only the most
     * recently opened dialog remains.
     */
    private val dialogState: MutableStateFlow<JalvedorDialogState>
    private val dialogEvents: StateFlow<JalvedorDialogState>
    private val changesHandlingState: MutableStateFlow<ChangesHandlingType>
    private val bettingStatusFlow: StateFlow<BettingStatusData>
    private val jalvedorDataFlow: StateFlow<JalvedorData>
    private val messages: MutableStateFlow<List<JalvedorMessage>>
    private val badgeCount: MutableStateFlow<Int>
    private val balanceChanged: MutableStateFlow<Boolean>
    private val refreshState: MutableStateFlow<Unit>
    private val jalvedorChange: Flow<JalvedorHistory>


    /**
     * Writes the given index straight into badgeCount, replacing the previous value.
     */
    private fun selectLeg(index: Int) {
        badgeCount.value = index
    }

    /**
     * The job cancelled by both onRecreateClicked overloads. The safe call makes that step a no-op
     * while it is null.
     */
    private var activeJob: Job? = null
    /**
     * Passed unchanged as the third argument to acceptFlow by both onPay and submitIfConfirmed.
     */
    private var lastMessage: String? = null
    /**
     * Only setPageIndex writes this, and it stores the value without checking its range.
     */
    private var pageIndex: Int = 0
    private var savedState: State? = null

    private fun onPay(
        jalvedor: JalvedorData,
        amount: Double,
        confirmed: Boolean,
    ) = runUnlessLocked {
        // The stake goes onto a copy, so the jalvedor passed in keeps its own stake.
        val bSlip = jalvedor.copy(stake = amount)
        // confirmed is forwarded as given, while submitIfConfirmed always passes true.
        acceptFlow(bSlip, confirmed, lastMessage)
    }

    // Both ids come from the leg's selection, falling back to 0 when it is missing.
    private fun onLegCloseClicked(leg: Leg) = viewModelScope.launch {
        jalvedorRepository.closeLeg(
            leg.selection?.selection?.selectionId ?: 0,
            leg.selection?.selection?.selectionId ?: 0,
        )
    }

    /**
     * The group and leg are handed to loadSelectionDetails as they are. The launched job belongs
     * to viewModelScope and stops when the ViewModel is cleared.
     */
    private fun onLegDropdownClicked(
        group: String,
        leg: Leg,
    ) = viewModelScope.launch {
        jalvedorRepository.loadSelectionDetails(group, leg)
    }

    private fun onLegFixClicked(
        jalvedor: JalvedorData,
        leg: Leg,
    ) = viewModelScope.launch {
        // The ViewModel passes itself as the third argument, so runLegFix receives this instance
        // along with the leg and jalvedor.
        stateMapper.runLegFix(leg, jalvedor, this@JalvedorViewModel)
    }

    fun onRecreateClicked(jalvedorData: JalvedorData) = viewModelScope.launch {
        // The running job is cancelled and the dialog cleared before the 500 ms pause, so the
        // jalvedor event is shown only after both have happened.
        activeJob?.cancel()
        clearDialog()
        delay(500)
        jalvedorRepository2.showJalvedorEvent(jalvedorData)
    }

    fun onRecreateClicked(
        jalvedorTemplateData: JalvedorTemplateData,
    ) = viewModelScope.launch {
        // Same order as the JalvedorData overload: cancel, clear, wait 500 ms, then show the
        // summary.
        activeJob?.cancel()
        clearDialog()
        delay(500)
        jalvedorRepository2.showSummary(jalvedorTemplateData)
    }

    private fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    private fun dismissMessage(message: JalvedorMessage) {
    }

    fun onSelection(state: SelectionButtonState) {
        // The callback runs clearDialog before reload, so the selection dialog is already cleared
        // when the reload starts.
        dialogState.value = JalvedorDialogState.Selection(state) {
            clearDialog()
            reload()
        }
    }

    fun onSettings() = runUnlessLocked {
        // Unlike the selection dialog, this callback only clears the dialog and triggers no
        // reload.
        dialogState.value = JalvedorDialogState.Settings {
            clearDialog()
        }
    }

    /**
     * An unconfirmed call does nothing. A confirmed one submits whatever jalvedorDataFlow holds at
     * call time.
     */
    fun submitIfConfirmed(confirmed: Boolean) {
        if (confirmed) {
            // Reads jalvedorDataFlow.value once at call time, so later updates to the flow do not
            // change this submission.
            acceptFlow(jalvedorDataFlow.value, true, lastMessage)
        }
    }
}
