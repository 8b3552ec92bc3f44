/*
 * Fills one row of a standings table with eight text columns, either as a header of translated
 * labels or as a data row read from `standing`. `bind` writes the texts first, then
 * `applyRowStyle` sets the text appearances, `applyRankBackground` tints the rank cell, and
 * `TableRowHelper` colours the whole row when the standing is focused. The constructor flags fix
 * the layout. With `useDrawColumns` set, columns 5–6 show ties and losses and column 7 is hidden.
 * Otherwise columns 5–7 show overtime wins, overtime losses and losses. `showPercentPoints` only
 * changes the header label of the last column.
 */
package melnotro.statistics

import android.graphics.PorterDuff
import android.view.View
import android.widget.TextView
import app.cms.chat.ConfigurationHolder
import app.competition2.ScoreStandingsRow
import app.util.TableRowHelper
import melnotro.util.toColorRes
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.model.statistics.competition.table.RankFlag
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.setTextAppearanceCompat
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class SportStandingsItem(
    private val translations: TranslationsRepository,
    private val header: Boolean,
    private val useDrawColumns: Boolean,
    private val showPercentPoints:Boolean
) : EpoxyModelWithHolder<SportStandingsItem.SportStandingsHolder>() {

    /**
     * Read in header mode too: the rank flag and focus still drive the rank style, the rank tint
     * and the row background, so a header row built with a null standing gets no tint and no focus
     * colour.
     */
    var standing: ScoreStandingsRow? = null

    override fun bind(holder: SportStandingsHolder): Unit = with(holder) {
        if (header) {
            holder.rank.text = translations.getTranslation("stats.sport.rank")
            holder.name.text = translations.getTranslation("stats.sport.name")
            holder.matches.text = translations.getTranslation("stats.sport.matches")
            holder.wins.text = translations.getTranslation("stats.sport.wins")

            // In the overtime layout, losses move from column 6 to column 7, and the data branch
            // below follows the same split.
            if (useDrawColumns) {
                holder.draw.text = translations.getTranslation("stats.sport.draw")
                holder.loss.text = translations.getTranslation("stats.sport.loss")
                holder.score.visibility = View.GONE
            } else {
                holder.draw.text = translations.getTranslation("stats.sport.overtimewins")
                holder.loss.text = translations.getTranslation("stats.sport.overtimeloss")
                holder.score.text = translations.getTranslation("stats.sport.loss")
                holder.score.visibility = View.VISIBLE
            }

            if (showPercentPoints)
                holder.points.text = "%"
            else
                holder.points.text = translations.getTranslation("stats.sport.points")
        } else {
            // The string template appends a dot, so rank 3 shows "3.". The team name is picked
            // using the live locale from `ConfigurationHolder`.
            holder.rank.text = "${standing?.rank}."
            holder.name.text = standing?.name?.get(ConfigurationHolder.configuration?.liveLocale)
            holder.matches.text = standing?.matches?.toString()
            holder.wins.text = standing?.won?.toString()

            if (useDrawColumns) {
                holder.draw.text = standing?.tie?.toString()
                holder.loss.text = standing?.lost?.toString()
                holder.score.visibility = View.GONE
            } else {
                holder.draw.text = standing?.wonOvertime?.toString()
                holder.loss.text = standing?.lostOvertime?.toString()
                holder.score.text = standing?.lost?.toString()
                holder.score.visibility = View.VISIBLE
            }

            // A rating takes precedence whenever it is present, so a row with both a rating and
            // points shows only the rating. The choice does not depend on `showPercentPoints`.
            if (standing?.rating != null) {
                holder.points.text = standing?.rating?.toString()
            } else {
                holder.points.text = standing?.points?.toString()
            }
        }

        // Styling runs on every bind in both modes and overwrites the previous appearance and
        // background. Because Epoxy reuses holders, a row that lost its rank flag would otherwise
        // keep an earlier tint.
        applyRowStyle(holder, header)
        applyRankBackground(holder.rank, standing?.rankFlag)
        TableRowHelper.instance.applyHeaderBackground(holder.view, standing?.focus == true)
    }

    /**
     * A null flag clears the background with resource 0. Otherwise the shared circle drawable is
     * mutated before the colour filter is applied, so the tint stays on this copy and does not
     * spread to other views using the same drawable; the `!!` throws if the drawable cannot be
     * loaded.
     */
    private fun applyRankBackground(view: TextView, rankFlag: RankFlag?) = with(view) {
        if (rankFlag == null) {
            setBackgroundResource(0)
        } else {
            val background = ContextCompat.getDrawable(view.context, R.drawable.ic_statistics_circle_blue)!!.mutate()
            background.setColorFilter(ContextCompat.getColor(context, rankFlag.toColorRes()), PorterDuff.Mode.SRC_ATOP)
            setBackground(background)
        }
    }

    /**
     * Header rows use the header style and data rows use the row style. The rank cell switches to
     * the highlighted style whenever the standing has a rank flag, and column 7 is styled even
     * while it is hidden.
     */
    private fun applyRowStyle(holder: SportStandingsHolder, header: Boolean) = with(holder) {
        val defaultTextAppearance = if (header) R.style.StatisticsTableHeader else R.style.StatisticsTableRow
        rank.setTextAppearanceCompat(
            if (standing?.rankFlag == null) defaultTextAppearance else R.style.StatisticsTableRowHighlighted
        )
        name.setTextAppearanceCompat(defaultTextAppearance)
        matches.setTextAppearanceCompat(defaultTextAppearance)
        wins.setTextAppearanceCompat(defaultTextAppearance)
        loss.setTextAppearanceCompat(defaultTextAppearance)
        score.setTextAppearanceCompat(defaultTextAppearance)
        points.setTextAppearanceCompat(defaultTextAppearance)
        draw.setTextAppearanceCompat(defaultTextAppearance)
    }

    /**
     * Maps the eight column views in order to ids `statistics_column_1` through
     * `statistics_column_8`.
     */
    inner class SportStandingsHolder : KotlinHolder() {
        val rank by bindView<TextView>(R.id.statistics_column_1)
        val name by bindView<TextView>(R.id.statistics_column_2)
        val matches by bindView<TextView>(R.id.statistics_column_3)
        val wins by bindView<TextView>(R.id.statistics_column_4)
        val draw by bindView<TextView>(R.id.statistics_column_5)
        val loss by bindView<TextView>(R.id.statistics_column_6)
        val score by bindView<TextView>(R.id.statistics_column_7)
        val points by bindView<TextView>(R.id.statistics_column_8)
    }

    companion object {
        /**
         * Equals the number of column views the holder binds.
         */
        const val COLUMN_COUNT = 8
    }
}
