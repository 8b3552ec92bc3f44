/*
 * Epoxy model that shows one win-info line as three texts: a label, a value and a currency. All
 * three are lateinit and copied into their views unchanged, so each must be assigned before bind,
 * or reading it throws.
 */
package app.ticket.jalvedor

import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.ro.R
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class WinInfoAdapter : EpoxyModelWithHolder<WinInfoAdapter.WinInfoHolder>() {

    lateinit var winInfoLabel: String

    lateinit var winInfoValue: String

    lateinit var currency: String

    override fun bind(holder: WinInfoHolder) {
        holder.labelTv.text = winInfoLabel
        holder.valueTv.text = winInfoValue
        holder.currencyTv.text = currency
    }

    inner class WinInfoHolder : KotlinHolder() {
        val labelTv by bindView<TextView>(R.id.wininfo_label_textview)
        val valueTv by bindView<TextView>(R.id.wininfo_values_textview)
        val currencyTv by bindView<TextView>(R.id.wininfo_currency_textview)
    }
}
