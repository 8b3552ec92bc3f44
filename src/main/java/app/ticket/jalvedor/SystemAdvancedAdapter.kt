/*
 * Epoxy model for a header with a translated combinations title and an advanced-mode switch. The
 * switch shows the advanced field and reports user toggles through onAdvancedChanged without
 * writing the field back, so the new state holds only until the caller rebinds with an updated
 * value.
 */
package app.ticket.jalvedor

import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class SystemAdvancedAdapter(
    private val translations: TranslationsRepository,
    private val onAdvancedChanged: (Boolean) -> Unit
) : EpoxyModelWithHolder<SystemAdvancedAdapter.SystemHolder>() {

    var advanced = true

    private fun onAdvancedCheckedChange(adapter: SystemAdvancedAdapter, view: CompoundButton, isChecked: Boolean) {
        adapter.onAdvancedChanged(isChecked)
    }

    override fun bind(holder: SystemHolder) {
        holder.combiHeader.text = translations.lookup("ticket.system.combinations")
        holder.advancedSwitch.text = translations.lookup("ticket.system.advanced")
        // Clearing the listener first keeps the programmatic isChecked below from firing
        // onAdvancedChanged when a recycled view is rebound.
        holder.advancedSwitch.setOnCheckedChangeListener(null)
        holder.advancedSwitch.isChecked = advanced
        holder.advancedSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onAdvancedCheckedChange(this@SystemAdvancedAdapter, buttonView, isChecked)
        }
    }

    inner class SystemHolder : KotlinHolder() {
        val combiHeader by bindView<TextView>(R.id.ticket_combinations_header)
        val advancedSwitch by bindView<Switch>(R.id.switch_system_advanced)
    }
}
