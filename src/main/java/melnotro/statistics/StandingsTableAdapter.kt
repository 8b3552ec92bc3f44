/*
 * Epoxy model for one row of a win/draw/loss standings table. The constructor's header flag
 * decides whether bind writes translated column titles or the item's rank, localized team name,
 * results and streak. Either way it then styles every cell as header or row and sets the row
 * background through TableRowHelper from the item's focus flag.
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

abstract class StandingsTableAdapter(
    val tm: TranslationsRepository,
    val header : Boolean
): EpoxyModelWithHolder<StandingsTableAdapter.StandingsHolder>() {
    /**
     * Holds the row data; header rows do not read it for their text.
     */
    var item: StreakStandingsRow? = null

    override fun bind(holder: StandingsHolder) {
        if (header) {
            holder.rank.text = tm.getTranslation("stats.sport.rank")
            holder.team.text = tm.getTranslation("stats.sport.players.team")
            holder.wins.text = tm.getTranslation("stats.sport.wins")
            holder.draw.text = tm.getTranslation("stats.sport.draw")
            holder.loss.text = tm.getTranslation("stats.sport.loss")
            holder.series.text = tm.getTranslation("stats.sport.streak")
        } else {
            // Appends a dot to the rank, so rank 3 shows as "3.".
            holder.rank.text = "${item?.rank}."
            // The team name is looked up by the live locale of the current configuration, so it
            // follows that setting at bind time.
            holder.team.text = item?.name?.get(ConfigurationHolder.getConfiguration()?.liveLocale)
            holder.wins.text = item?.won?.toString()
            holder.draw.text = item?.tie?.toString()
            holder.loss.text = item?.lost?.toString()
            holder.series.text = item?.streak
        }
        applyTableStyle(holder, header)
        // The focus flag of the item sets the background. Without an item, it is cleared.
        TableRowHelper.instance.applyHeaderBackground(holder.view, item?.focus == true)
    }

    /**
     * Reapplied on each bind because Epoxy reuses holders between header and data rows.
     */
    fun applyTableStyle(holder: StandingsHolder, isHeader: Boolean) {
        val styleId = if (isHeader) R.style.StatisticsTableHeader else R.style.StatisticsTableRow
        holder.rank.setTextAppearanceCompat(styleId)
        holder.team.setTextAppearanceCompat(styleId)
        holder.wins.setTextAppearanceCompat(styleId)
        holder.draw.setTextAppearanceCompat(styleId)
        holder.loss.setTextAppearanceCompat(styleId)
        holder.series.setTextAppearanceCompat(styleId)
    }

    inner class StandingsHolder : KotlinHolder() {
        val rank by bindView<TextView>(R.id.statistics_column_1)
        val team by bindView<TextView>(R.id.statistics_column_2)
        val wins by bindView<TextView>(R.id.statistics_column_3)
        val draw by bindView<TextView>(R.id.statistics_column_4)
        /**
         * Loss and streak sit in layout columns 6 and 7, and this holder binds no column 5.
         */
        val loss by bindView<TextView>(R.id.statistics_column_6)
        val series by bindView<TextView>(R.id.statistics_column_7)
    }

}
