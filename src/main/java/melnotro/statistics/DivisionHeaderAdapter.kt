/*
 * Epoxy model for a division heading; bind copies the item string into the holder's only text
 * view.
 */
package melnotro.statistics

import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.ro.R
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class DivisionHeaderAdapter: EpoxyModelWithHolder<DivisionHeaderAdapter.DivisionHeaderHolder>() {
    /**
     * Must be set before bind, because reading an unset lateinit property throws.
     */
    lateinit var item: String

    override fun bind(holder: DivisionHeaderHolder) {
        holder.division.text = item
    }

    inner class DivisionHeaderHolder : KotlinHolder() {
        val division by bindView<TextView>(R.id.tv_division)
    }

}
