/*
 * Backs a settings screen for stake amounts, odds-change handling and two advanced-mode toggles.
 * Each editable value lives in its own MutableStateFlow, and these are combined with the user's
 * balance into one SettingsScreenState. Every callback inside that state writes back into the
 * flows, so each edit re-runs the combine and produces a fresh screen state. On creation, reload
 * fills the flows from locally stored settings and then overwrites them with fetched bet rules.
 * The confirm button saves locally, then submits remotely and signals messageActions with true on
 * success.
 */
package fortuna.feature.jalvedor.presentation.settings

import androidx.compose.material.ModalBottomSheetValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.jalvedor.domain.ExecutionResult
import fortuna.core.jalvedor.domain.bindExecutionResults
import fortuna.core.jalvedor.domain.createExecutionResults
import fortuna.core.jalvedor.domain.executionResult
import fortuna.core.jalvedor.domain.onExecutionSuccess
import fortuna.core.jalvedor.model.jalvedor.OddsChanges
import fortuna.core.compose.tool.createActionState
import fortuna.core.compose.tool.execute
import fortuna.core.currency.domain.Currency
import fortuna.core.localisation.domain.StringKey
import fortuna.core.utils.combine
import fortuna.feature.jalvedor.ui.settings.JalvedorSettingsState
import fortuna.feature.jalvedor.ui.settings.SelectionType
import app.jalvedor.data.CombinedJalvedorSettingsData
import app.jalvedor.settings.JalvedorFacade
import app.jalvedor.settings.SettingsProvider
import app.jalvedor.settings.SettingsRepository
import app.jalvedor.settings.SettingsSaver
import app.brand.BrandLoader
import app.currency.CurrencyFormatter
import melnotro.currency.CurrencyParser
import melnotro.localisation.LocalisationService
import melnotro.ui.model.SelectionData
import melnotro.ui.model.TextFieldData
import melnotro.ui.model.ToggleData
import melnotro.outcome.Balance
import melnotro.settings.ButtonState2
import melnotro.settings.SelectionItemState
import melnotro.settings.SettingsScreenState
import fortuna.core.compose.state.CurrencyTextFieldState
import fortuna.core.compose.state.RadioButtonState
import melnotro.userstate.ObserveUserStatesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * observeUserUseCase and currencyParser are plain constructor parameters, so they are used only
 * while the properties below are initialised and are not kept afterwards.
 */
