package cz.pelvalin.fortuna.adapters.account

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.DualCurrencyConfig
import cz.pelvalin.fortuna.adapters.holders.account.AccountViewHolder
import cz.pelvalin.fortuna.adapters.holders.account.TicketDetailActionsRowHolder
import cz.pelvalin.fortuna.adapters.holders.account.TicketDetailFooterRowHolder
import cz.pelvalin.fortuna.adapters.holders.account.TicketDetailSummaryRowHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.utils.Barcode
import fortuna.core.ticket.data.TicketKind
import kotlinx.coroutines.Job
import melnotro.databinding.ItemTicketBarcodeBinding
import melnotro.databinding.TicketDetailActionsRowBinding
import melnotro.viewbinding.BarcodeLayoutBinding
import melnotro.viewbinding.TicketDetailSummaryBinding
import melnotro.viewbinding.brand
import melnotro.widgets.OffsetDecoration
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named
import ticket.Bet
import ticket.TicketInfo

/**
 * The rows of a ticket's detail: the payment summary, the footer (ticket number, dates, early
 * cashout, barcode) and the action buttons (claim, cancel, share to the arena, recreate). Nothing is shown until a ticket is set. The expanded flags of the sections are
 * kept here and survive new tickets.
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

    private val footerListener = object : TicketDetailFooterRowHolder.Listener {
        override val userId: Int?
            get() = listener.userId

        override fun onDetailsClick() = listener.onEarlyCashoutClicked()

        override fun renderBarcode(layout: BarcodeLayoutBinding, format: Barcode.BarcodeFormat, ticketId: String): Job =
            listener.loadBarcode(ItemTicketBarcodeBinding.bind(layout.root), format, ticketId)
    }

    /**
     * The action row's buttons go to the screen's handlers: claim opens the contact form for the ticket, a plain
     * share the screen's share sheet (onMoreInfoClicked: BottomSheetFragment). The screen has no handler for closing
     * the arena banner.
     */
    private val actionsListener = object : TicketDetailActionsRowHolder.ActionsListener {
        override fun getUserId(): Int? = listener.userId

        override fun onClaimTicket(ticketId: String?) {
            ticketId?.let(listener::onContactFormClicked)
        }

        override fun onCancelTicket() = listener.onCancelTicketClicked()

        override fun onShareTicket() = listener.onMoreInfoClicked()

        override fun onShareClubClicked() = listener.onTicketShareClubClicked()

        override fun onShareClubBannerClosed() = Unit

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
        notifyDataSetChanged()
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
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (ticket == null) 0 else ROW_COUNT

    override fun getItemViewType(position: Int): Int = position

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
            else -> TicketDetailFooterRowHolder(context, brand.inflate(inflater, parent, false), translations, footerListener)
        }
    }

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        when (holder) {
            is TicketDetailSummaryRowHolder -> holder.bindTicket(ticket)
            is TicketDetailFooterRowHolder -> holder.bind(ticket, isTicketClaimed, isTicketHistory)
            // the arena's share button while the arena is on; its banner for a ticket the user may still share
            is TicketDetailActionsRowHolder -> holder.display(
                ticket,
                listener.isLogged && ticket?.clientID == listener.userId,
                isShareClubEnabled && evlaFenEnabled,
                !isTicketClaimed,
            )
        }
    }

    override fun getOffset(position: Int, recyclerView: RecyclerView): Int = 0

    private companion object {
        const val ROW_SUMMARY = 0
        const val ROW_FOOTER = 1
        const val ROW_ACTIONS = 2
        const val ROW_COUNT = 3
    }
}
