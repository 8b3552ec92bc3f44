/*
 * Epoxy model for one row of a nine-column league table, either the translated header or one
 * team's figures from row, depending on the header flag. After filling the texts, bind applies the
 * header or row text style. It then draws a tinted circle behind the rank when the row has a rank
 * flag. Last, it sets the row background from the row's focus through TableRowHelper. Both the
 * rank style and the rank circle depend on rankFlag, so a flagged rank gets the highlighted style
 * over its coloured circle.
 */
package melnotro.statistics

import android.graphics.PorterDuff
import android.widget.TextView
import androidx.core.content.ContextCompat
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.model.statistics.competition.table.RankFlag
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.setTextAppearanceCompat
import app.cms.chat.ConfigurationHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.competition2.ScoreStandingsRow
import app.util.TableRowHelper
import app.util.toColorRes

abstract class TableStandingsAdapter(
    val tm: TranslationsRepository,
    val header: Boolean
) : EpoxyModelWithHolder<TableStandingsAdapter.TableStandingsHolder>() {

    /**
     * Null in header rows; then rankFlag and focus read as null, so the rank circle is cleared and
     * the background is not focused.
     */
    var row: ScoreStandingsRow? = null

    override fun bind(holder: TableStandingsHolder) {
        if (header) {
            holder.rank.text = tm.getTranslation("stats.sport.rank")
            holder.team.text = tm.getTranslation("stats.sport.players.team")
            holder.matches.text = tm.getTranslation("stats.sport.matches")
            holder.loss.text = tm.getTranslation("stats.sport.loss")
            holder.score.text = tm.getTranslation("stats.sport.score")
            holder.wins.text = tm.getTranslation("stats.sport.wins")
            holder.overtimeWins.text = tm.getTranslation("stats.sport.overtimewins")
            holder.overtimeLoss.text = tm.getTranslation("stats.sport.overtimeloss")
            holder.points.text = tm.getTranslation("stats.sport.points")
        } else {
            holder.rank.text = "${row?.rank}."
            // The name is looked up with the live locale; a null configuration, name or entry
            // leaves the column blank.
            holder.team.text = row?.name?.get(ConfigurationHolder.configuration?.liveLocale)
            holder.matches.text = row?.matches?.toString()
            holder.wins.text = row?.won?.toString()
            holder.overtimeWins.text = row?.wonOvertime?.toString()
            holder.overtimeLoss.text = row?.lostOvertime?.toString()
            holder.loss.text = row?.lost?.toString()
            // The score is shown as given, with no formatting.
            holder.score.text = row?.score
            holder.points.text = row?.points?.toString()
        }

        applyRowStyle(holder, header)

        // This runs on every bind so that a reused view loses a circle left over from an earlier
        // flagged row.
        applyRankFlag(holder.rank, row?.rankFlag)

        TableRowHelper.instance.applyHeaderBackground(holder.view, row?.focus == true)
    }

    // Tints the rank circle with the flag's colour, or clears the background when there is no flag.
    private fun applyRankFlag(view: TextView, flag: RankFlag?) {
        if (flag == null) {
            // Resource id 0 removes the background.
            view.setBackgroundResource(0)
        } else {
            (ContextCompat.getDrawable(
                view.context,
                R.drawable.ic_statistics_circle_blue
            )!!.mutate())
                .apply {
                    // SRC_ATOP keeps the circle's shape and alpha but paints it in the flag's
                    // colour from toColorRes.
                    this.setColorFilter(
                        ContextCompat.getColor(view.context, flag.toColorRes()),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
                .let { view.background = it }
        }
    }

    private fun applyRowStyle(holder: TableStandingsHolder, header: Boolean) {
        val styleResId = if (header) R.style.StatisticsTableHeader else R.style.StatisticsTableRow
        // Only the rank column switches to StatisticsTableRowHighlighted when a rank flag exists.
        // A flagged row therefore shows its rank highlighted while the other eight columns use
        // StatisticsTableRow.
        holder.rank.setTextAppearanceCompat(if (row?.rankFlag == null) styleResId else R.style.StatisticsTableRowHighlighted)
        holder.team.setTextAppearanceCompat(styleResId)
        holder.matches.setTextAppearanceCompat(styleResId)
        holder.wins.setTextAppearanceCompat(styleResId)
        holder.overtimeLoss.setTextAppearanceCompat(styleResId)
        holder.loss.setTextAppearanceCompat(styleResId)
        holder.score.setTextAppearanceCompat(styleResId)
        holder.overtimeWins.setTextAppearanceCompat(styleResId)
        holder.points.setTextAppearanceCompat(styleResId)
    }

    /**
     * Columns map left to right as rank, team, matches, wins, overtime wins, overtime losses,
     * losses, score and points. bind fills them by name, so the order of its assignments does not
     * matter.
     */
    inner class TableStandingsHolder : KotlinHolder() {

        val rank: TextView by bind(R.id.statistics_column_1)

        val team: TextView by bind(R.id.statistics_column_2)

        val matches: TextView by bind(R.id.statistics_column_3)

        val wins: TextView by bind(R.id.statistics_column_4)

        val overtimeWins: TextView by bind(R.id.statistics_column_5)

        val overtimeLoss: TextView by bind(R.id.statistics_column_6)

        val loss: TextView by bind(R.id.statistics_column_7)

        val score: TextView by bind(R.id.statistics_column_8)

        val points: TextView by bind(R.id.statistics_column_9)
    }
}
