/*
 * Binds one header row of an Epoxy list that sets how a ticket is played and which source it uses.
 * Depending on modes, the row shows either a fixed translated label or a spinner of modes, and
 * when sourceVisible is set it also shows a retail and an online toggle. The caller sets modes,
 * ticketMode, sourceVisible and ticketSource before bind, and modes must be set because bind reads
 * it. User choices go out through the constructor callbacks: onSelected for spinner picks,
 * onJalvedorTypeChanged for the toggles and onClearClicked for the clear button.
 */
package app.ticket.jalvedor

import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.TextView
import android.widget.ToggleButton

import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.widgets.ListenableSpinner

import fortuna.core.ticket.data.TicketMode
import fortuna.core.ticket.data.TicketSource

import melnotro.ticket.ui.TicketModeAdapter
import com.airbnb.epoxy.EpoxyModelWithHolder
import melnotro.ui.replaceAll

abstract class JalvedorModeModel(
    private val onClearClicked: () -> Unit,
    private val onSelected: (TicketMode) -> Unit,
    private val onSpinnerEventsListener: ListenableSpinner.OnSpinnerEventsListener,
    private val translations: TranslationsRepository,
    private val isSimple: Boolean,
    private val onJalvedorTypeChanged: (TicketSource) -> Unit
) : EpoxyModelWithHolder<JalvedorModeModel.JalvedorModeHolder>() {

    @set:JvmName("setModes2") // the generated model's setModes returns the model
    lateinit var modes: List<TicketMode>
    @get:JvmName("getMode") @set:JvmName("updateMode") // the generated model's names
    var ticketMode: TicketMode? = null
    @get:JvmName("isRetailTicketEnabled") @set:JvmName("updateRetailTicketEnabled") // the generated model's names
    var sourceVisible: Boolean = false
    @set:JvmName("updateTicketSource") // the generated model's name
    var ticketSource: TicketSource? = null

    // Skips the first selection callback that the spinner fires after binding
    private var ignoreSelection = true

    /**
     * Each bind first re-arms ignoreSelection and detaches the old listener, so that replacing the
     * adapter and setting the selection below cannot reach onSelected through a listener left from
     * an earlier bind.
     */
    override fun bind(holder: JalvedorModeHolder) {
        ignoreSelection = true
        holder.modeSpinner.onItemSelectedListener = null

        // The label names SIMPLE when isSimple is set and SOLO otherwise, and it is visible only
        // when the spinner is hidden.
        holder.soloType.text = translations.formatEnumTranslation(
            "ticket.mode",
            if (isSimple) TicketMode.SIMPLE.toString() else TicketMode.SOLO.toString()
        )

        val adapter = TicketModeAdapter(
            holder.modeSpinner.context,
            translations,
            isSimple
        )
        holder.modeSpinner.adapter = adapter

        holder.clearButton.setOnClickListener { onClearClicked() }
        holder.btnTicketSourceRetail.visibility = if (sourceVisible) View.VISIBLE else View.GONE
        holder.btnTicketSourceOnline.visibility = if (sourceVisible) View.VISIBLE else View.GONE

        holder.btnTicketSourceRetail.apply {
            textOn = translations.getTranslation("ticket.source.retail")
            textOff = translations.getTranslation("ticket.source.retail")
            // A ToggleButton flips itself on click, so after the callback runs the checked state
            // is reset to whether ticketSource is RETAIL at that moment.
            setOnClickListener {
                val source = TicketSource.RETAIL
                onJalvedorTypeChanged(source)
                isChecked = ticketSource == source
            }
        }

        holder.btnTicketSourceOnline.apply {
            textOn = translations.getTranslation("ticket.source.online")
            textOff = translations.getTranslation("ticket.source.online")
            // This is the same reset as for retail: the button ends up checked only if
            // ticketSource is ONLINE once the callback has returned.
            setOnClickListener {
                val source = TicketSource.ONLINE
                onJalvedorTypeChanged(source)
                isChecked = ticketSource == source
            }
        }

        // The spinner appears only when modes has at least one entry and the first is not SOLO, so
        // both [SOLO, X] and an empty list show the label instead.
        if (!modes.isEmpty() && modes[0] != TicketMode.SOLO) {
            holder.soloType.visibility = View.GONE
            holder.modeSpinner.visibility = View.VISIBLE
        } else {
            holder.soloType.visibility = View.VISIBLE
            holder.modeSpinner.visibility = View.GONE
        }

        // If the toggles are hidden or no source is set, their checked states are left as they
        // were.
        if (sourceVisible && ticketSource != null) {
            holder.btnTicketSourceRetail.isChecked = ticketSource == TicketSource.RETAIL
            holder.btnTicketSourceOnline.isChecked = ticketSource == TicketSource.ONLINE
        }

        // The adapter is filled only after it is attached, and then the stored ticketMode is
        // selected by its position in modes.
        adapter.replaceAll(modes)

        ticketMode?.let { mode ->
            val index = modes.indexOf(mode)
            // A ticketMode that is not in modes gives index -1 and leaves the spinner at its
            // default position.
            if (index >= 0) {
                val oldListener = holder.modeSpinner.onItemSelectedListener
                holder.modeSpinner.onItemSelectedListener = null
                holder.modeSpinner.setSelection(index)
                holder.modeSpinner.onItemSelectedListener = oldListener
            }
        }

        holder.modeSpinner.setSpinnerEventsListener(onSpinnerEventsListener)
        // This listener is installed last, so the first callback the spinner sends afterwards only
        // clears ignoreSelection. Every later pick passes the adapter item at that position to
        // onSelected, and a null item is dropped.
        holder.modeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                if (ignoreSelection) {
                    ignoreSelection = false
                } else {
                    adapter.getItem(position)?.let { onSelected(it) }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                //do nothing
            }
        }
    }

    inner class JalvedorModeHolder : KotlinHolder() {
        val modeSpinner by bindView<ListenableSpinner>(R.id.ticket_type_spinner)
        val soloType by bindView<TextView>(R.id.ticket_type_solo)
        val clearButton by bindView<ImageButton>(R.id.clear_ticket_button)
        val btnTicketSourceRetail by bindView<ToggleButton>(R.id.btnTicketSourceRetail)
        val btnTicketSourceOnline by bindView<ToggleButton>(R.id.btnTicketSourceOnline)
    }
}
