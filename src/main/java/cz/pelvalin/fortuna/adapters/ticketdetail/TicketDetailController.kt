package cz.pelvalin.fortuna.adapters.ticketdetail

import app.config.Bonus
import app.ticket.jalvedor.TicketAkoItemModel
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
     * The bet rows of a COMBI or SYSTEM ticket, one a bet info: a system row (TicketSystemHolderModel)
     * or a combination row (TicketCombinationHolderModel), with the callbacks they take, after a leg row
     * (TicketAkoItemModel) an item; its event click opens the detail, its remove button calls onRemoveItemClick.
     * The summary has no model class in the tree.
     */
    override fun buildModels() {
        val current = ticket ?: return
        current.items.orEmpty().forEachIndexed { index, item ->
            TicketAkoItemModel(translations, onRemoveItemClick, onOpenDetail).id(-1L - index) // the bet rows have ids 0, 1, ...
                .ticketItem(item).ticketKind(item.kind ?: current.kind ?: TicketKind.MAIN).addTo(this)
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
    }
}
