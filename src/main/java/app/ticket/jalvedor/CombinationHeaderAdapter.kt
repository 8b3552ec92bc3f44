/*
 * Epoxy model that fills a two-label header row with translated texts for the combination and
 * group columns. On each bind it looks up both strings through the translations repository, and
 * the holder finds the two TextViews in the row layout.
 */
package app.ticket.jalvedor

import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class CombinationHeaderAdapter(
    private val tm: TranslationsRepository
) : EpoxyModelWithHolder<CombinationHeaderAdapter.HeaderHolder>() {

    override fun bind(holder: HeaderHolder) {
        holder.combiHeader.text = tm.lookup("ticket.combinations.combinationheader")
        holder.groupHeader.text = tm.lookup("ticket.combinations.groupheader")
    }

    inner class HeaderHolder : KotlinHolder() {
        val combiHeader: TextView by bindView(R.id.ticket_combi_header)
        val groupHeader: TextView by bindView(R.id.ticket_group_header)
    }
}
