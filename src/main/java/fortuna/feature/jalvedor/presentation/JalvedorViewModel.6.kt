/*
 * Runs each jalvedor operation as a Result2 flow and records its state for the screen. Each public
 * method wraps a repository call in resultFlow, moves the upstream work to Dispatchers.IO with
 * flowOn, and writes every emitted Result2 into its own MutableStateFlow through collectInto. The
 * subscription to settings resets the jalvedor state on each emission and then takes the enabled
 * or disabled path. Every call starts a new collection in viewModelScope, so calling a method
 * twice runs two collections side by side, both writing to the same state flow.
 */
package fortuna.feature.jalvedor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fortuna.core.jalvedor.domain.Result2
import fortuna.core.jalvedor.domain.collectInto
import fortuna.core.jalvedor.domain.onSuccess
import fortuna.core.jalvedor.domain.resultFlow
import fortuna.core.jalvedor.ui.JalvedorAction
import fortuna.core.brand.model.Brand
import fortuna.core.compose.ui.ods.ButtonState
import fortuna.core.localisation.domain.StringKey
import fortuna.feature.jalvedor.domain.OtpGetUrlUseCase
import melnotro.betslipdata.JalvedorSettingsRepository
import melnotro.betslipui.JalvedorUiState
import melnotro.betslipui.ShopBonusItem
import app.jalvedor.data.CombinedJalvedorSettingsData
import melnotro.model.IframeUrlData
import app.jalvedor.data.QrTicketData
import melnotro.model.Shop58BonusRequest
import app.jalvedor.data.ShopBonusesDataResponse
import melnotro.settings.SettingsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Holds one Result2 flow per jalvedor operation, and each starts as Loading. All collections
 * launched here run in viewModelScope and stop when the ViewModel is cleared.
 */
class JalvedorViewModel(
    private val stateMapper: JalvedorStateMapper,
    private val otpGetUrlUseCase: OtpGetUrlUseCase,
    private val resultMapper: JalvedorResultMapper,
    private val settingsRepository: JalvedorSettingsRepository,
    private val brand: Brand,
) : ViewModel() {

    /**
     * Filled by setupDefaultSettings, which writes Loading, then Success or an error result, as
     * resultFlow emits them.
     */
    private val defaultSettingsState: MutableStateFlow<Result2<CombinedJalvedorSettingsData>> =
        MutableStateFlow(Result2.Loading)
    private val acceptResult: MutableStateFlow<Result2<Boolean>> = MutableStateFlow(Result2.Loading)
    private val placeBetState: MutableStateFlow<Result2<Unit>> = MutableStateFlow(Result2.Loading)
    private val shop58PlaceBetState: MutableStateFlow<Result2<Unit>> = MutableStateFlow(Result2.Loading)
    private val shopBetBalanceState: MutableStateFlow<Result2<QrTicketData>> = MutableStateFlow(Result2.Loading)
    private val iframeUrlState: MutableStateFlow<Result2<IframeUrlData>> = MutableStateFlow(Result2.Loading)
    private val redirectDialogState: MutableStateFlow<Result2<Unit>> = MutableStateFlow(Result2.Loading)
    private val shop58BonusList: MutableStateFlow<Result2<List<ShopBonusesDataResponse>>> =
        MutableStateFlow(Result2.Loading)
    /**
     * Receives every result that setShop58Bonuses emits, including the ones its onEach branches
     * ignore.
     */
    private val shop58BonusState: MutableStateFlow<Result2<Any>> = MutableStateFlow(Result2.Loading)
    private val uiState: MutableStateFlow<JalvedorUiState> = MutableStateFlow(JalvedorUiState())
    private val balanceUpdatedFlow: Flow<Boolean> = settingsRepository.balanceUpdated
    /**
     * Starts as Hidden, so no dialog is shown until the state is changed.
     */
    private val pinnedState: MutableStateFlow<JalvedorDialog> = MutableStateFlow(JalvedorDialog.Hidden)
    private val settingsState: StateFlow<SettingsState> = settingsRepository.settings

    /**
     * bonusId builds the request and keys each shown state, while bonusDefinitionId is used only
     * when the result is Failure. Error and Failure lead to different handling: Error shows an
     * error state, and Failure calls callBonusAction with both ids. Loading and any other results
     * fall to the else branch and change nothing.
     */
    fun setShop58Bonuses(bonusDefinitionId: String, bonusId: String) {
        resultFlow { repository.setShop58Bonus(Shop58BonusRequest(bonusId)) }
            .flowOn(Dispatchers.IO)
            .onEach { result ->
                when (result) {
                    is Result2.Success -> {
                        // Shows the bonus as applied, then after 3 s offers a button to see it.
                        callShowBonusState(bonusId, JalvedorAction.Success)
                        // The delay runs inside onEach, so the collection waits 3000 ms before the
                        // button state is set, and it never appears if viewModelScope is cancelled
                        // during the wait.
                        delay(3000L)
                        callShowBonusState(
                            bonusId,
                            JalvedorAction.Button(
                                ButtonState(
                                    localisationService.translate(StringKey.COMBINED_BETSLIPS_BONUSES_BUTTON_SEEBONUS),
                                    onClick = { onSeeBonusClick() },
                                ),
                            ),
                        )
                    }
                    is Result2.Error -> callShowBonusState(bonusId, JalvedorAction.Error)
                    is Result2.Failure -> callBonusAction(bonusId, bonusDefinitionId)
                    else -> Unit
                }
            }
            .collectInto(shop58BonusState)
            .launchIn(viewModelScope)
    }

    /**
     * settingsState is a StateFlow, so its current value is handled as soon as collection starts.
     * Any state other than SettingsState.Enabled takes the disabled path. Because onEach comes
     * before flowOn, the reset and both branches run on Dispatchers.IO.
     */
    fun settingsSubscribe() {
        settingsState
            .onEach { settings ->
                resetJalvedorState()
                if (settings is SettingsState.Enabled) {
                    onSettingsEnabled()
                } else {
                    onSettingsDisabled()
                }
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    /**
     * On success, each loaded bonus becomes a ShopBonusItem paired with its callMapSelection
     * result, so an empty list yields no items. shop58BonusList still receives every result,
     * including errors.
     */
    fun getShop58Bonuses() {
        resultFlow { repository.loadShop58Bonuses() }
            .onSuccess { bonuses ->
                shop58BonusItems.update {
                    bonuses.map { bonus -> ShopBonusItem(bonus, callMapSelection(bonus)) }
                }
            }
            .flowOn(Dispatchers.IO)
            .collectInto(shop58BonusList)
            .launchIn(viewModelScope)
    }

    /**
     * applyDefaultSettings runs only for a successful load, and it runs before the result is
     * written to defaultSettingsState.
     */
    fun setupDefaultSettings() {
        resultFlow { repository.loadDefaultSettings() }
            .onSuccess { settings -> applyDefaultSettings(settings) }
            .flowOn(Dispatchers.IO)
            .collectInto(defaultSettingsState)
            .launchIn(viewModelScope)
    }
}
