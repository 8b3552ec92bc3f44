/*
 * Fills one row of a six-column standings table through Epoxy, showing either translated column
 * titles or the values of a ScoreStandingsRow. The caller assigns row, then Epoxy calls bind,
 * which writes the text, restyles every cell, and sets the rank circle and the focus background. A
 * recycled holder keeps whatever its previous model left on it, so bind rewrites all of these on
 * every call.
 */
package melnotro.statistics

import android.graphics.PorterDuff
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.model.statistics.competition.table.RankFlag
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.setTextAppearanceCompat
import app.cms.chat.ConfigurationHolder
import app.competition2.ScoreStandingsRow
import app.util.TableRowHelper
import melnotro.util.toColorRes

/**
 * Base adapter for data displayed in tables with 6 columns.
 *
 * @param tm instance of TranslationsRepository used for getting translated text
 * @param header indicates if this ViewHolder will serve as header
 */
abstract class BaseRankAdapter(
    val tm: TranslationsRepository,
    val header: Boolean
) : EpoxyModelWithHolder<BaseRankAdapter.RankHolder>() {

    /**
     * Read on every bind, so it must be assigned before Epoxy binds the holder; the header path
     * reads only its rank flag and focus.
     */
    var row: ScoreStandingsRow? = null

    class RankHolder : KotlinHolder() {
        val rank by bindView<TextView>(R.id.statistics_column_1)
        val player by bindView<TextView>(R.id.statistics_column_2)
        val matches by bindView<TextView>(R.id.statistics_column_3)
        val wins by bindView<TextView>(R.id.statistics_column_4)
        val loss by bindView<TextView>(R.id.statistics_column_5)
        val points by bindView<TextView>(R.id.statistics_column_6)
    }

    override fun bind(holder: RankHolder) {
        // Header cells get titles by translation key, and body cells get the row's values; the
        // rank gets a trailing dot, so rank 3 shows as "3.".
        if (header) {
            holder.rank.text = tm.translate("stats.sport.rank")
            holder.player.text = tm.translate("stats.sport.players.team")
            holder.matches.text = tm.translate("stats.sport.matches")
            holder.points.text = tm.translate("stats.sport.points")
            holder.wins.text = tm.translate("stats.sport.wins")
            holder.loss.text = tm.translate("stats.sport.loss")

            holder.rank.applyRankBackground(row?.rankFlag)
        } else {
            holder.rank.text = "${row?.rank}."
            // The name is picked with the live locale from the shared configuration; a null row or
            // name leaves the cell with null text.
            holder.player.text = row?.name?.get(ConfigurationHolder.configuration?.liveLocale)
            holder.matches.text = row?.matches?.toString()
            holder.wins.text = row?.won?.toString()
            holder.loss.text = row?.lost?.toString()
            holder.points.text = row?.points?.toString()

            holder.rank.applyRankBackground(row?.rankFlag)
        }

        holder.applyStyles(header)
        // The focus background is cleared when no row is set.
        TableRowHelper.instance.applyHeaderBackground(holder.view, row?.focus == true)
    }

    /**
     * With no flag the background is removed, so a recycled view does not keep a circle from an
     * earlier binding; otherwise the circle is tinted with the flag's color.
     */
    fun TextView.applyRankBackground(rankFlag: RankFlag?) {
        if (rankFlag == null) {
            setBackgroundResource(0)
        } else {
            // mutate gives this view its own drawable state, so the color filter does not tint
            // circles loaded from the same resource in other rows.
            ContextCompat.getDrawable(context, R.drawable.ic_statistics_circle_blue)!!
                .mutate()
                .apply {
                    setColorFilter(
                        ContextCompat.getColor(
                            context,
                            rankFlag.toColorRes()
                        ), PorterDuff.Mode.SRC_ATOP
                    )
                }
                .let(this::setBackground)
        }
    }

    fun RankHolder.applyStyles(header: Boolean) {
        val resId = if (header) R.style.StatisticsTableHeader else R.style.StatisticsTableRow
        // Only the rank cell can switch to the highlighted style, and only when the row has a rank
        // flag; a body row with a flag gets StatisticsTableRowHighlighted on rank and
        // StatisticsTableRow on the other five cells.
        val highlightedResId =
            if (row?.rankFlag == null) resId else R.style.StatisticsTableRowHighlighted

        rank.setTextAppearanceCompat(highlightedResId)
        player.setTextAppearanceCompat(resId)
        matches.setTextAppearanceCompat(resId)
        wins.setTextAppearanceCompat(resId)
        loss.setTextAppearanceCompat(resId)
        points.setTextAppearanceCompat(resId)
    }
}
