/*
 * Epoxy model for a labelled toggle: bind shows the label and the stored checked state, then
 * passes later user toggles to the listener given at construction.
 */
package melnotro.statistics

import android.widget.Switch
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.ro.R
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class SwitchAdapter(val listener: (Boolean) -> Unit): EpoxyModelWithHolder<SwitchAdapter.SwitchHolder>() {
    lateinit var label: String
    var checked = false

    override fun bind(holder: SwitchHolder) {
        holder.switch.text = label
        // Detach the listener so restoring the state does not report a change
        holder.switch.setOnCheckedChangeListener(null)
        holder.switch.isChecked = checked
        // This is attached only after isChecked is set. It receives the new state, and the checked
        // field itself is not updated here.
        holder.switch.setOnCheckedChangeListener { _, b ->
            listener(b)
        }
    }

    inner class SwitchHolder : KotlinHolder() {
        val switch by bindView<Switch>(R.id.statistics_switch)
    }

}
