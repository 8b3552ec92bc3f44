/*
 * Drives a deposit screen through two state flows, one for which input screen to show and one for
 * the deposit's progress. The switch methods change the visible screen. Barcode and PIN deposits
 * run as launched coroutines that show a progress screen, call the repository and publish success,
 * or an error carrying the result's message.
 */
package eu.tormetor.lib.ssbt.creditslip.deposit.viewmodel

import eu.tormetor.lib.ssbt.creditslip.deposit.repository.DepositRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import melnotro.dispatch2.DispatcherProvider
import melnotro.viewmodel.DepositState
import app.viewmodel.ScopedViewModel

class DepositViewModel(appDispatchers: DispatcherProvider, private val repository: DepositRepository) : ScopedViewModel(appDispatchers) {

    private val depositStateFlow = MutableStateFlow<DepositState>(DepositState.Idle)
    private val inputTypeStateFlow = MutableStateFlow(ScreenType.BARCODE)

    /**
     * Remembers the last chosen input screen so switchToLastInputScreen can return to it after the
     * progress screen; only BARCODE or PIN is ever stored here.
     */
    private var lastInputScreenType = ScreenType.BARCODE

    val deposit: Flow<DepositState> get() = depositStateFlow

    val inputType: Flow<ScreenType> get() = inputTypeStateFlow

    fun switchToLastInputScreen() {
        inputTypeStateFlow.value = lastInputScreenType
    }

    fun switchToBarcodeScreen() {
        lastInputScreenType = ScreenType.BARCODE
        inputTypeStateFlow.value = ScreenType.BARCODE
    }

    fun switchToPinScreen() {
        lastInputScreenType = ScreenType.PIN
        inputTypeStateFlow.value = ScreenType.PIN
    }

    fun depositWithBarcode(barcode: String): Job = launch {
        inputTypeStateFlow.value = ScreenType.PROGRESS
        depositStateFlow.value = DepositState.Loading
        val result = repository.depositWithBarcode(barcode)

        // A null result and a result whose success is false or null both end in Error; the message
        // is null when the result itself is null.
        if (result?.success == true) {
            depositStateFlow.value = DepositState.Success
        } else {
            depositStateFlow.value = DepositState.Error(result?.message)
        }
    }

    fun depositWithPin(pin: String, controlNumber: String): Job = launch {
        inputTypeStateFlow.value = ScreenType.PROGRESS
        depositStateFlow.value = DepositState.Loading
        val result = repository.depositWithPin(pin, controlNumber)

        if (result?.success == true) {
            depositStateFlow.value = DepositState.Success
        } else {
            depositStateFlow.value = DepositState.Error(result?.message)
        }
    }

}
