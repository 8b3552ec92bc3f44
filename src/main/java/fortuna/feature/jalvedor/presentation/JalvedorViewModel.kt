package fortuna.feature.jalvedor.presentation

import androidx.lifecycle.ViewModel
import fortuna.core.jalvedor.domain.Result2
import fortuna.core.jalvedor.model.ChangesHandlingType
import fortuna.core.jalvedor.model.jalvedor.JalvedorMessage
import fortuna.core.jalvedor.ui.JalvedorMessagePagerState
import fortuna.core.jalvedor.ui.BonusTab
import fortuna.core.brand.model.Brand
import fortuna.feature.jalvedor.domain.OtpGetUrlUseCase
import melnotro.outcome.Balance
import app.jalvedor.settings.JalvedorFacade
import app.jalvedor.settings.JalvedorNavigator
import app.jalvedor.settings.StringAction
import app.jalvedor.data.Jalvedor2
import melnotro.betslipmodel.JalvedorTicket
import melnotro.betslipmodel.BonusList
import app.jalvedor.data.CombinedJalvedorSettingsData
import app.jalvedor.data.OveraskData
import app.jalvedor.data.QrTicketData
import app.jalvedor.data.ShopBonusesDataResponse
import app.jalvedor.ui.AlertMessageResolver
import app.jalvedor.ui.JalvedorHistory
import app.jalvedor.ui.Shop58BonusesData
import app.jalvedor.ui.StakeData
import app.config.AppConfiguration
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import melnotro.format.NumberFormatter
import kotlin.Unit
import melnotro.localisation.LocalisationService
import melnotro.userstate.ObserveUserStatesUseCase

/**
 * The two constructor arguments are the only dependencies passed in; every other member is
 * declared in the class body.
 */
class JalvedorViewModel(
    val jalvedorRepository: LocalisationService,
    val betPlacementTracker: ObserveUserStatesUseCase,
) : ViewModel() {

    val jalvedorDataSource: AlertMessageResolver
    val jalvedorManager: JalvedorFacade
    val actionHandler: JalvedorNavigator
    val otpGetUrlUseCase: OtpGetUrlUseCase
    val jalvedorConfig: AppConfiguration
    val resultMapper: JalvedorResultMapper
    val stateMapper: JalvedorStateMapper
    val analyticsTracker: NumberFormatter
    val jalvedorRepository2: StringAction
    /**
     * Null when no job is held; it holds one reference, so assigning a new job replaces the
     * previous one.
     */
    var activeJob: Job? = null
    /**
     * Null until a jalvedor is assigned, so readers must handle the absent case.
     */
    var currentJalvedor: OveraskData? = null

    val legVisibilityMode: MutableStateFlow<LegVisibilityMode>
    val isLoading: MutableStateFlow<Boolean>
    val isSubmitting: MutableStateFlow<Boolean>
    val isJalvedorVisible: MutableStateFlow<Boolean>
    val bonusTab: MutableStateFlow<BonusTab>
    val legs: MutableStateFlow<List<Shop58BonusesData>>
    val brand: Brand
    val errorMessage: MutableStateFlow<String>
    /**
     * Each action reports through its own Result2 flow, so outcomes of different actions are kept
     * apart instead of overwriting one shared value.
     */
    val placeBetResult: MutableStateFlow<Result2<CombinedJalvedorSettingsData>>
    val cashOutResult: MutableStateFlow<Result2<CombinedJalvedorSettingsData>>
    val confirmResult: MutableStateFlow<Result2<Boolean>>
    val bookingCodeResult: MutableStateFlow<Result2<String>>
    val ticketResult: MutableStateFlow<Result2<JalvedorTicket>>
    val deleteLegResult: MutableStateFlow<Result2<Unit>>
    val clearResult: MutableStateFlow<Result2<Unit>>
    val bonusActionState: MutableStateFlow<Result2<Unit>>
    val acceptResultState: MutableStateFlow<Result2<Unit>>
    val bonusListState: MutableStateFlow<Result2<BonusList>>
    val balanceState: MutableStateFlow<Result2<QrTicketData>>
    val cancelResult: MutableStateFlow<Result2<Unit>>
    val betsState: MutableStateFlow<Result2<List<ShopBonusesDataResponse>>>
    val bonusStatusState: MutableStateFlow<Result2<Any>>
    val oneShotResult: Flow<Result2<Unit>>
    val jalvedorSummary: MutableStateFlow<StakeData>
    val stakeAmount: MutableStateFlow<Double>
    val canPlaceBet: Flow<Boolean>
    val selectionEvent: Flow<Result2.Failure>
    val dialogState: MutableStateFlow<JalvedorDialog>
    val dialogEvents2: StateFlow<JalvedorDialog>

    val changesHandlingState: MutableStateFlow<ChangesHandlingType>
    val bettingStatusFlow: StateFlow<Balance>
    val jalvedorDataFlow: StateFlow<Jalvedor2>
    val jalvedorFlow: StateFlow<OveraskData>

    /**
     * A plain var starting at zero; it is not a flow, so changing it does not notify collectors.
     */
    var betCount = 0
    val messages: MutableStateFlow<List<JalvedorMessage>>
    val badgeCount: MutableStateFlow<Int>
    val isMessageExpanded: MutableStateFlow<Boolean>

    val refreshState: MutableStateFlow<Unit>
    /**
     * Null means no combination change is pending.
     */
    var pendingAction: LocalCombinationChange? = null
    /**
     * Null until a message has been stored.
     */
    var lastMessage: String? = null

    val eventChannel: Channel<Unit>
    val jalvedorHistory: Flow<JalvedorHistory>

    val messagePagerFlow: Flow<JalvedorMessagePagerState>

    val navigationEvents: StateFlow<JalvedorUiState>
    val dialogEvents: StateFlow<JalvedorUiState>
}
