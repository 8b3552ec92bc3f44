/*
 * Epoxy model for a five-column streak standings row showing rank, name, wins, losses and streak.
 * With header true, bind puts translated column titles in; otherwise it reads the values from row,
 * picking the name by the live locale. It then gives every column the header or row text style.
 * Last, TableRowHelper sets the row background from the row's focus flag.
 */
package melnotro.statistics

import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.setTextAppearanceCompat
import app.cms.chat.ConfigurationHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.competition2.StreakStandingsRow
import app.util.TableRowHelper

abstract class SportStatsStreakAdapter(
    val tm: TranslationsRepository,
    val header: Boolean
) : EpoxyModelWithHolder<SportStatsStreakAdapter.StreakHolder>() {

    /**
     * Only data rows read this; header rows leave it null.
     */
    var row: StreakStandingsRow? = null

    override fun bind(holder: StreakHolder) {
        if (header) {
            holder.rank.text = tm.getTranslation("stats.sport.rank")
            holder.player.text = tm.getTranslation("stats.sport.players.team")
            holder.wins.text = tm.getTranslation("stats.sport.wins")
            holder.loss.text = tm.getTranslation("stats.sport.loss")
            holder.series.text = tm.getTranslation("stats.sport.streak")
        } else {
            // The rank gets a trailing dot, so rank 3 shows as "3.".
            holder.rank.text = "${row?.rank}."
            holder.player.text = row?.name?.get(ConfigurationHolder.configuration?.liveLocale)
            holder.wins.text = row?.won?.toString()
            holder.loss.text = row?.lost?.toString()
            // The streak is shown as given, while the numeric columns are turned into text with
            // toString.
            holder.series.text = row?.streak
        }

        applyRowStyle(holder, header)

        // The background follows the row's focus; with no row it is cleared.
        TableRowHelper.instance.applyHeaderBackground(holder.view, row?.focus == true)
    }

    /**
     * Header rows use StatisticsTableHeader and data rows StatisticsTableRow, applied to each of
     * the five columns.
     */
    private fun applyRowStyle(holder: StreakHolder, header: Boolean) {
        val styleResId = if (header) R.style.StatisticsTableHeader else R.style.StatisticsTableRow
        holder.rank.setTextAppearanceCompat(styleResId)
        holder.player.setTextAppearanceCompat(styleResId)
        holder.wins.setTextAppearanceCompat(styleResId)
        holder.loss.setTextAppearanceCompat(styleResId)
        holder.series.setTextAppearanceCompat(styleResId)
    }

    inner class StreakHolder : KotlinHolder() {

        val rank: TextView by bind(R.id.statistics_column_1)

        val player: TextView by bind(R.id.statistics_column_2)

        val wins: TextView by bind(R.id.statistics_column_3)

        val loss: TextView by bind(R.id.statistics_column_4)

        val series: TextView by bind(R.id.statistics_column_5)
    }
}
