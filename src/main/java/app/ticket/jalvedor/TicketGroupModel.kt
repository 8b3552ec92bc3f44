/*
 * Binds the header row of a ticket group, showing its label, its item count, its combined odds and
 * an up or down arrow. The caller sets groupInfo and expanded before bind. Clicks go out through
 * onViewClicked carrying the group name.
 */
package app.ticket.jalvedor

import android.widget.ImageView
import android.widget.TextView

import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R

import app.util.TextFormatter
import com.airbnb.epoxy.EpoxyModelWithHolder
import melnotro.ticket.GroupInfo

abstract class TicketGroupModel(
    private val tm: TranslationsRepository,
    private val onViewClicked: (String) -> Unit
) : EpoxyModelWithHolder<TicketGroupModel.TicketGroupHolder>() {

    @set:JvmName("setGroupInfo2") // the generated model's setGroupInfo returns the model
    lateinit var groupInfo: GroupInfo
    @get:JvmName("isExpanded") @set:JvmName("updateExpanded") // the generated model's names
    var expanded: Boolean = false

    override fun bind(holder: TicketGroupHolder) {
        holder.groupName.text = tm.formatTranslation("ticket.grouplabel", groupInfo.name)
        holder.itemsNumber.text = tm.formatTranslationWithCount(
            "ticket.group.items",
            groupInfo.size,
            groupInfo.size
        )
        // The expanded flag only chooses between ic_up and ic_down, and nothing in this model
        // changes it on click.
        holder.groupToggle.setImageResource(if (expanded) R.drawable.ic_up else R.drawable.ic_down)
        holder.oddsValue.text = TextFormatter.formatDecimalWith(groupInfo.rate)
        // A group with a null name ignores clicks, because only a non-null name is passed to
        // onViewClicked.
        holder.view.setOnClickListener { groupInfo.name?.let(onViewClicked) }
    }

    inner class TicketGroupHolder : KotlinHolder() {
        val groupName by bindView<TextView>(R.id.group_label_textview)
        val oddsValue by bindView<TextView>(R.id.group_value_textview)
        val itemsNumber by bindView<TextView>(R.id.odds_number_textview)
        val groupToggle by bindView<ImageView>(R.id.group_toggle)
    }
}
