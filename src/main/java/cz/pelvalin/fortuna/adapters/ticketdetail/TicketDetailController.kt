package cz.pelvalin.fortuna.adapters.ticketdetail

import android.text.Editable
import android.text.TextWatcher
import app.config.Bonus
import app.logging.FileLogger
import app.ticket.jalvedor.LiveTicketControlsModel
import app.ticket.jalvedor.PrematchTicketControlsModel
import app.ticket.jalvedor.TicketAkoItemModel
import app.ticket.jalvedor.TicketCombiHeaderHolderModel
import app.ticket.jalvedor.TicketDepositHolderModel
import app.ticket.jalvedor.TicketHeaderHolderModel
import app.ticket.jalvedor.TicketMessageModel
import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.widgets.EditTextSelect
import cz.pelvalin.fortuna.widgets.ListenableSpinner
import fortuna.core.jalvedor.model.ChangesHandlingType
import fortuna.core.ticket.data.PaymentKind
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ticket.data.TicketMode
import fortuna.core.ticket.data.TicketSource
import melnotro.sportcast.SportcastPellaDexSubMarketInfo
import melnotro.ticket.Ticket
import fortuna.core.ticket.data.TicketItem

/**
 * The ticket screen's list (TicketFragment). Written from its caller: the callbacks and settings
 * it is built with, and the state the screen pushes into it before each requestModelBuild.
 */
