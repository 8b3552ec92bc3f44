/*
 * Fills one row of a seven-column team standings table, either as a header of translated labels or
 * as a data row from `standing` with rank, team, matches, wins, ties, losses and points. After the
 * texts are written, `applyRowStyle` sets the text appearances, `applyRankBackground` tints the
 * rank cell by its flag, and `TableRowHelper` colours the row when the standing is focused. The
 * layout is fixed, with no overtime columns or rating, and points sit in column 7.
 */
package melnotro.statistics

import android.graphics.PorterDuff
import android.widget.TextView
import app.cms.chat.ConfigurationHolder
import app.competition2.ScoreStandingsRow
import app.util.TableRowHelper
import app.util.toColorRes
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.model.statistics.competition.table.RankFlag
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.setTextAppearanceCompat
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class TeamStandingsItem(
    private val translations: TranslationsRepository,
    private val header: Boolean
) : EpoxyModelWithHolder<TeamStandingsItem.TeamStandingsHolder>() {

    /**
     * Read in header mode too, because the rank flag and focus decide the rank style, the rank
     * tint and the row background for every row.
     */
    var standing: ScoreStandingsRow? = null

    override fun bind(holder: TeamStandingsHolder): Unit = with(holder) {
        if (header) {
            holder.rank.text = translations.getTranslation("stats.sport.rank")
            holder.name.text = translations.getTranslation("stats.sport.players.team")
            holder.matches.text = translations.getTranslation("stats.sport.matches")
            holder.points.text = translations.getTranslation("stats.sport.points")

            holder.wins.text = translations.getTranslation("stats.sport.wins")
            holder.draw.text = translations.getTranslation("stats.sport.draw")
            holder.loss.text = translations.getTranslation("stats.sport.loss")

        } else {
            // Rank 5 shows "5.". The team name is picked using the live locale from
            // `ConfigurationHolder`.
            holder.rank.text = "${standing?.rank}."
            holder.name.text = standing?.name?.get(ConfigurationHolder.configuration?.liveLocale)
            holder.matches.text = standing?.matches?.toString()
            holder.wins.text = standing?.won?.toString()

            holder.draw.text = standing?.tie?.toString()
            holder.loss.text = standing?.lost?.toString()
            // Only points are shown here, even when the row also carries a rating.
            holder.points.text = standing?.points?.toString()
        }

        // Runs on every bind in both modes, so a reused holder never keeps the previous row's
        // style, tint or focus background.
        applyRowStyle(holder, header)
        applyRankBackground(rank, standing?.rankFlag)
        TableRowHelper.instance.applyHeaderBackground(holder.view, standing?.focus == true)
    }

    /**
     * A null flag clears the background with resource 0. Otherwise the drawable is mutated before
     * tinting, so the colour filter applies only to this view's copy; the `!!` throws if the
     * drawable cannot be loaded.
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
     * Rank gets the highlighted style whenever a rank flag exists, including for header rows; the
     * other six columns get the header style or the row style.
     */
    private fun applyRowStyle(holder: TeamStandingsHolder, header: Boolean) = with(holder) {
        val defaultTextAppearance = if (header) R.style.StatisticsTableHeader else R.style.StatisticsTableRow
        rank.setTextAppearanceCompat(
            if (standing?.rankFlag == null) defaultTextAppearance else R.style.StatisticsTableRowHighlighted
        )
        name.setTextAppearanceCompat(defaultTextAppearance)
        matches.setTextAppearanceCompat(defaultTextAppearance)
        wins.setTextAppearanceCompat(defaultTextAppearance)
        loss.setTextAppearanceCompat(defaultTextAppearance)
        points.setTextAppearanceCompat(defaultTextAppearance)
        draw.setTextAppearanceCompat(defaultTextAppearance)
    }

    /**
     * Binds seven column views to ids `statistics_column_1` through `statistics_column_7`, with
     * points in the seventh.
     */
    inner class TeamStandingsHolder : KotlinHolder() {
        val rank by bindView<TextView>(R.id.statistics_column_1)
        val name by bindView<TextView>(R.id.statistics_column_2)
        val matches by bindView<TextView>(R.id.statistics_column_3)
        val wins by bindView<TextView>(R.id.statistics_column_4)
        val draw by bindView<TextView>(R.id.statistics_column_5)
        val loss by bindView<TextView>(R.id.statistics_column_6)
        val points by bindView<TextView>(R.id.statistics_column_7)
    }
}
