/*
 * Renders either the header or one data row of a competition standings table as an Epoxy model
 * with seven text columns. With header true, bind fills every column with translated titles and
 * ignores item. Otherwise it fills the columns from the nullable item, and missing values produce
 * null text. After the text, bind applies the header or row appearance, paints a tinted circle
 * behind the rank when the item carries a rank flag, and sets the focus highlight.
 */
package melnotro.statistics

import android.graphics.PorterDuff
import android.widget.TextView
import androidx.annotation.StyleRes
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.model.statistics.competition.table.RankFlag
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.setTextAppearanceCompat
import app.util.TableRowHelper
import melnotro.util.toColorRes
import app.competition2.ScoreStandingsRow
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.cms.chat.ConfigurationHolder

abstract class RankTableItem(
    val tm: TranslationsRepository,
    val header: Boolean
) : EpoxyModelWithHolder<RankTableItem.RankTableHolder>() {

    inner class RankTableHolder : KotlinHolder() {
        val rank: TextView by bindView(R.id.statistics_column_1)

        val name: TextView by bindView(R.id.statistics_column_2)

        val matches: TextView by bindView(R.id.statistics_column_3)

        val wins: TextView by bindView(R.id.statistics_column_4)

        val draw: TextView by bindView(R.id.statistics_column_5)

        val loss: TextView by bindView(R.id.statistics_column_6)

        val points: TextView by bindView(R.id.statistics_column_7)
    }

    /**
     * Stays null for header rows; data rows are expected to set it before bind.
     */
    var item: ScoreStandingsRow? = null

    override fun bind(holder: RankTableHolder) {
        if (header) {
            holder.rank.text = tm.translation("stats.sport.rank")
            holder.name.text = tm.translation("stats.sport.players.team")
            holder.matches.text = tm.translation("stats.sport.matches")
            holder.wins.text = tm.translation("stats.sport.wins")
            holder.draw.text = tm.translation("stats.sport.draw")
            holder.loss.text = tm.translation("stats.sport.loss")
            holder.points.text = tm.translation("stats.sport.score")
        } else {
            holder.rank.text = "${item?.rank}."
            // name is keyed by the live locale of the current configuration
            holder.name.text = item?.name?.get(ConfigurationHolder.configuration?.liveLocale)
            holder.matches.text = item?.matches?.toString()
            holder.wins.text = item?.won?.toString()
            holder.draw.text = item?.tie?.toString()
            holder.loss.text = item?.lost?.toString()
            holder.points.text = item?.score
        }
        // Styles are set on every bind, so a holder recycled between header and data rows loses
        // its previous appearance.
        applyRowStyle(holder, header)
        setRankFlagBackground(holder.rank, item?.rankFlag)
        // The focus highlight follows the row item; with no item (the header) it is cleared.
        TableRowHelper.instance.applyHeaderBackground(holder.view, item?.focus == true)
    }

    fun setRankFlagBackground(view: TextView, flag: RankFlag?) {
        if (flag == null) {
            // Resource id 0 clears any circle left from a previously bound flagged row.
            view.setBackgroundResource(0)
        } else {
            val back = ContextCompat.getDrawable(view.context, R.drawable.ic_statistics_circle_blue)
            // mutate gives this view its own drawable state, so the color filter does not tint
            // other users of the same circle resource; the !! throws if the drawable cannot be
            // loaded.
            val drawable = back!!.mutate()
            val color = ContextCompat.getColor(view.context, flag.toColorRes())
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            view.background = drawable
        }
    }

    fun applyRowStyle(holder: RankTableHolder, isHeader: Boolean) {
        @StyleRes
        val style =
            if (isHeader) R.style.StatisticsTableHeader else R.style.StatisticsTableRow
        // The rank cell switches to the highlighted style whenever the item has a rank flag, even
        // if isHeader is true; a header with no item gets the header style.
        holder.rank.setTextAppearanceCompat(if (item?.rankFlag == null) style else R.style.StatisticsTableRowHighlighted)
        holder.name.setTextAppearanceCompat(style)
        holder.matches.setTextAppearanceCompat(style)
        holder.wins.setTextAppearanceCompat(style)
        holder.loss.setTextAppearanceCompat(style)
        holder.points.setTextAppearanceCompat(style)
        holder.draw.setTextAppearanceCompat(style)
    }
}
