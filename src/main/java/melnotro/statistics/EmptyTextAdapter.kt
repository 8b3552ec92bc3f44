/*
 * Epoxy model that shows one string, item, in a lazily bound TextView, copying it in on every
 * bind.
 */
package melnotro.statistics

import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.ro.R
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class EmptyTextAdapter : EpoxyModelWithHolder<EmptyTextAdapter.EmptyTextHolder>() {

    /**
     * Must be set before bind, or reading it throws.
     */
    lateinit var item: String

    override fun bind(holder: EmptyTextHolder) {
        holder.emptyText.text = item
    }

    inner class EmptyTextHolder : KotlinHolder() {

        val emptyText: TextView by bind(R.id.tv_empty_text)
    }
}
