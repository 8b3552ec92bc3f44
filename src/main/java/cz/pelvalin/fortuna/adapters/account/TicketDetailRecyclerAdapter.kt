package cz.pelvalin.fortuna.adapters.account

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.DualCurrencyConfig
import cz.pelvalin.fortuna.adapters.holders.account.AccountViewHolder
import cz.pelvalin.fortuna.adapters.holders.account.CombinationHolder
import cz.pelvalin.fortuna.adapters.holders.account.GroupHolder
import cz.pelvalin.fortuna.adapters.holders.account.NotLoggedHolder
import cz.pelvalin.fortuna.adapters.holders.account.SystemBetHolder
import cz.pelvalin.fortuna.adapters.holders.account.TicketHolder
import cz.pelvalin.fortuna.adapters.holders.account.TitleButtonHolder
import cz.pelvalin.fortuna.adapters.holders.account.TicketDetailActionsRowHolder
import cz.pelvalin.fortuna.adapters.holders.account.TicketDetailFooterRowHolder
import cz.pelvalin.fortuna.adapters.holders.account.TicketDetailSummaryRowHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.utils.Barcode
import app.util.TicketUtils
import fortuna.core.ticket.data.TicketKind
import fortuna.core.ticket.data.TicketMode
import kotlinx.coroutines.Job
import melnotro.databinding.ItemTicketBarcodeBinding
import melnotro.databinding.TicketDetailActionsRowBinding
import melnotro.sportcast.SportcastPellaDexSubMarketInfo
import melnotro.ticket.Combination
import melnotro.viewbinding.CombinationRowBinding
import melnotro.viewbinding.GroupBinding
import melnotro.viewbinding.NotLoggedBinding
import melnotro.viewbinding.SystemBetBinding
import melnotro.viewbinding.TicketBetBinding
import melnotro.viewbinding.TitleButtonBinding
import melnotro.viewbinding.BarcodeLayoutBinding
import melnotro.viewbinding.TicketDetailSummaryBinding
import melnotro.viewbinding.brand
import melnotro.widgets.OffsetDecoration
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import ticket.Bet
import ticket.BetGroup
import ticket.TicketInfo

/**
 * The rows of a ticket's detail: the payment summary; the bets' header (its count, a tap folds them), each group
 * of a ticket with several (its total odds) and each bet (a tap opens the bet's event, its copy button copies the
 * leg); a system ticket's bets, each combination with its prize; for a prepared ticket and a user not logged in, the
 * snapshot prompt with the ticket's barcode; the footer (ticket number, dates, early cashout,
 * barcode) and the action buttons (claim, cancel, share to the arena, recreate). Nothing is shown until a ticket is
 * set. The expanded flags of the sections are kept here and survive new tickets.
 */