internal class JalvedorSettingsViewModel(
    private val loadSettingsUseCase: SettingsProvider,
    private val storeSettingsUseCase: SettingsSaver,
    private val brand: BrandLoader,
    private val string: LocalisationService,
    private val currencyFormat: CurrencyFormatter,
    private val combinedJalvedorInteractor: JalvedorFacade,
    observeUserUseCase: ObserveUserStatesUseCase,
    currencyParser: CurrencyParser,
) : ViewModel() {
    /**
     * Parsed once from the brand's currency; formatAmount falls back to it whenever the balance
     * carries no currency of its own.
     */
    private val currency = currencyParser.parse(brand.loadBrand().currency)
    /**
     * Fields start empty with no error; errors are set only by onValueChange, so values written by
     * updateState are never validated.
     */
    private val defaultStake: MutableStateFlow<TextFieldData> = MutableStateFlow(TextFieldData("", null))
    private val predefinedMin: MutableStateFlow<TextFieldData> = MutableStateFlow(TextFieldData("", null))
    private val predefinedMid: MutableStateFlow<TextFieldData> = MutableStateFlow(TextFieldData("", null))
    private val predefinedMax: MutableStateFlow<TextFieldData> = MutableStateFlow(TextFieldData("", null))
    /**
     * Null means no option is chosen, and then none of the three radio buttons renders as
     * selected.
     */
    private val oddsChanges = MutableStateFlow<OddsChanges?>(null)
    private val advancedLegsEnabled = MutableStateFlow(false)
    private val advancedCalcEnabled = MutableStateFlow(false)
    /**
     * Receives the outcome of each submit started by storeSettings through bindExecutionResults.
     */
    private val executionResults: MutableStateFlow<ExecutionResult<Unit>> = createExecutionResults()
    /**
     * Holds a pending action that is handed a (Boolean) -> Unit callback. It is invoked with true
     * after a successful submit and with false from the screen-level callback.
     */
    val messageActions: MutableStateFlow<(((Boolean) -> Unit).() -> Unit)?> = createActionState()

    /**
     * Rebuilt whenever any of the eight inputs emits. WhileSubscribed(5000) keeps the upstream
     * alive for five seconds after the last collector leaves. Until the first combination arrives,
     * the initial value shows the title, an empty list and a disabled button whose click does
     * nothing.
     */
    val state: StateFlow<SettingsScreenState> =
        combine(
            defaultStake,
            predefinedMin,
            predefinedMid,
            predefinedMax,
            oddsChanges,
            advancedLegsEnabled,
            advancedCalcEnabled,
            observeUserUseCase.observeUserStates(),
        ) { defaultStake, predefinedMin, predefinedMid, predefinedMax, oddsChanges, advancedLegsEnabled,
            advancedCalcEnabled, balance ->
            val currencyName = formatAmount(balance)
            // Options appear in the order accept all, accept rising, reject. Each one's radio
            // button is selected only when its value equals the current oddsChanges.
            val oddChanges = listOf(
                SelectionData(
                    title = string.getString(StringKey.COMBINED_BETSLIPS_SETTINGS_ODDCHANGES_ACCEPT),
                    value = OddsChanges.ACCEPT_ALL,
                ),
                SelectionData(
                    title = string.getString(StringKey.COMBINED_BETSLIPS_SETTINGS_ODDCHANGES_RISING),
                    value = OddsChanges.ACCEPT_UP,
                ),
                SelectionData(
                    title = string.getString(StringKey.COMBINED_BETSLIPS_SETTINGS_ODDCHANGES_MANUAL),
                    value = OddsChanges.REJECT,
                ),
            )
            // Each toggle flips the value captured in this emission. `this.` is needed because the
            // lambda parameters shadow the view model's flow properties.
            val viewData = listOf(
                ToggleData(
                    string.getString(StringKey.COMBINED_BETSLIPS_SETTINGS_JALVEDOR_ADVANCED_LEGS),
                    advancedLegsEnabled,
                    { this.advancedLegsEnabled.value = !advancedLegsEnabled },
                ),
                ToggleData(
                    string.getString(StringKey.COMBINED_BETSLIPS_SETTINGS_JALVEDOR_ADVANCED_CALCULATIONS),
                    advancedCalcEnabled,
                    { this.advancedCalcEnabled.value = !advancedCalcEnabled },
                ),
            )
            // The sheet state is always Hidden; nothing in this class changes it.
            val bottomSheetState = ModalBottomSheetValue.Hidden
            val title = string.getString(StringKey.COMBINED_BETSLIPS_SETTINGS_TITLE)
            // Sections are built in a fixed order: default stake, the three predefined amounts,
            // odds changes, then the advanced toggles. The placeholders are display hints only and
            // are never saved.
            val list = listOf(
                JalvedorSettingsState.DefaultStakeState(
                    string.getString(StringKey.COMBINED_BETSLIPS_SETTINGS_DEFAULT_STAKE),
                    CurrencyTextFieldState(
                        value = defaultStake.text,
                        placeholder = "10",
                        currency = currencyName,
                        error = defaultStake.error,
                        onValueChange = {
                            this.defaultStake.value = TextFieldData(
                                text = it,
                                error = validateInput(input = it),
                            )
                        },
                    ),
                ),
                JalvedorSettingsState.PredefinedAmountsState(
                    string.getString(StringKey.COMBINED_BETSLIPS_SETTINGS_PREDEFINED_AMOUNTS),
                    CurrencyTextFieldState(
                        value = predefinedMin.text,
                        placeholder = "20",
                        currency = currencyName,
                        error = predefinedMin.error,
                        onValueChange = {
                            this.predefinedMin.value = TextFieldData(
                                text = it,
                                error = validateInput(input = it),
                            )
                        },
                    ),
                    CurrencyTextFieldState(
                        value = predefinedMid.text,
                        placeholder = "100",
                        currency = currencyName,
                        error = predefinedMid.error,
                        onValueChange = {
                            this.predefinedMid.value = TextFieldData(
                                text = it,
                                error = validateInput(input = it),
                            )
                        },
                    ),
                    CurrencyTextFieldState(
                        value = predefinedMax.text,
                        placeholder = "250",
                        currency = currencyName,
                        error = predefinedMax.error,
                        onValueChange = {
                            this.predefinedMax.value = TextFieldData(
                                text = it,
                                error = validateInput(input = it),
                            )
                        },
                    ),
                ),
                JalvedorSettingsState.OddChangesState(
                    oddChanges.map {
                        // Choosing an option writes its value into the flow. Re-choosing the
                        // current option sets an equal value, and a StateFlow does not re-emit
                        // equal values.
                        SelectionItemState(
                            it.title,
                            RadioButtonState(oddsChanges == it.value),
                            SelectionType.RADIO,
                            { this.oddsChanges.value = it.value },
                        )
                    },
                ),
                JalvedorSettingsState.JalvedorViewState(
                    string.getString(StringKey.COMBINED_BETSLIPS_SETTINGS_JALVEDOR_TITLE),
                    viewData.map {
                        // Toggles reuse RadioButtonState to carry their on/off flag, and are told
                        // apart by SelectionType.TOGGLE.
                        SelectionItemState(
                            it.title,
                            RadioButtonState(it.isSelected),
                            SelectionType.TOGGLE,
                            it.onToggle,
                        )
                    },
                ),
            )
            val confirmTitle = string.getString(StringKey.COMBINED_BETSLIPS_SETTINGS_ACCEPT)
                .uppercase()
            // The button is enabled only when all four amount fields have a null or blank error.
            // For example, typing "abc" into the mid amount sets an error message and disables the
            // button until the text parses again.
            val isEnabled =
                listOf(defaultStake, predefinedMin, predefinedMid, predefinedMax).all {
                    it.error.isNullOrBlank()
                }
            SettingsScreenState(
                bottomSheetState,
                title,
                list,
                ButtonState2(
                    confirmTitle,
                    isEnabled,
                    {
                        // Built from the values captured in this emission, so it reflects the
                        // state that was rendered when the button was created.
                        val newData = SettingsRepository.SettingsData(
                            defaultStake = defaultStake.text,
                            predefinedMin = predefinedMin.text,
                            predefinedMid = predefinedMid.text,
                            predefinedMax = predefinedMax.text,
                            oddChanges = oddsChanges,
                            advancedLegsEnabled = advancedLegsEnabled,
                            advancedCalcEnabled = advancedCalcEnabled,
                        )
                        // The local save runs first and does not depend on the remote submit. It
                        // therefore keeps the new values even if the submit fails.
                        storeSettingsUseCase.saveSettings(SettingsRepository.Settings2(newData))
                        storeSettings(newData)
                    },
                ),
                {
                    // Invokes the pending message action with false, the counterpart of the true
                    // sent after a successful submit.
                    messageActions.execute { it(false) }
                },
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = SettingsScreenState(
                ModalBottomSheetValue.Hidden,
                string.getString(StringKey.COMBINED_BETSLIPS_SETTINGS_TITLE),
                emptyList(),
                ButtonState2(
                    string.getString(StringKey.COMBINED_BETSLIPS_SETTINGS_ACCEPT)
                        .uppercase(),
                    false,
                    { },
                ),
                { },
            ),
        )

    /**
     * Runs after all property initialisers above, so the flows and state already exist when reload
     * writes into them.
     */
    init {
        reload()
    }

    /**
     * A UserBalance with its own currency uses that currency. Any other balance, or a UserBalance
     * without a currency, uses the brand currency, and Currency.DEFAULT covers the case where that
     * is null too.
     */
    private fun formatAmount(balance: Balance): String {
        val userBalance: Currency? = when (balance) {
            is Balance.UserBalance -> balance.currency ?: currency
            else -> currency
        }

        return currencyFormat.currencyName(
            userBalance ?: Currency.DEFAULT,
        )
    }

    /**
     * tryEmit on a MutableStateFlow always succeeds. Every text field is reset with a null error,
     * which clears any validation message.
     */
    private fun updateState(settings: SettingsRepository.SettingsData) {
        defaultStake.tryEmit(TextFieldData(settings.defaultStake, null))
        predefinedMin.tryEmit(TextFieldData(settings.predefinedMin, null))
        predefinedMid.tryEmit(TextFieldData(settings.predefinedMid, null))
        predefinedMax.tryEmit(TextFieldData(settings.predefinedMax, null))
        oddsChanges.tryEmit(settings.oddChanges)
        advancedLegsEnabled.tryEmit(settings.advancedLegsEnabled)
        advancedCalcEnabled.tryEmit(settings.advancedCalcEnabled)
    }

    /**
     * Local settings are applied synchronously so the screen has values at once. The fetched bet
     * rules then replace them on the IO dispatcher. Missing quick stakes become empty strings, and
     * null advanced modes become false. For example, quickStakes of ["5", "20"] gives a min of
     * "5", a mid of "20" and an empty max.
     */
    private fun reload() {
        updateState(loadSettingsUseCase.getSettingsData())
        viewModelScope.launch(Dispatchers.IO) {
            val data = combinedJalvedorInteractor.fetchBetRules()
            updateState(
                SettingsRepository.SettingsData(
                    defaultStake = data.defaultStakeAmount.orEmpty(),
                    predefinedMin = data.quickStakes?.getOrNull(0).orEmpty(),
                    predefinedMid = data.quickStakes?.getOrNull(1).orEmpty(),
                    predefinedMax = data.quickStakes?.getOrNull(2).orEmpty(),
                    oddChanges = data.oddsChangesHandling,
                    advancedLegsEnabled = data.jalvedorAdvancedMode ?: false,
                    advancedCalcEnabled = data.combiAdvancedMode ?: false,
                ),
            )
        }
    }

    /**
     * The quick stakes are sent in min, mid, max order, matching the indices 0, 1 and 2 that
     * reload reads back. The submit runs in viewModelScope.
     */
    private fun storeSettings(settings: SettingsRepository.SettingsData) {
        executionResult {
            combinedJalvedorInteractor.submitOrder(
                CombinedJalvedorSettingsData(
                    defaultStakeAmount = settings.defaultStake,
                    quickStakes = listOf(
                        settings.predefinedMin,
                        settings.predefinedMid,
                        settings.predefinedMax,
                    ),
                    oddsChangesHandling = settings.oddChanges,
                    jalvedorAdvancedMode = settings.advancedLegsEnabled,
                    combiAdvancedMode = settings.advancedCalcEnabled,
                ),
            )
        }.onExecutionSuccess { _ ->
            messageActions.execute { it(true) }
        }
            .bindExecutionResults(executionResults)
            .launchIn(viewModelScope)
    }

    /**
     * Only the parseability of the whole text as a Double is checked. For example, "12.5" passes,
     * while "" and "1,5" return the localised invalid-input message.
     */
    private fun validateInput(input: String): String? =
        if (input.toDoubleOrNull() == null) {
            string.getString(StringKey.COMBINED_BETSLIPS_SETTINGS_INVALID_INPUT)
        } else {
            null
        }
}
