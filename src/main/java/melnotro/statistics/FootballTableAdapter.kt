/*
 * Renders one row of a football standings table as an Epoxy model: either a header row of
 * translated column titles or a data row filled from standing. bind writes the eight column texts
 * first. It then calls applyStyle to pick text appearances and setRankBackground to tint the rank
 * cell, and finally sets the row background from standing's focus. Epoxy reuses holders, so each
 * branch sets or clears every property it touches, and nothing carries over from an earlier row.
 */
package melnotro.statistics

import android.graphics.PorterDuff
import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.model.statistics.competition.table.RankFlag
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.setTextAppearanceCompat
import app.competition2.ScoreStandingsRow
import app.cms.chat.ConfigurationHolder
import androidx.core.content.ContextCompat
import app.util.TableRowHelper
import app.util.toColorRes

/**
 * header is fixed for each instance, so a model is a header row or a data row for its whole life;
 * tm supplies only the header captions.
 */
abstract class FootballTableAdapter(
    private val tm: TranslationsRepository,
    private val header: Boolean
) : com.airbnb.epoxy.EpoxyModelWithHolder<FootballTableAdapter.FootballTableHolder>() {

    /**
     * Read in both modes, so a header model with standing null gets no rank tint and no focus
     * background, while a header given a flagged standing would get both.
     */
    var standing: ScoreStandingsRow? = null

    override fun bind(holder: FootballTableHolder) {
        if (header) {
            holder.rank.text = tm.lookup("stats.sport.rank")
            holder.team.text = tm.lookup("stats.sport.players.team")
            holder.matches.text = tm.lookup("stats.sport.matches")
            holder.wins.text = tm.lookup("stats.sport.wins")
            holder.loss.text = tm.lookup("stats.sport.loss")
            holder.draw.text = tm.lookup("stats.sport.draw")
            holder.score.text = tm.lookup("stats.sport.score")
            holder.points.text = tm.lookup("stats.sport.points")
        } else {
            // A rank of 3 shows as "3.".
            holder.rank.text = "${standing?.rank}."
            // The team name is picked by the live locale from the shared configuration; if the
            // name map or the configuration is null, the cell gets null text.
            holder.team.text = standing?.name?.get(ConfigurationHolder.configuration?.liveLocale)
            holder.matches.text = standing?.matches?.toString()
            holder.wins.text = standing?.won?.toString()
            holder.draw.text = standing?.tie?.toString()
            holder.loss.text = standing?.lost?.toString()
            holder.score.text = standing?.score
            holder.points.text = standing?.points?.toString()
        }
        applyStyle(holder, header)
        // Runs after applyStyle, and both read standing's rankFlag, so the rank cell's text style
        // and its tinted circle always agree.
        setRankBackground(holder.rank, standing?.rankFlag)
        // The focus background is applied when focus is non-null and removed otherwise, so a
        // recycled view does not keep it.
        val focus = standing?.focus
        if (focus != null) {
            TableRowHelper.instance.applyHeaderBackground(holder.view, focus)
        } else {
            holder.view.setBackgroundResource(0)
        }
    }

    fun setRankBackground(rank: TextView, flag: RankFlag?) {
        if (flag == null) {
            rank.setBackgroundResource(0)
        } else {
            // mutate gives this view its own drawable state, so the color filter does not tint
            // other views that use the same circle drawable; the !! throws if the drawable cannot
            // be loaded.
            val background = ContextCompat.getDrawable(rank.context, R.drawable.ic_statistics_circle_blue)!!.mutate()
            background.setColorFilter(ContextCompat.getColor(rank.context, flag.toColorRes()), PorterDuff.Mode.SRC_ATOP)
            rank.background = background
        }
    }

    /**
     * Every column gets the header or row style, and only the rank column changes with the flag: a
     * flagged data row gets StatisticsTableRowHighlighted on rank and StatisticsTableRow on the
     * other seven columns.
     */
    fun applyStyle(holder: FootballTableHolder, header: Boolean) {
        val style = if (header) R.style.StatisticsTableHeader else R.style.StatisticsTableRow

        holder.rank.setTextAppearanceCompat(
            if (standing?.rankFlag == null) style else R.style.StatisticsTableRowHighlighted
        )
        holder.team.setTextAppearanceCompat(style)
        holder.matches.setTextAppearanceCompat(style)
        holder.wins.setTextAppearanceCompat(style)
        holder.loss.setTextAppearanceCompat(style)
        holder.score.setTextAppearanceCompat(style)
        holder.draw.setTextAppearanceCompat(style)
        holder.points.setTextAppearanceCompat(style)
    }

    /**
     * Views are bound by id in table order, columns 1 to 8; draw is column 5, before loss in
     * column 6, even though bind assigns loss first.
     */
    inner class FootballTableHolder : KotlinHolder() {

        val rank: TextView by bindView(R.id.statistics_column_1)
        val team: TextView by bindView(R.id.statistics_column_2)
        val matches: TextView by bindView(R.id.statistics_column_3)
        val wins: TextView by bindView(R.id.statistics_column_4)
        val draw: TextView by bindView(R.id.statistics_column_5)
        val loss: TextView by bindView(R.id.statistics_column_6)
        val score: TextView by bindView(R.id.statistics_column_7)
        val points: TextView by bindView(R.id.statistics_column_8)
    }
}
