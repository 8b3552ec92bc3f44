/*
 * Fills one row of an eight-column standings table, adding draw and score columns to the
 * six-column layout, as either translated header titles or values from a ScoreStandingsRow. The
 * caller sets row, then Epoxy calls bind, which writes the text, applies the text appearance, and
 * then sets the rank circle and the focus background on header and body rows alike. A recycled
 * holder keeps state from its previous model, so every bind rewrites all the cells and
 * backgrounds.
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
import app.util.toColorRes

/**
 * Base adapter for data displayed in tables with 8 columns.
 *
 * @param tm instance of TranslationsRepository used for getting translated text
 * @param header indicates if this ViewHolder will serve as header
 */
abstract class ExtendedRankAdapter(
    val tm: TranslationsRepository,
    val header: Boolean
) : EpoxyModelWithHolder<ExtendedRankAdapter.ExtendedRankHolder>() {

    var row: ScoreStandingsRow? = null

    class ExtendedRankHolder : KotlinHolder() {
        val rank by bindView<TextView>(R.id.statistics_column_1)
        val name by bindView<TextView>(R.id.statistics_column_2)
        val matches by bindView<TextView>(R.id.statistics_column_3)
        val wins by bindView<TextView>(R.id.statistics_column_4)
        val draw by bindView<TextView>(R.id.statistics_column_5)
        val loss by bindView<TextView>(R.id.statistics_column_6)
        val score by bindView<TextView>(R.id.statistics_column_7)
        val points by bindView<TextView>(R.id.statistics_column_8)
    }

    override fun bind(holder: ExtendedRankHolder) {
        if (header) {
            holder.rank.text = tm.translate("stats.sport.rank")
            holder.name.text = tm.translate("stats.sport.players.team")
            holder.matches.text = tm.translate("stats.sport.matches")
            holder.score.text = tm.translate("stats.sport.score")
            holder.points.text = tm.translate("stats.sport.points")
            holder.wins.text = tm.translate("stats.sport.wins")
            holder.draw.text = tm.translate("stats.sport.draw")
            holder.loss.text = tm.translate("stats.sport.loss")
        } else {
            // The rank is printed with a trailing dot, so 7 shows as "7."; the name is looked up
            // with the live locale from the shared configuration.
            holder.rank.text = "${row?.rank}."
            holder.name.text = row?.name?.get(ConfigurationHolder.configuration?.liveLocale)
            holder.matches.text = row?.matches?.toString()
            holder.wins.text = row?.won?.toString()
            // The draw column shows the row's tie count.
            holder.draw.text = row?.tie?.toString()
            holder.loss.text = row?.lost?.toString()
            // The score is already text and is shown as given, unlike the numeric counts, which go
            // through toString.
            holder.score.text = row?.score
            holder.points.text = row?.points?.toString()
        }

        holder.applyStyles(header)
        // This runs after the branch for both paths, so a header whose row has a rank flag also
        // shows the tinted circle.
        holder.rank.applyRankBackground(row?.rankFlag)
        // The focus background is cleared when no row is set.
        TableRowHelper.instance.applyHeaderBackground(holder.view, row?.focus == true)
    }

    /**
     * Clearing the background when there is no flag removes a circle left by an earlier binding of
     * this recycled view; with a flag, a circle drawable is tinted with the flag's color.
     */
    fun TextView.applyRankBackground(rankFlag: RankFlag?) {
        if (rankFlag == null) {
            setBackgroundResource(0)
        } else {
            // mutate keeps the color filter on this copy, so circles from the same resource in
            // other rows keep their own tint.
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

    fun ExtendedRankHolder.applyStyles(header: Boolean) {
        val resId = if (header) R.style.StatisticsTableHeader else R.style.StatisticsTableRow
        // The rank cell alone takes the highlighted style when a rank flag exists; with no flag it
        // shares the header or row style, so a plain body row gets StatisticsTableRow on all eight
        // cells.
        val highlightedResId =
            if (row?.rankFlag == null) resId else R.style.StatisticsTableRowHighlighted

        rank.setTextAppearanceCompat(highlightedResId)
        name.setTextAppearanceCompat(resId)
        matches.setTextAppearanceCompat(resId)
        wins.setTextAppearanceCompat(resId)
        loss.setTextAppearanceCompat(resId)
        score.setTextAppearanceCompat(resId)
        points.setTextAppearanceCompat(resId)
        draw.setTextAppearanceCompat(resId)
    }
}
