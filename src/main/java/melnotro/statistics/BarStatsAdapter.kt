/*
 * Binds one Epoxy row that compares a home and an away team on three bar charts, each with a
 * translated centre label and a value on each side. Before bind runs, the caller must set
 * homeName, awayName, valuesHome and valuesAway, because they are lateinit and throw if read
 * unset. statsType picks the labels: goals for HANDBALL, points for everything else. The two value
 * lists are read by position, so index 0, 1 and 2 feed the for, against and total bars.
 */
package melnotro.statistics

import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.widgets.statistics.LeftRightLabelBarChart
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class BarStatsAdapter(
    private val tm: TranslationsRepository,
    val statsType: StatsType
) : EpoxyModelWithHolder<BarStatsAdapter.BarHolder>() {

    lateinit var homeName: String
    lateinit var awayName: String

    /**
     * Expected order is for, against, total; extra entries past index 2 are ignored and shorter
     * lists are padded with 0 per side.
     */
    lateinit var valuesHome: List<Int>
    lateinit var valuesAway: List<Int>

    override fun bind(holder: BarHolder) {
        holder.home.text = homeName
        holder.away.text = awayName

        // Only HANDBALL uses the goals keys; every other StatsType falls through to the points
        // keys.
        if (statsType == StatsType.HANDBALL) {
            holder.barFor.setCenterText(tm.lookup("stats.avg.for.goals"))
            holder.barAgainst.setCenterText(tm.lookup("stats.avg.against.goals"))
            holder.barTotal.setCenterText(tm.lookup("stats.avg.total.goals"))
        } else {
            holder.barFor.setCenterText(tm.lookup("stats.avg.for.points"))
            holder.barAgainst.setCenterText(tm.lookup("stats.avg.against.points"))
            holder.barTotal.setCenterText(tm.lookup("stats.avg.total.points"))
        }

        // Missing values are shown as 0
        holder.barFor.setValues(if (valuesHome.lastIndex >= 0) valuesHome[0] else 0, if (valuesAway.lastIndex >= 0) valuesAway[0] else 0, true)
        holder.barAgainst.setValues(if (1 <= valuesHome.lastIndex) valuesHome[1] else 0, if (1 <= valuesAway.lastIndex) valuesAway[1] else 0, true)
        // Example: valuesHome = [30, 25] and valuesAway = [28] give barFor 30 vs 28, barAgainst 25
        // vs 0, barTotal 0 vs 0.
        holder.barTotal.setValues(if (2 <= valuesHome.lastIndex) valuesHome[2] else 0, if (2 <= valuesAway.lastIndex) valuesAway[2] else 0, true)
    }

    inner class BarHolder: KotlinHolder() {
        val home: TextView by bindView(R.id.label_home)
        val away: TextView by bindView(R.id.label_away)

        val barFor: LeftRightLabelBarChart by bindView(R.id.bar_for)
        val barAgainst: LeftRightLabelBarChart by bindView(R.id.bar_against)
        val barTotal: LeftRightLabelBarChart by bindView(R.id.bar_total)
    }
}
