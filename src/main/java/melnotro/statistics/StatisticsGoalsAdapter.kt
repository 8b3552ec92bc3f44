/*
 * Epoxy model for one row of an over/under goals table. The header flag picks either translated
 * titles or the item's rank, its team name in the live locale, and its over, under and average
 * values. The style for the chosen kind is applied before the text is written. Unlike the
 * standings rows, it leaves the row background untouched.
 */
package melnotro.statistics

import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.setTextAppearanceCompat
import app.cms.chat.ConfigurationHolder
import melnotro.overunder.OverUnderRow
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class StatisticsGoalsAdapter(
    val header: Boolean,
    val tm: TranslationsRepository): EpoxyModelWithHolder<StatisticsGoalsAdapter.StatisticsGoalsHolder>() {
    /**
     * Only non-header rows read it; a null item leaves the number cells with null text.
     */
    var item: OverUnderRow? = null

    override fun bind(holder: StatisticsGoalsHolder) {
        if (header) {
            applyTableStyle(holder, isHeader = true)
            holder.rank.text = tm.getTranslation("stats.sport.rank")
            holder.team.text = tm.getTranslation("stats.sport.players.team")
            holder.over.text = tm.getTranslation("stats.sport.goals.over")
            holder.under.text = tm.getTranslation("stats.sport.goals.under")
            holder.avg.text = tm.getTranslation("stats.sport.goals.average")
        } else {
            applyTableStyle(holder, isHeader = false)
            // The rank is shown with a trailing dot, so rank 12 becomes "12.".
            holder.rank.text = "${item?.rank}."
            holder.team.text = item?.name?.get(ConfigurationHolder.getConfiguration()?.liveLocale)
            holder.over.text = item?.over?.toString()
            holder.under.text = item?.under?.toString()
            holder.avg.text = item?.avg?.toString()
        }
    }

    /**
     * Sets the same text appearance on all five cells, so a reused holder cannot keep the other
     * style.
     */
    fun applyTableStyle(holder: StatisticsGoalsHolder, isHeader: Boolean) {
        val styleId = if (isHeader) R.style.StatisticsTableHeader else R.style.StatisticsTableRow
        holder.rank.setTextAppearanceCompat(styleId)
        holder.team.setTextAppearanceCompat(styleId)
        holder.over.setTextAppearanceCompat(styleId)
        holder.under.setTextAppearanceCompat(styleId)
        holder.avg.setTextAppearanceCompat(styleId)
    }

    /**
     * Binds layout columns 1 through 5 in order.
     */
    inner class StatisticsGoalsHolder : KotlinHolder() {
        val rank by bindView<TextView>(R.id.statistics_column_1)
        val team by bindView<TextView>(R.id.statistics_column_2)
        val over by bindView<TextView>(R.id.statistics_column_3)
        val under by bindView<TextView>(R.id.statistics_column_4)
        val avg by bindView<TextView>(R.id.statistics_column_5)
    }

}
