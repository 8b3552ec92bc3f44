/*
 * A view model for a screen that holds dialog state and one-shot success events in coroutine flows
 * and forwards user actions (type change, reload, group selection) to a repository from
 * viewModelScope. Sharing runs through onShareToEvlaFen: it tracks an event, has resultMapper
 * build a result dialog wired with callbacks back into this class, and publishes it in
 * _dialogState. clearDialog, or the error dialog's dismiss callback, resets the dialog to null.
 */
package fortuna.feature.jalvedor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.jalvedor.domain.Result2
import fortuna.core.jalvedor.domain.executionResultFlow
import fortuna.core.jalvedor.model.jalvedor.JalvedorType
import fortuna.core.brand.model.Brand
import fortuna.feature.jalvedor.domain.OtpGetUrlUseCase
import melnotro.jalvedor.JalvedorEventTracker
import app.jalvedor.data.Jalvedor2
import melnotro.betslipmodel.BonusList
import app.jalvedor.data.QrTicketData
import app.jalvedor.ui.ListOfErrors
import app.config.AppConfiguration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * Callers get a Job back from most actions, so they can cancel or join the launched coroutine.
 */
class JalvedorViewModel(
    private val stateMapper: JalvedorStateMapper,
    private val otpGetUrlUseCase: OtpGetUrlUseCase,
    private val configuration: AppConfiguration,
    private val resultMapper: JalvedorResultMapper,
    private val brand: Brand,
    jalvedorEventTracker: JalvedorEventTracker,
) : ViewModel() {

    private val eventTracker = jalvedorEventTracker

    val errorMessage2: MutableStateFlow<String> = MutableStateFlow("")
    /**
     * These result flows all start as Result2.Loading.
     */
    private val _balance2 = MutableStateFlow<Result2<String>>(Result2.Loading)
    private val _bonuses2 = MutableStateFlow<Result2<BonusList>>(Result2.Loading)
    private val _reservation = MutableStateFlow<Result2<QrTicketData>>(Result2.Loading)
    private val _cancel2 = MutableStateFlow<Result2<Unit>>(Result2.Loading)

    /**
     * A null value means no dialog is shown.
     */
    private val _dialogState = MutableStateFlow<JalvedorDialog?>(null)
    /**
     * Read-only view of the dialog state, so only this class can change it.
     */
    val dialogState: StateFlow<JalvedorDialog?> = _dialogState

    // Assigned during construction.
    val state: StateFlow<JalvedorScreenState>

    /**
     * Without replay or buffer, emit waits for active collectors, and an event emitted with no
     * collector is lost.
     */
    val successEvents: MutableSharedFlow<Unit> = MutableSharedFlow()

    fun changeType(type: JalvedorType): Job = viewModelScope.launch {
        jalvedorRepository.setJalvedorType(type)
    }

    fun reload(isForced: Boolean): Job = viewModelScope.launch {
        jalvedorRepository.setAdvancedMode(isForced)
    }

    // Stops the pending work and waits briefly before navigating.
    fun onShowDetailClicked(jalvedorId: String): Job = viewModelScope.launch {
        pendingJob?.cancel()
        clearPending()
        // The 500 ms wait suspends without blocking, and clearing viewModelScope during it cancels
        // the coroutine, so the navigation call is skipped.
        delay(500L)
        jalvedorSource.showError(jalvedorId)
    }

    // Stops the pending work and waits briefly before navigating.
    fun onShowBranches(): Job = viewModelScope.launch {
        pendingJob?.cancel()
        clearPending()
        delay(500L)
        jalvedorSource.hideKeyboard()
    }

    fun onSuccessDialogDismissed() {
        viewModelScope.launch {
            successEvents.emit(Unit)
        }
    }

    fun onShareToEvlaFen(jalvedorData: Jalvedor2): Job = viewModelScope.launch {
        // A null jalvedor id is tracked as an empty string.
        eventTracker.execute(jalvedorData.jalvedorId.orEmpty())
        // The dialog's callbacks point back into this class, so its actions can re-run sharing or
        // open details and branches.
        val dialog = resultMapper.mapSuccess(
            jalvedorData,
            currentJalvedor,
            10000,
            true,
            ::onShareToEvlaFen,
            { timestamp, shareSrc ->
                jalvedorSource.share(timestamp, shareSrc)
            },
            ::onShowDetailClicked,
            ::onShowBranches
        )
        // Setting the value replaces any dialog already shown.
        _dialogState.value = JalvedorDialog.Result(dialog)
    }

    fun clearDialog() {
        _dialogState.value = null
    }

    /**
     * Returns true only when cmsBetting and its featureToggle are both non-null and contain the
     * string; for example, a null featureToggle gives false.
     */
    fun isOneTimePaymentEnabled(): Boolean =
        configuration.cmsBetting?.featureToggle
            ?.contains("FEATURE_ONE_TIME_PAYMENT") ?: false

    fun showListOfErrors(errors: ListOfErrors) {
        _dialogState.value = JalvedorDialog.CombinationErrors(
            errors,
            {
                // Dismissing the error dialog clears it in the same way as clearDialog.
                _dialogState.value = null
            }
        )
    }

    // Intentionally does nothing.
    fun onValuesChanged(first: String, second: String) {
    }

    fun onJalvedorGroupSelected(isChecked: Boolean, groupIndex: Int) {
        // launchIn collects this flow in viewModelScope, and the values it emits are not used
        // here.
        executionResultFlow {
            jalvedorRepository.setQuickBet(isChecked, groupIndex)
        }.launchIn(viewModelScope)
    }

    /**
     * As a data class, two changes are equal when index, stake and system flag all match.
     */
    data class LocalCombinationChange(
        val index: Int,
        val newStake: Double,
        val isSystemStake: Boolean,
    )
}
