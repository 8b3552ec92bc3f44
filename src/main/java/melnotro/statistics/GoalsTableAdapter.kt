/*
 * Fills one row of a five-column over/under goals table with either translated titles or the rank,
 * team, over, under and average of an OverUnderRow. Unlike the standings tables, bind sets no rank
 * circle and no focus background; it restyles the cells first and then writes their text.
 */
package melnotro.statistics

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.setTextAppearanceCompat
import app.cms.chat.ConfigurationHolder
import melnotro.overunder.OverUnderRow

/**
 * Base adapter for data displayed in tables with 5 columns.
 *
 * @param header indicates if this ViewHolder will serve as header
 * @param tm instance of TranslationsRepository used for getting translated text
 */
abstract class GoalsTableAdapter(
    val header: Boolean,
    val tm: TranslationsRepository
) : EpoxyModelWithHolder<GoalsTableAdapter.GoalsHolder>() {

    /**
     * The caller sets this before binding, and only body rows read it, so a header model can leave
     * it null.
     */
    var row: OverUnderRow? = null

    class GoalsHolder : KotlinHolder() {
        val rank by bindView<TextView>(R.id.statistics_column_1)
        val team by bindView<TextView>(R.id.statistics_column_2)
        val over by bindView<TextView>(R.id.statistics_column_3)
        val under by bindView<TextView>(R.id.statistics_column_4)
        val avg by bindView<TextView>(R.id.statistics_column_5)
    }

    override fun bind(holder: GoalsHolder) {
        if (header) {
            holder.applyStyles(true)
            holder.rank.text = tm.translate("stats.sport.rank")
            holder.team.text = tm.translate("stats.sport.players.team")
            holder.over.text = tm.translate("stats.sport.goals.over")
            holder.under.let { it.text = tm.translate("stats.sport.goals.under") }
            holder.avg.text = tm.translate("stats.sport.goals.average")
        } else {
            holder.applyStyles(false)
            // The rank gets a trailing dot, so 2 becomes "2."; the team name is chosen by the live
            // locale, and over, under and average go through toString.
            holder.rank.text = "${row?.rank}."
            holder.team.text = row?.name?.get(ConfigurationHolder.configuration?.liveLocale)
            holder.over.text = row?.over?.toString()
            holder.under.text = row?.under?.toString()
            holder.avg.text = row?.avg?.toString()
        }
    }

    /**
     * All five cells get the same appearance because this table has no rank highlighting; setting
     * it on every bind stops a recycled holder from keeping the other style.
     */
    fun GoalsHolder.applyStyles(header: Boolean) {
        val resId = if (header) R.style.StatisticsTableHeader else R.style.StatisticsTableRow
        rank.setTextAppearanceCompat(resId)
        team.setTextAppearanceCompat(resId)
        under.setTextAppearanceCompat(resId)
        over.setTextAppearanceCompat(resId)
        avg.setTextAppearanceCompat(resId)
    }
}