class TicketDetailRecyclerAdapter(
    private val context: Context,
    private val isPreparedTicket: Boolean,
    private val translations: TranslationsRepository,
    private val isCancellationEnabled: Boolean,
    private val listener: Listener,
    private val isPrintEnabled: Boolean,
    private val isShareClubEnabled: Boolean,
    private val isTaxInfoEnabled: Boolean,
    private val anonymousTicketOwner: Boolean,
) : RecyclerView.Adapter<AccountViewHolder>(), OffsetDecoration.OffsetProvider, KoinComponent {

    interface Listener {
        val isLogged: Boolean
        val userId: Int?

        fun onCancelTicketClicked()
        fun onTicketInfoClicked()
        fun onBetSelectionsClicked()
        fun onBonusSelectionsClicked()
        fun onBetStoryClicked()
        fun onSnapshotClicked()
        fun loadBarcode(viewTarget: ItemTicketBarcodeBinding, barcodeFormat: Barcode.BarcodeFormat, ticketId: String): Job
        fun onCancelMarathonClicked()
        fun onRetryClicked()
        fun onContactFormClicked(ticketId: String)
        fun onTicketShareClubClicked()
        fun onLegCopyClicked(bet: Bet)
        fun onRecreateTicketClicked(ticket: TicketInfo, kind: TicketKind)
        fun onEarlyCashoutClicked()
        fun ticketDetailActionClicked(eventId: String?, groupId: Int?, placeId: String?)
        fun onMoreInfoClicked()
    }

    private var ticket: TicketInfo? = null
    private var bonuses: List<*>? = null
    private var eventDetails: Any? = null
    private var isTicketClaimed = false
    private var evlaFenEnabled = false
    private var isTicketHistory = true

    private var ticketInfoExpanded = false
    private var betSelectionsExpanded = true
    private var bonusSelectionsExpanded = false
    private var betStoryExpanded = false
    private var shareClubBannerClosed = false

    /** The rows drawn from the ticket: each a view type and what its holder binds. */
    private class Row(val type: Int, val item: Any? = null)

    private var rows: List<Row> = emptyList()

    private val footerListener = object : TicketDetailFooterRowHolder.Listener {
        override val userId: Int?
            get() = listener.userId

        override fun onDetailsClick() = listener.onEarlyCashoutClicked()

        override fun renderBarcode(layout: BarcodeLayoutBinding, format: Barcode.BarcodeFormat, ticketId: String): Job =
            listener.loadBarcode(ItemTicketBarcodeBinding.bind(layout.root), format, ticketId)
    }

    private val notLoggedListener = object : NotLoggedHolder.NotLoggedListener {
        override fun renderBarcode(barcodeLayout: BarcodeLayoutBinding, barcodeFormat: Barcode.BarcodeFormat, str: String): Job =
            listener.loadBarcode(ItemTicketBarcodeBinding.bind(barcodeLayout.root), barcodeFormat, str)

        override fun onSnapshotClick() = listener.onSnapshotClicked()
    }

    /**
     * The action row's buttons go to the screen's handlers: claim opens the contact form for the ticket, a plain
     * share the screen's share sheet (onMoreInfoClicked: BottomSheetFragment). The screen has no handler for closing
     * the arena banner: it stays closed here.
     */
    private val actionsListener = object : TicketDetailActionsRowHolder.ActionsListener {
        override fun getUserId(): Int? = listener.userId

        override fun onClaimTicket(ticketId: String?) {
            ticketId?.let(listener::onContactFormClicked)
        }

        override fun onCancelTicket() = listener.onCancelTicketClicked()

        override fun onShareTicket() = listener.onMoreInfoClicked()

        override fun onShareClubClicked() = listener.onTicketShareClubClicked()

        /** A closed banner stays closed while the screen shows. */
        override fun onShareClubBannerClosed() {
            shareClubBannerClosed = true
            notifyDataSetChanged()
        }

        override fun onRecreateTicket(ticketInfo: TicketInfo, kind: TicketKind) = listener.onRecreateTicketClicked(ticketInfo, kind)
    }

    fun isTicketInfoExpanded() = ticketInfoExpanded

    fun setTicketInfoExpanded(expanded: Boolean) {
        ticketInfoExpanded = expanded
        notifyDataSetChanged()
    }

    fun isBetSelectionsExpanded() = betSelectionsExpanded

    fun setBetSelectionsExpanded(expanded: Boolean) {
        betSelectionsExpanded = expanded
        buildRows()
    }

    fun isBonusSelectionsExpanded() = bonusSelectionsExpanded

    fun setBonusSelectionsExpanded(expanded: Boolean) {
        bonusSelectionsExpanded = expanded
        notifyDataSetChanged()
    }

    fun isBetStoryExpanded() = betStoryExpanded

    fun setBetStoryExpanded(expanded: Boolean) {
        betStoryExpanded = expanded
        notifyDataSetChanged()
    }

    fun setEventDetails(details: Any?) {
        eventDetails = details
        notifyDataSetChanged()
    }

    /**
     * A new ticket replaces every row. claimable: the ticket may be claimed by its owner;
     * evlaFen: the arena feature is on; history: the ticket is a placed (not prepared or saved) one.
     */
    fun setTicket(ticket: TicketInfo, bonuses: List<*>?, claimable: Boolean, evlaFen: Boolean, history: Boolean) {
        this.ticket = ticket
        this.bonuses = bonuses
        this.isTicketClaimed = !claimable
        this.evlaFenEnabled = evlaFen
        this.isTicketHistory = history
        buildRows()
    }

    /**
     * Summary, the bets' header and (while expanded) each group's row (only when the ticket has several) with its
     * bets, a system ticket's bets, the combinations, the snapshot prompt, then the footer and the actions.
     */
    private fun buildRows() {
        val current = ticket
        rows = if (current == null) emptyList() else buildList {
            add(Row(ROW_SUMMARY))
            val groups = current.group.orEmpty()
            add(Row(ROW_BETS_TITLE, groups.sumOf { it.betType.orEmpty().size }))
            if (betSelectionsExpanded) {
                groups.forEach { group ->
                    if (groups.size > 1) add(Row(ROW_GROUP, group))
                    group.betType.orEmpty().filterNotNull().forEach { add(Row(ROW_BET, it)) }
                }
            }
            if (current.mode == TicketMode.SYSTEM && !current.betInfos.isNullOrEmpty()) add(Row(ROW_SYSTEM))
            current.combinations.orEmpty().forEach { add(Row(ROW_COMBINATION, it)) }
            if (isPreparedTicket && !listener.isLogged) add(Row(ROW_NOT_LOGGED))
            add(Row(ROW_FOOTER))
            add(Row(ROW_ACTIONS))
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = rows[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ROW_SUMMARY -> TicketDetailSummaryRowHolder(
                context,
                TicketDetailSummaryBinding.inflate(inflater, parent, false),
                get<DualCurrencyConfig>(named("feature_dual_currency")).enabled,
                translations,
            )
            ROW_ACTIONS -> TicketDetailActionsRowHolder(
                TicketDetailActionsRowBinding.inflate(inflater, parent, false),
                translations,
                !anonymousTicketOwner,
                isShareClubEnabled, // a plain share for the tickets the screen lets share (its view model's canShareTicket)
                actionsListener,
            )
            ROW_BETS_TITLE -> TitleButtonHolder(
                TitleButtonBinding.inflate(inflater, parent, false),
                translations.translate("ticket.detail.bets"),
            ) { listener.onBetSelectionsClicked() }
            ROW_GROUP -> GroupHolder(GroupBinding.inflate(inflater, parent, false), translations)
            ROW_BET -> TicketHolder(TicketBetBinding.inflate(inflater, parent, false), translations, isPreparedTicket)
            ROW_SYSTEM -> SystemBetHolder(SystemBetBinding.inflate(inflater, parent, false), translations)
            ROW_COMBINATION -> CombinationHolder(CombinationRowBinding.inflate(inflater, parent, false))
            ROW_NOT_LOGGED -> NotLoggedHolder(NotLoggedBinding.inflate(inflater, parent, false), translations, notLoggedListener)
            else -> TicketDetailFooterRowHolder(context, brand.inflate(inflater, parent, false), translations, footerListener)
        }
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val item = rows[position].item
        val current = ticket ?: return
        when (holder) {
            is TitleButtonHolder -> holder.bindBadge(item as Int, betSelectionsExpanded)
            is GroupHolder -> holder.bind(item as BetGroup)
            // a bet's tap opens its event (the kind's letter leads its id) or, a live leg's, its channel's match in its
            // sport; its copy button copies the leg
            is TicketHolder -> (item as Bet).let { bet ->
                @Suppress("UNCHECKED_CAST")
                holder.bind(bet, current.kind, current.isSystemBetFix(bet),
                    TicketUtils.toLoadResult(bet.builtBetId, eventDetails as? Map<String, List<SportcastPellaDexSubMarketInfo?>>))
                holder.itemView.setOnClickListener { listener.ticketDetailActionClicked(bet.eventId, bet.channelId, bet.sport) }
                holder.binding.btnLegCopy.setOnClickListener { listener.onLegCopyClicked(bet) }
            }
            is SystemBetHolder -> holder.bind(current.betInfos)
            is NotLoggedHolder -> holder.bindSnapshot(true, current.ticketID)
            is CombinationHolder -> holder.bind(item as Combination, TicketUtils.getCurrency(current, translations))
            is TicketDetailSummaryRowHolder -> holder.bindTicket(ticket)
            is TicketDetailFooterRowHolder -> holder.bind(ticket, isTicketClaimed, isTicketHistory)
            // the arena's share button while the arena is on; its banner for a ticket the user may still share
            is TicketDetailActionsRowHolder -> holder.display(
                ticket,
                listener.isLogged && ticket?.clientID == listener.userId,
                isShareClubEnabled && evlaFenEnabled,
                !isTicketClaimed && !shareClubBannerClosed,
            )
        }
    }

    override fun getOffset(position: Int, recyclerView: RecyclerView): Int = 0

    private companion object {
        const val ROW_SUMMARY = 0
        const val ROW_FOOTER = 1
        const val ROW_ACTIONS = 2
        const val ROW_BETS_TITLE = 3
        const val ROW_GROUP = 4
        const val ROW_BET = 5
        const val ROW_SYSTEM = 6
        const val ROW_COMBINATION = 7
        const val ROW_NOT_LOGGED = 8
    }
}
