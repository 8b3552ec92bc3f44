/*
 * Epoxy model for one row of a four-column player table, either the header or one player's
 * figures. The header flag, fixed at construction, decides whether bind fills the cells with
 * translated column titles or with the item's name, goals, assists and points. Either way it then
 * applies the matching header or row text style to all four cells.
 */
package melnotro.statistics

import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.setTextAppearanceCompat
import melnotro.playerstats.PlayerPointsItem
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class PlayerStatsAdapter2(
    val tm: TranslationsRepository,
    val header: Boolean
): EpoxyModelWithHolder<PlayerStatsAdapter2.PlayerStatsHolder>() {
    /**
     * Only non-header rows read it; when it is null, each cell gets null text.
     */
    var item: PlayerPointsItem? = null

    override fun bind(holder: PlayerStatsHolder) {
        if (header) {
            holder.playerName.text = tm.getTranslation("stats.sport.players.player")
            holder.goals.text = tm.getTranslation("stats.sport.players.goals")
            holder.assists.text = tm.getTranslation("stats.sport.players.asist")
            holder.points.text = tm.getTranslation("stats.sport.points")
        } else {
            holder.playerName.text = item?.playerName
            holder.goals.text = item?.goals?.toString()
            holder.assists.text = item?.assists?.toString()
            holder.points.text = item?.points?.toString()
        }
        applyTableStyle(holder, header)
    }

    /**
     * Runs on every bind because Epoxy reuses holders, so a holder may still carry the other
     * style.
     */
    fun applyTableStyle(holder: PlayerStatsHolder, isHeader: Boolean) {
        val styleId = if (isHeader) R.style.StatisticsTableHeader else R.style.StatisticsTableRow
        holder.playerName.setTextAppearanceCompat(styleId)
        holder.goals.setTextAppearanceCompat(styleId)
        holder.assists.setTextAppearanceCompat(styleId)
        holder.points.setTextAppearanceCompat(styleId)
    }

    /**
     * The cells map in order onto layout columns 1 to 4.
     */
    inner class PlayerStatsHolder : KotlinHolder() {
        val playerName by bindView<TextView>(R.id.statistics_column_1)
        val goals by bindView<TextView>(R.id.statistics_column_2)
        val assists by bindView<TextView>(R.id.statistics_column_3)
        val points by bindView<TextView>(R.id.statistics_column_4)
    }

}
