/*
 * Binds one selection row of a ticket, showing the event name, the market or sub name, the tip and
 * the odd, plus an optional PellaDex sub-market list. Tapping the row reports the event through
 * onItemEventClick, and the remove button reports selectedId and info through onRemoveItemClick.
 * The caller sets ticketItem before bind and may set pellaDexState. A null state hides the
 * sub-market area, and any other state shows that area in place of the tip and market texts. The
 * sub-market list takes its adapter and data from a controller that this model owns.
 */
package app.ticket.jalvedor

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ToggleButton

import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.adapters.holders.account.TicketPellaDexLegsController
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.GlowRecyclerView
import cz.pelvalin.fortuna.widgets.ListenableSpinner

import fortuna.core.ticket.data.TicketItem
import fortuna.core.ticket.data.TicketKind

import melnotro.result.Outcome
import com.airbnb.epoxy.EpoxyModelWithHolder
import melnotro.sportcast.SportcastPellaDexSubMarketInfo

/**
 * Shows one jalvedor item. Each bind resets every view it touches, because holders are reused
 * between items.
 */
abstract class JalvedorTicketModel(
    private val onRemoveItemClick: (Int?, Int?) -> Unit,
    private val onItemEventClick: (String?, Int?, TicketKind?, String?) -> Unit,
    translations: TranslationsRepository
) : EpoxyModelWithHolder<JalvedorTicketModel.JalvedorTicketHolder>() {

    @set:JvmName("setTicketItem2") // the generated models' setTicketItem returns the model
    lateinit var ticketItem: TicketItem
    lateinit var ticketKind: TicketKind
    /**
     * When this is null the sub-market area stays hidden. Loading and Empty show the progress bar,
     * while Failure and Content pass their data to the list.
     */
    var pellaDexState: Outcome<List<SportcastPellaDexSubMarketInfo>>? = null

    /**
     * The controller is created once per model instance, so every bind of this model reuses the
     * same controller and adapter.
     */
    private val pellaDexLegsController = TicketPellaDexLegsController(translations, true)

    override fun bind(holder: JalvedorTicketHolder) {
        holder.view.setOnClickListener {
            onItemEventClick(
                ticketItem.eventId,
                ticketItem.channelId,
                ticketItem.eventKind,
                ticketItem.ikonaApp
            )
        }
        holder.removeButton.setOnClickListener { onRemoveItemClick(ticketItem.selectedId, ticketItem.info) }

        holder.eventName.text = ticketItem.name
        // Live items show marketName and all others show subName. The view is optional and is
        // skipped when the layout lacks it.
        holder.marketName?.text = if (ticketItem.eventKind == TicketKind.LIVE) ticketItem.marketName else ticketItem.subName
        holder.tipName.text = ticketItem.selectedOdd?.name

        val odd = ticketItem.selectedOdd?.value

        // An odd is shown only for an active item that has a value. Otherwise the rate is blanked,
        // the change icon is set to level 3 and the row gets the disabled background.
        if (odd != null && ticketItem.active) {
            holder.rate.text = odd
            // When the odd state is present, it is used directly as the image level of the change
            // icon.
            ticketItem.selectedOdd?.oddState?.let {
                holder.rateChange.setImageLevel(it)
            }
            holder.view.background = null
        } else {
            holder.rate.text = ""
            holder.rateChange.setImageLevel(3)
            holder.view.setBackgroundResource(R.color.ticketJalvedorItemDisabledBg)
        }

        if (pellaDexState == null) {
            holder.tipName.visibility = View.VISIBLE
            holder.marketName?.visibility = View.VISIBLE

            holder.pellaDexProgress.visibility = View.GONE
            holder.pellaDexMarketsWrapper.visibility = View.GONE
        } else {
            holder.tipName.visibility = View.GONE
            holder.marketName?.visibility = View.GONE

            holder.pellaDexMarketsWrapper.visibility = View.VISIBLE
            holder.pellaDexMarketsWrapper.background = null
            // The list is emptied before the state is checked, so Loading and Empty show the
            // progress bar with no legs kept from a previous item.
            pellaDexLegsController.setPellaDexMarkets(emptyList())

            if (pellaDexState is Outcome.Loading || pellaDexState is Outcome.Empty) {
                holder.pellaDexProgress.visibility = View.VISIBLE
            }

            // Failure is handled like Content: whatever data the outcome carries goes to the
            // controller, and the model build is requested only after that data is set.
            if (pellaDexState is Outcome.Failure || pellaDexState is Outcome.Content) {
                holder.pellaDexProgress.visibility = View.GONE
                holder.pellaDexSubmarkets.adapter = pellaDexLegsController.adapter
                pellaDexLegsController.setPellaDexMarkets(pellaDexState?.data)
                pellaDexLegsController.requestModelBuild()
            }
        }
    }

    /**
     * Views bound with bindOptionalView are nullable because a layout may lack them, while views
     * bound with bindView must exist.
     */
    inner class JalvedorTicketHolder: KotlinHolder() {
        val groupToggle: ToggleButton? by bindOptionalView(R.id.group_toggle)
        val icon: ImageView? by bindOptionalView(R.id.imageView_icon)

        val groupSpinner: ListenableSpinner? by bindOptionalView(R.id.group_spinner)
        val liveBadge : TextView? by bindOptionalView(R.id.liveBadge)
        val removeButton by bindView<ImageButton>(R.id.remove_button)
        val eventName by bindView<TextView>(R.id.event_name_textview)
        val marketName : TextView? by bindOptionalView(R.id.market_textview)
        val tipName by bindView<TextView>(R.id.tip_textview)
        val rate by bindView<TextView>(R.id.rate_textview)
        val rateChange by bindView<ImageView>(R.id.rate_change_imageview)

        val pellaDexProgress by bindView<ProgressBar>(R.id.pelladex_progress)
        val pellaDexMarketsWrapper by bindView<RelativeLayout>(R.id.pelladex_wrapper)
        val pellaDexSubmarkets by bindView<GlowRecyclerView>(R.id.pelladex_submarkets)
    }
}
