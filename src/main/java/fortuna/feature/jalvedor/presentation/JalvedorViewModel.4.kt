/*
 * Drives the jalvedor screen by fetching a summary into the result dialog, switching the terminal
 * channel, parsing stake input, building an OTP URL and following overask status. Manager and
 * use-case calls run on Dispatchers.IO, through flowOn or launch, and collection happens in
 * viewModelScope. The overaskStateSubscribe collector writes currentJalvedor and onPrepare's
 * success branch reads it, so subscribing first lets the result dialog include overask data. Each
 * call to onPrepare or overaskStateSubscribe starts another collection and does not replace
 * earlier ones.
 */
package fortuna.feature.jalvedor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.jalvedor.domain.Result2
import fortuna.core.jalvedor.domain.onSuccess
import fortuna.core.jalvedor.domain.resultFlow
import fortuna.core.jalvedor.domain.storeIn
import fortuna.core.jalvedor.model.jalvedor.OveraskStatus
import app.jalvedor.data.OveraskData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class JalvedorViewModel : ViewModel() {
    // Last overask data emitted by jalvedorFlow, read by the result dialog
    private var currentJalvedor: OveraskData? = null

    /**
     * Prepares the current jalvedor and shows the outcome in the result dialog.
     */
    fun onPrepare() {
        // The selection is read once, when the method is called, and a null selection returns
        // before anything is launched.
        val sel = jalvedorManager.selectionFlow.value ?: return
        // Without a jalvedor ID nothing is fetched and the dialog keeps its current state.
        sel.jalvedorId ?: return
        resultFlow { jalvedorManager.fetchJalvedorSummary() }
            .flowOn(Dispatchers.IO)
            .storeIn(qrTicketResult)
            .onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        // Success and failure replace whatever dialog is showing only after a
                        // one-second pause.
                        delay(1000L)
                        // currentJalvedor is null until jalvedorFlow has emitted a non-null value.
                        _dialogState.value = JalvedorDialog.Result2((result2Mapper.mapSuccessQr(result.data, currentJalvedor, ::onSelectBranch, ::onShowDetails, ::onRecreate, ::onDismissResult)))
                    }
                    is Result2.Failure -> {
                        delay(1000L)
                        // The scan-shop action reuses onShowDetails with an empty string.
                        _dialogState.value = JalvedorDialog.Result2((result2Mapper.mapError(title = buildJalvedorTitle(error = result),
                            onScanShop = { onShowDetails("") }
                        )))
                    }
                    else -> {
                        // Every Result2 that is neither Success nor Failure shows the preparing
                        // dialog at once, with no delay.
                        _dialogState.value = JalvedorDialog.Result2((result2Mapper.mapPreparing()))
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun onRetailSwitchClicked(value: Boolean) {
        // The loading flag follows the switch value right away, before the IO call runs, and
        // nothing in this method resets it.
        _isLoading.update { value }
        viewModelScope.launch(Dispatchers.IO) {
            jalvedorManager.setTerminalChannel(value)
        }
    }

    fun updateStake(newValue: String) {
        // For example, " 12 .5" becomes "12.5" and then 12.5, while "1,5", "abc" or an empty
        // string fall back to 0.0.
        val cleanStake = newValue.filterNot { it.isWhitespace() }
        val stake = cleanStake.toDoubleOrNull() ?: 0.0
        _stakeAmount.update { stake }
    }

    fun otpFlow(stake: Double) {
        resultFlow {
            val msg = jalvedorManager.getSessionId()
            // The session ID is kept in lastMessage as a side step before the URL is built.
            lastMessage = msg
            otpGetUrlUseCase.buildOtpUrl(stake, msg)
        }
            .flowOn(Dispatchers.IO)
            .storeIn(otpUrlResult)
            .onSuccess { url -> otpUrl.value = url }
            .launchIn(viewModelScope)
    }

    /**
     * Submits the current overask data and reacts to overask status changes
     * (restricted → handle the jalvedor event; timed out or closed → clear pending state).
     */
    fun overaskStateSubscribe() {
        viewModelScope.launch {
            // Only submits if jalvedorFlow holds a value at launch time.
            val jalvedor2 =  jalvedorFlow.value ?: return@launch;
            jalvedorManager.submitTicket(jalvedor2)
        }
        // Because flowOn sits after onEach, this collector runs on Dispatchers.IO. Null emissions
        // are skipped, and any status other than the three listed is ignored.
        jalvedorFlow
            .onEach { bw ->
                bw?.let {
                    currentJalvedor = it;
                    val stateMap = it.overaskStatus
                    when (stateMap) {
                        OveraskStatus.RESTRICTED -> handleJalvedorEvent(it)
                        OveraskStatus.TIMED_OUT -> clearPending()
                        OveraskStatus.CLOSED -> clearPending()
                         else -> { }
                    }
                }
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }
}
