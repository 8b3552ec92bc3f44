/*
 * Renders a header or data row of a seven-column sport standings table as an Epoxy model; unlike
 * the football table, it has no draw column. bind fills the texts from translations or from
 * standing, styles the cells, and tints the rank cell by rank flag. It then resets the row
 * background before applying any focus background. The holder remembers the row's layout
 * background lazily, and bind depends on reading that value before any background is assigned.
 */
package melnotro.statistics

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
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

abstract class SportTableAdapter(
    private val tm: TranslationsRepository,
    private val header: Boolean
) : com.airbnb.epoxy.EpoxyModelWithHolder<SportTableAdapter.SportTableHolder>() {

    /**
     * Used in both modes; in a header model with standing null, the rank cell background is
     * cleared and no focus background is applied.
     */
    var standing: ScoreStandingsRow? = null

    override fun bind(holder: SportTableHolder) {
        if (header) {
            holder.rank.text = tm.lookup("stats.sport.rank")
            holder.name.text = tm.lookup("stats.sport.players.team")
            holder.matches.text = tm.lookup("stats.sport.matches")
            holder.wins.text = tm.lookup("stats.sport.wins")
            holder.loss.text = tm.lookup("stats.sport.loss")
            holder.score.text = tm.lookup("stats.sport.score")
            holder.points.text = tm.lookup("stats.sport.points")
        } else {
            // A rank of 7 shows as "7.".
            holder.rank.text = "${standing?.rank}."
            holder.name.text = standing?.name?.get(ConfigurationHolder.configuration?.liveLocale)
            holder.matches.text = standing?.matches?.toString()
            holder.wins.text = standing?.won?.toString()
            holder.loss.text = standing?.lost?.toString()
            holder.score.text = standing?.score
            holder.points.text = standing?.points?.toString()
        }
        applyStyle(holder, header)
        setRankBackground(holder.rank, standing?.rankFlag)
        // The row's original background is restored first, and the focus background is applied
        // only when focus is non-null.
        holder.view.background = holder.defaultBackground
        standing?.focus?.let { TableRowHelper.instance.applyHeaderBackground(holder.view, it) }
    }

    fun setRankBackground(
        rank: TextView,
        flag: RankFlag?
    ) {
        if (flag == null) {
            rank.setBackgroundResource(0)
        } else {
            // Unlike the football row, a missing drawable leaves the rank background null rather
            // than throwing; mutate keeps the tint off shared copies of the circle.
            val background = ContextCompat.getDrawable(rank.context, R.drawable.ic_statistics_circle_blue)?.mutate()
            val color = ContextCompat.getColor(rank.context, flag.toColorRes())
            background?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            rank.background = background
        }
    }

    /**
     * Only rank switches to StatisticsTableRowHighlighted when a rank flag is present; the other
     * six columns take the header or row style.
     */
    fun applyStyle(holder: SportTableHolder, header: Boolean) {
        val style = if (header) R.style.StatisticsTableHeader else R.style.StatisticsTableRow

        holder.rank.setTextAppearanceCompat(
            if (standing?.rankFlag == null) style else R.style.StatisticsTableRowHighlighted
        )
        holder.name.setTextAppearanceCompat(style)
        holder.matches.setTextAppearanceCompat(style)
        holder.wins.setTextAppearanceCompat(style)
        holder.loss.setTextAppearanceCompat(style)
        holder.score.setTextAppearanceCompat(style)
        holder.points.setTextAppearanceCompat(style)
    }

    /**
     * Columns 5 to 7 hold loss, score and points, so from column 5 on, each id here is one lower
     * than the football layout's id for the same field.
     */
    inner class SportTableHolder : KotlinHolder() {

        val rank: TextView by bindView(R.id.statistics_column_1)
        val name: TextView by bindView(R.id.statistics_column_2)
        val matches: TextView by bindView(R.id.statistics_column_3)
        val wins: TextView by bindView(R.id.statistics_column_4)
        val loss: TextView by bindView(R.id.statistics_column_5)
        val score: TextView by bindView(R.id.statistics_column_6)
        val points: TextView by bindView(R.id.statistics_column_7)
        /**
         * Lazy, so it holds whatever background the view had on first access and keeps that
         * drawable for the holder's life.
         */
        val defaultBackground: Drawable? by lazy { view.background }
    }
}
