/*
 * Holds screen state as mutable state flows and turns user actions into repository calls. Each
 * call is wrapped by suspendToFlow, runs on Dispatchers.IO, has its outcome published into a
 * matching Result2 flow by handleResults, and is launched in viewModelScope so it is cancelled
 * when the ViewModel is cleared. Deleting goes through a confirmation dialog, and only its confirm
 * button reaches clear. onPaymentKind fetches balances and, on success, hands a payment kind
 * derived by stateMapper to the caller.
 */
package fortuna.feature.jalvedor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.jalvedor.domain.Result2
import fortuna.core.jalvedor.domain.handleResults
import fortuna.core.jalvedor.domain.onResult
import fortuna.core.jalvedor.domain.suspendToFlow
import fortuna.core.jalvedor.model.jalvedor.JalvedorMessage
import fortuna.core.brand.model.Brand
import fortuna.core.compose.ui.ods.ButtonState
import fortuna.core.localisation.domain.StringKey
import fortuna.core.ticket.data.PaymentKind
import fortuna.feature.jalvedor.domain.OtpGetUrlUseCase
import melnotro.account.AccountState
import melnotro.account.Balances
import app.payment.ConfirmationLayoutState
import melnotro.localisation.LocalisationService
import melnotro.payment.PaymentConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

@Suppress("TooManyFunctions")
class JalvedorViewModel(
    private val stringProvider: LocalisationService,
    private val otpGetUrlUseCase: OtpGetUrlUseCase,
    private val resultMapper: JalvedorResultMapper,
    private val brand: Brand,
) : ViewModel() {
    /**
     * Used only by onPaymentKind, to derive a payment kind from account state, payment config and
     * fetched balances.
     */
    private val stateMapper = JalvedorStateMapper()

    val stakeAmount = MutableStateFlow(0.0)

    val legVisibilityMode = MutableStateFlow(LegVisibilityMode.EXPANDED)

    val isOddsChangeAccepted = MutableStateFlow(false)

    val isBoostEnabled = MutableStateFlow(false)

    /**
     * Each of these flows receives the outcome of one repository action through handleResults, so
     * the UI can observe loading, success or failure separately per action.
     */
    val balancesResult: MutableStateFlow<Result2<Balances>>
    val currencyChangeResult: MutableStateFlow<Result2<Unit>>
    val clearResult: MutableStateFlow<Result2<Unit>>
    val eligibleResult: MutableStateFlow<Result2<Unit>>

    val dialogState = MutableStateFlow<JalvedorDialog?>(null)

    val messages = MutableStateFlow(emptyList<JalvedorMessage>())
    val badgeCount = MutableStateFlow(0)
    val isMessageExpanded = MutableStateFlow(false)

    /**
     * Only reachable from the delete confirmation button, so the jalvedor is never cleared without
     * the user confirming.
     */
    private fun clear() {
        // Because launchIn uses viewModelScope, an unfinished deletion is cancelled with the
        // ViewModel.
        suspendToFlow { jalvedorRepository.clearJalvedor() }
            .flowOn(Dispatchers.IO)
            .handleResults(clearResult)
            .launchIn(viewModelScope)
    }

    fun setOddsChangeAccepted(newValue: Boolean) {
        // The lambda ignores the current value and the returned value is discarded, so this acts
        // as a plain assignment.
        isOddsChangeAccepted.updateAndGet {
            newValue
        }
    }

    fun setBoostEnabled(newValue: Boolean) {
        isBoostEnabled.updateAndGet {
            newValue
        }
    }

    fun toggleLegVisibility() {
        // Flips between the two modes: EXPANDED becomes COLLAPSED, and a second call restores
        // EXPANDED.
        legVisibilityMode.updateAndGet {
            when (it) {
                LegVisibilityMode.EXPANDED -> LegVisibilityMode.COLLAPSED
                LegVisibilityMode.COLLAPSED -> LegVisibilityMode.EXPANDED
            }
        }
    }

    fun onCurrencyChanged(jalvedorPaymentType: PaymentKind) {
        // onResult sits upstream of flowOn, so the bottomSheetState update also runs on
        // Dispatchers.IO.
        suspendToFlow { jalvedorRepository.setPaymentKind(jalvedorPaymentType) }
            .onResult {
                // Only the selected payment type changes, the rest of the state is kept.
                bottomSheetState.update { state ->
                    state.copy(selectedPaymentType = jalvedorPaymentType)
                }
            }
            .flowOn(Dispatchers.IO)
            .handleResults(currencyChangeResult)
            .launchIn(viewModelScope)
    }

    fun onDeleteClicked() {
        // Both buttons close the dialog, and so does the trailing lambda given to Confirmation;
        // only the positive button also clears. Button labels are uppercased after localisation.
        dialogState.value =
            JalvedorDialog.Confirmation(
                ConfirmationLayoutState(
                    topBarTitle = stringProvider.getString(StringKey.BETSLIPCONTAINER_DELETE_TITLE),
                    description =
                        stringProvider.getString(
                            StringKey.BETSLIPCONTAINER_DELETE_TEXT,
                        ),
                    positiveButton =
                        ButtonState(
                            text =
                                stringProvider
                                    .getString(StringKey.BETSLIPCONTAINER_DELETE_BUTTON_CONFIRM)
                                    .uppercase(),
                            onClick = {
                                dismissDialog()
                                clear()
                            },
                        ),
                    negativeButton =
                        ButtonState(
                            text =
                                stringProvider
                                    .getString(StringKey.TICKET_DETAIL_CANCEL)
                                    .uppercase(),
                            onClick = {
                                dismissDialog()
                            },
                        ),
                ),
            ) { dismissDialog() }
    }

    fun onEligibleClicked(
        bonusDefinitionId: String,
        bonusId: String,
    ) {
        // Both ids are forwarded unchanged, and the outcome is published into eligibleResult.
        suspendToFlow { jalvedorRepository.applyBonus(bonusDefinitionId, bonusId) }
            .flowOn(Dispatchers.IO)
            .handleResults(eligibleResult)
            .launchIn(viewModelScope)
    }

    fun toggleMessageExpanded(newCount: Int) {
        // With badgeCount 2, a call with 2 toggles the expanded flag, while a call with 3 forces
        // it to true and stores 3, so a changed count always opens the messages.
        if (badgeCount.value == newCount) {
            isMessageExpanded.value = !isMessageExpanded.value
        } else {
            isMessageExpanded.value = true
            badgeCount.value = newCount
        }
    }

    fun addMessage(message: JalvedorMessage) {
        // Appending builds a new, longer list, so the state flow never treats it as equal to the
        // old one and always emits.
        messages.update { it + message }
    }

    fun onPaymentKind(
        accountState: AccountState,
        paymentConfig: PaymentConfig,
        onPaymentKindSelected: (PaymentKind) -> Unit,
    ) {
        suspendToFlow { jalvedorRepository.fetchBalances() }
            .flowOn(Dispatchers.IO)
            .handleResults(balancesResult)
            .onEach { result ->
                if (result is Result2.Success) {
                    onPaymentKindSelected(stateMapper.mapPaymentKind(accountState, paymentConfig, result.data))
                }
            }
            .launchIn(viewModelScope)
    }
}
