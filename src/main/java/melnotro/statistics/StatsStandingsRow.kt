/*
 * Epoxy model for one row of the average-score standings table. With `showHeader`, the row shows
 * translated column titles and ignores `item`. Without it, the row shows the rank, team name and
 * three averages from the `AverageScoreRow`. After the text is set, a header or row text style is
 * applied to all five columns.
 */
package melnotro.statistics

import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.setTextAppearanceCompat
import melnotro.averagescore.AverageScoreRow
import app.cms.chat.ConfigurationHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class StatsStandingsRow(
    private val tm: TranslationsRepository,
    private val showHeader: Boolean
) : EpoxyModelWithHolder<StatsStandingsRow.StandingsRowHolder>() {
    /**
     * Only read when the row is not a header.
     */
    var item: AverageScoreRow? = null

    inner class StandingsRowHolder : KotlinHolder() {
        val rank by bindView<TextView>(R.id.statistics_column_1)
        val team by bindView<TextView>(R.id.statistics_column_2)
        val over by bindView<TextView>(R.id.statistics_column_3)
        val under by bindView<TextView>(R.id.statistics_column_4)
        val avg by bindView<TextView>(R.id.statistics_column_5)
    }

    override fun bind(holder: StandingsRowHolder) {
        with(holder) {
            if (showHeader) {
                rank.text = tm.getTranslation("stats.sport.rank")
                team.text = tm.getTranslation("stats.sport.players.team")
                over.text = tm.getTranslation("stats.sport.points.over")
                under.text = tm.getTranslation("stats.sport.points.under")
                avg.text = tm.getTranslation("stats.sport.goals.average")
            } else {
                // The rank is followed by a period, so rank 3 shows "3.".
                rank.text = "${item?.rank}."
                // Team names are keyed by the live locale
                team.text = item?.name?.let { it[ConfigurationHolder.configuration?.liveLocale] }
                over.text = item?.avgAgainst?.toString()
                under.text = item?.avgFor?.toString()
                avg.text = item?.avgTotal?.toString()
            }

            // Both branches set a style on every bind. A recycled view that last showed a header
            // gets row styling back, and the other way round.
            applyColumnStyle(holder, showHeader)
        }
    }

    /**
     * Picks one style from the flag and applies it to every column, so the header and data rows
     * stay consistent.
     */
    private fun applyColumnStyle(holder: StandingsRowHolder, isHeader: Boolean) {
        val style = if (isHeader) R.style.StatisticsTableHeader else R.style.StatisticsTableRow
        with(holder) {
            rank.setTextAppearanceCompat(style)
            team.setTextAppearanceCompat(style)
            under.setTextAppearanceCompat(style)
            over.setTextAppearanceCompat(style)
            avg.setTextAppearanceCompat(style)
        }
    }
}