class TicketDetailController(
    val onAmountChanged: (Double) -> Unit,
    val onModeChanged: (TicketMode) -> Unit,
    val spinnerListener: ListenableSpinner.OnSpinnerEventsListener,
    val onChampionshipChanged: (Boolean) -> Unit,
    val onDeleteClick: () -> Unit,
    val onSystemCombinationChanged: (TicketKind, Int, Boolean) -> Unit,
    val onBetInfoClick: () -> Unit,
    val onGroupHeaderClick: (String) -> Unit,
    val onLoyaltyPayChanged: (Boolean) -> Unit,
    val onPrepareClick: () -> Unit,
    val onSeekBarChanged: (Int?, Int?) -> Unit,
    val onChangesHandlingChanged: (ChangesHandlingType) -> Unit,
    val onSystemAdvancedChanged: (Boolean) -> Unit,
    val onTicketAmountChanged: (Double, Int) -> Unit,
    val onOpenDetail: (String?, Int?, TicketKind?, String?) -> Unit,
    val onGroupChanged: (Int, Int, String?) -> Unit,
    val onPromoChanged: (String) -> Unit,
    val onSourceChanged: (TicketSource) -> Unit,
    val onBonusChanged: (Double, Int) -> Unit,
    val keyboardListener: EditTextSelect.KeyboardListener,
    val translations: TranslationsRepository,
    val hasPoints: Boolean,
    val payWithKinds: List<PaymentKind>,
    val isEditable: () -> Boolean,
    val onLoadingStarted: () -> Unit,
    val onBonusInfoClick: () -> Unit,
    val bonuses: Array<Bonus>?,
    val onLoadingFinished: () -> Unit,
    val potentialWinningWithoutBonusVisible: Boolean,
    val pointsVisible: Boolean?,
    val payWithPointsExcludedKinds: Array<String>?,
) : EpoxyController() {

    /** The leg row's remove button: the screen hands its view model's removeBet (selected odd id, info). */
    var onRemoveItemClick: (Int?, Int?) -> Unit = { _, _ -> }

    /** The groups whose items are collapsed; the screen adds and removes ids on a header click. */
    val closedGroups: MutableSet<String> = mutableSetOf()

    private var ticket: Ticket? = null
    private var message: String? = null
    private var retailTicketEnabled = false
    private var seekBarSteps: Array<Double> = arrayOf(0.0)
    private var seekBarEnabled = true
    private var changesHandlingType: ChangesHandlingType? = null
    private var pellaDexLegMap: Map<String, List<SportcastPellaDexSubMarketInfo>> = emptyMap()
    private var userDeposit: Double? = null
    private var points: Int = 0
    private var balance: Double? = null
    private var advancedSystemViewEnabled = false

    /** The stake row's field logs what is typed into it. */
    private val depositLoggingTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) = FileLogger.log("TicketDeposit", "Typed deposit $s")
    }

    fun setTicket(ticket: Ticket?) {
        this.ticket = ticket
        // A new ticket enables the seek bar again after an amount change disabled it.
        seekBarEnabled = true
    }

    fun setMessage(message: String) {
        this.message = message
    }

    fun setRetailTicketEnabled(enabled: Boolean) {
        retailTicketEnabled = enabled
    }

    fun setSeekBarSteps(steps: Array<Double>) {
        seekBarSteps = steps
    }

    fun setEnableSeekbar(enabled: Boolean) {
        seekBarEnabled = enabled
    }

    fun setChangesHandlingType(type: ChangesHandlingType) {
        changesHandlingType = type
    }

    fun setPellaDexLegMap(map: Map<String, List<SportcastPellaDexSubMarketInfo>>) {
        pellaDexLegMap = map
    }

    fun setUserDeposit(deposit: Double?) {
        userDeposit = deposit
    }

    fun setPoints(points: Int) {
        this.points = points
    }

    fun setBalance(balance: Double?) {
        this.balance = balance
    }

    fun setAdvancedSystemViewEnabled(enabled: Boolean) {
        advancedSystemViewEnabled = enabled
    }

    /**
     * The rows of the ticket: the ticket's message (when it has one); the header (TicketHeaderHolderModel: the modes
     * the ticket offers and its mode, the clear button, the retail/online source when retail tickets are on); the
     * legs (TicketAkoItemModel; its event click opens the detail, its remove button calls onRemoveItemClick), under
     * a header a group for a COMBI ticket's groups (TicketCombiHeaderHolderModel, a TicketGroupModel: a tap folds
     * the group, closedGroups holds the folded ones); a bet info's row, a system row (TicketSystemHolderModel) or a
     * combination row (TicketCombinationHolderModel); then the stake (TicketDepositHolderModel: the stake field
     * and its seek bar over seekBarSteps, the odds and the win; a typed or chosen stake goes to onAmountChanged);
     * then the options: a live ticket's (LiveTicketControlsModel: how odds changes are handled, paying with points,
     * the championship), another's (PrematchTicketControlsModel: the championship, preparing the ticket for a
     * branch when retail tickets are on, paying with points); the points box shows the user's points and can be
     * ticked while the ticket is editable.
     */
    override fun buildModels() {
        val current = ticket ?: return
        val kind = current.kind ?: TicketKind.MAIN
        message?.let { TicketMessageModel().id(MESSAGE_ID).setMessage(it).addTo(this) }
        TicketHeaderHolderModel(onDeleteClick, onModeChanged, spinnerListener, translations, retailTicketEnabled, onSourceChanged)
            .id(HEADER_ID).setModes(current.availableMode.orEmpty()).setMode(current.mode)
            .setRetailTicketEnabled(retailTicketEnabled).setSource(current.sourceType).addTo(this)
        var legIndex = 0
        fun addLeg(item: TicketItem) =
            TicketAkoItemModel(translations, onRemoveItemClick, onOpenDetail).id(-1L - legIndex++) // the bet rows have ids 0, 1, ...
                .ticketItem(item).ticketKind(item.kind ?: kind).addTo(this)
        val groups = current.groupedItems.orEmpty()
        if (current.mode == TicketMode.COMBI && groups.isNotEmpty()) {
            groups.forEachIndexed { index, group ->
                val open = group.name !in closedGroups
                TicketCombiHeaderHolderModel(translations, onGroupHeaderClick).id(GROUP_IDS - index)
                    .setGroupInfo(group).setExpanded(open).addTo(this)
                if (open) group.items.orEmpty().forEach(::addLeg)
            }
        } else {
            current.items.orEmpty().forEach(::addLeg)
        }
        val betInfos = current.getBetInfos().orEmpty()
        betInfos.forEachIndexed { index, betInfo ->
            if (current.mode == TicketMode.SYSTEM) {
                TicketSystemHolderModel(
                    onSystemCombinationChanged,
                    onLoadingStarted,
                    onBetInfoClick,
                    onTicketAmountChanged,
                    onBonusChanged,
                    keyboardListener,
                ).id(index.toLong())
                    .setKind(current.kind ?: TicketKind.MAIN)
                    .setOptions(CombinationAdapter.IndexedBetInfo(betInfo, index, betInfos.size))
                    .addTo(this)
            } else {
                TicketCombinationHolderModel(
                    onBetInfoClick,
                    onLoadingStarted,
                    onLoadingFinished,
                    onTicketAmountChanged,
                    onBonusChanged,
                    keyboardListener,
                ).id(index.toLong())
                    .setListener(BetInputAdapter.IndexedBetInfo(betInfo, index, betInfos.size))
                    .addTo(this)
            }
        }
        TicketDepositHolderModel(onLoadingStarted, onLoadingFinished, keyboardListener, onAmountChanged, translations, potentialWinningWithoutBonusVisible)
            .id("deposit").ticket(current).type(current.mode ?: TicketMode.AKO).seekBarSteps(seekBarSteps).depositLoggingTextWatcher(depositLoggingTextWatcher)
            .balance(balance).userDeposit(userDeposit ?: current.totalBetValue).enableSeekBar(seekBarEnabled).addTo(this)
        val championshipVisible = current.isChampionshipActive == true
        if (kind == TicketKind.LIVE) {
            LiveTicketControlsModel(translations, onChangesHandlingChanged, spinnerListener, onLoyaltyPayChanged, onChampionshipChanged, hasPoints, championshipVisible)
                .id(CONTROLS_ID).setChangesHandlingType(changesHandlingType).setVisible(isEditable()).setTitleRes(points).setDetails(current).addTo(this)
        } else {
            PrematchTicketControlsModel(translations, onPrepareClick, onChampionshipChanged, onLoyaltyPayChanged, hasPoints, championshipVisible, retailTicketEnabled)
                .id(CONTROLS_ID).logged(isEditable()).points(points).ticket(current).addTo(this)
        }
    }

    private companion object {
        // below the leg rows' ids (-1, -2, ...) and the bet rows' (0, 1, ...)
        const val MESSAGE_ID = -1_000_001L
        const val HEADER_ID = -1_000_002L
        const val CONTROLS_ID = -1_000_003L
        const val GROUP_IDS = -2_000_000L
    }
}
