/*
 * Epoxy model for one row of a standings table that also counts overtime wins and losses. With the
 * header flag set, bind fills seven cells with translated titles. Otherwise it writes the item's
 * rank, its team name for the live locale, and its wins, overtime wins, overtime losses, losses
 * and streak. It then applies the header or row style to every cell and sets the background from
 * the item's focus flag through TableRowHelper.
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

abstract class StatisticsRankAdapter(
    val tm: TranslationsRepository,
    val header : Boolean
): EpoxyModelWithHolder<StatisticsRankAdapter.StatisticsRankHolder>() {
    /**
     * Data for a non-header row; header rows still read it for the focus flag.
     */
    var item: StreakStandingsRow? = null

    override fun bind(holder: StatisticsRankHolder) {
        if (header) {
            holder.rank.text = tm.getTranslation("stats.sport.rank")
            holder.team.text = tm.getTranslation("stats.sport.players.team")
            holder.wins.text = tm.getTranslation("stats.sport.wins")
            holder.overtimeWins.text = tm.getTranslation("stats.sport.overtimewins")
            holder.overtimeLoss.text = tm.getTranslation("stats.sport.overtimeloss")
            holder.loss.text = tm.getTranslation("stats.sport.loss")
            holder.series.text = tm.getTranslation("stats.sport.streak")
        } else {
            // The rank gets a trailing dot, so 1 shows as "1.".
            holder.rank.text = "${item?.rank}."
            // The team name is chosen by the configuration's live locale at bind time.
            holder.team.text = item?.name?.get(ConfigurationHolder.getConfiguration()?.liveLocale)
            holder.wins.text = item?.won?.toString()
            holder.overtimeWins.text = item?.wonOvertime?.toString()
            holder.overtimeLoss.text = item?.lostOvertime?.toString()
            holder.loss.text = item?.lost?.toString()
            // The streak is used as the cell text directly, with no conversion.
            holder.series.text = item?.streak
        }
        applyTableStyle(holder, header)
        // The background depends on the row's focus flag; with no item it is cleared.
        TableRowHelper.instance.applyHeaderBackground(holder.view, item?.focus == true)
    }

    /**
     * Called on every bind, because reused holders would otherwise keep the style of whichever row
     * last used them.
     */
    fun applyTableStyle(holder: StatisticsRankHolder, isHeader: Boolean) {
        val styleId = if (isHeader) R.style.StatisticsTableHeader else R.style.StatisticsTableRow
        holder.rank.setTextAppearanceCompat(styleId)
        holder.team.setTextAppearanceCompat(styleId)
        holder.wins.setTextAppearanceCompat(styleId)
        holder.overtimeWins.setTextAppearanceCompat(styleId)
        holder.overtimeLoss.setTextAppearanceCompat(styleId)
        holder.loss.setTextAppearanceCompat(styleId)
        holder.series.setTextAppearanceCompat(styleId)
    }

    /**
     * Maps the seven cells onto layout columns 1 to 7 in order.
     */
    inner class StatisticsRankHolder : KotlinHolder() {
        val rank by bindView<TextView>(R.id.statistics_column_1)
        val team by bindView<TextView>(R.id.statistics_column_2)
        val wins by bindView<TextView>(R.id.statistics_column_3)
        val overtimeWins by bindView<TextView>(R.id.statistics_column_4)
        val overtimeLoss by bindView<TextView>(R.id.statistics_column_5)
        val loss by bindView<TextView>(R.id.statistics_column_6)
        val series by bindView<TextView>(R.id.statistics_column_7)
    }

}
