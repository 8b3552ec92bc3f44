/*
 * Renders one row of a five-column standings table as an Epoxy model, either as a header of
 * translated column titles or as a data row filled from a StreakStandingsRow. The header flag is
 * fixed at construction, while item is set afterwards and read on each bind. After the texts are
 * set, bind applies the header or row text style to all five columns. It then lets TableRowHelper
 * set the row background from the item's focus flag.
 */
package melnotro.statistics

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.setTextAppearanceCompat
import app.competition2.StreakStandingsRow
import app.util.TableRowHelper
import app.cms.chat.ConfigurationHolder

abstract class StandingsRowItem(val translations: TranslationsRepository, val header: Boolean) : EpoxyModelWithHolder<StandingsRowItem.StandingsRowHolder>() {

    var item: StreakStandingsRow? = null

    /**
     * Rank gets a trailing period, so rank 3 shows as "3.". The player name is picked from the
     * item's name by the configured live locale, and the streak text is shown as given.
     */
    override fun bind(holder: StandingsRowHolder) {
        if (header) {
            holder.rank.setText(translations.getTranslation("stats.sport.rank"))
            holder.player.setText(translations.getTranslation("stats.sport.players.team"))
            holder.wins.setText(translations.getTranslation("stats.sport.wins"))
            holder.loss.setText(translations.getTranslation("stats.sport.loss"))
            holder.series.setText(translations.getTranslation("stats.sport.streak"))
        } else {
            holder.rank.text = StringBuilder().append(item?.rank?.toString()).append(".").toString()
            holder.player.text = item?.name?.get(ConfigurationHolder.configuration?.liveLocale)
            holder.wins.text = item?.won?.toString()
            holder.loss.text = item?.lost?.toString()
            holder.series.text = item?.streak
        }
        // The style is set on every bind, not just once, because a holder can be reused between
        // header and data rows.
        applyRowStyle(holder, header)

        // Highlight rows
        TableRowHelper.instance.applyHeaderBackground(holder.view, item?.focus == true)
    }

    // Apply style for row
    fun applyRowStyle(holder: StandingsRowHolder, header: Boolean) {
        val rowStyle = if (header) R.style.StatisticsTableHeader else R.style.StatisticsTableRow
        holder.rank.setTextAppearanceCompat(rowStyle)
        holder.player.setTextAppearanceCompat(rowStyle)
        holder.wins.setTextAppearanceCompat(rowStyle)
        holder.loss.setTextAppearanceCompat(rowStyle)
        holder.series.setTextAppearanceCompat(rowStyle)
    }

    // #################################################################################################################
    // HOLDER
    // #################################################################################################################

    inner class StandingsRowHolder : KotlinHolder() {
        /**
         * The five columns map in order to rank, player, wins, losses and streak.
         */
        val rank: TextView by bindView(R.id.statistics_column_1)
        val player: TextView by bindView(R.id.statistics_column_2)
        val wins: TextView by bindView(R.id.statistics_column_3)
        val loss: TextView by bindView(R.id.statistics_column_4)
        val series: TextView by bindView(R.id.statistics_column_5)
    }
}
