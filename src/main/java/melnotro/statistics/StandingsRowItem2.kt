/*
 * Binds one row of a standings table, either the translated header or a team's data from a
 * StreakStandingsRow. The header and hasDraws flags are fixed per model and choose both the texts
 * and the column layout. With draws, the columns are wins, draws, losses and streak. Without
 * draws, columns four to six hold overtime wins, overtime losses and regular losses. After the
 * texts, bind hides or shows the sixth column, applies the header or row text style and sets the
 * focus background.
 */
package melnotro.statistics

import android.view.View
import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.setTextAppearanceCompat
import app.cms.chat.ConfigurationHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.competition2.StreakStandingsRow
import app.util.TableRowHelper

abstract class StandingsRowItem2(
    private val translations: TranslationsRepository,
    private val header: Boolean,
    private val hasDraws: Boolean
) : EpoxyModelWithHolder<StandingsRowItem2.StandingsRowHolder>() {

    /**
     * Read only when header is false; a null row leaves null text in the numeric cells.
     */
    var standingsRow: StreakStandingsRow? = null

    override fun bind(holder: StandingsRowHolder) {
        if (header) {
            holder.rank.text = translations.translate("stats.sport.rank")
            holder.player.text = translations.translate("stats.sport.players.team")
            holder.wins.text = translations.translate("stats.sport.wins")
            if (hasDraws) {
                holder.draw.text = translations.translate("stats.sport.draw")
                holder.loss.text = translations.translate("stats.sport.loss")
                holder.series.text = translations.translate("stats.sport.streak")
            } else {
                // Without draws, the draw and loss columns are relabelled for overtime results,
                // and the sixth column carries plain losses.
                holder.draw.text = translations.translate("stats.sport.overtimewins")
                holder.loss.text = translations.translate("stats.sport.overtimeloss")
                holder.forOvertime.text = translations.translate("stats.sport.loss")
                holder.series.text = translations.translate("stats.sport.streak")
            }
        } else {
            holder.rank.text = "${standingsRow?.rank}."
            // The team name is chosen from the row's name by the configured live locale.
            holder.player.text = standingsRow?.name?.get(ConfigurationHolder.configuration?.liveLocale)
            holder.wins.text = standingsRow?.won?.toString()
            if (hasDraws) {
                holder.draw.text = standingsRow?.tie?.toString()
                holder.loss.text = standingsRow?.lost?.toString()
                holder.series.text = standingsRow?.streak
            } else {
                holder.draw.text = standingsRow?.wonOvertime?.toString()
                holder.loss.text = standingsRow?.lostOvertime?.toString()
                holder.forOvertime.text = standingsRow?.lost?.toString()
                holder.series.text = standingsRow?.streak
            }
        }

        // Set on every bind, not only in the branches above, so a view reused from the other
        // layout ends up with the right column count.
        holder.forOvertime.visibility = if (hasDraws) View.GONE else View.VISIBLE

        applyColumnStyle(holder, header)
        // With no row, the background is cleared.
        TableRowHelper.instance.applyHeaderBackground(holder.itemView, standingsRow?.focus == true)
    }

    /**
     * All seven columns share one style. It is set on each bind because the same views can serve
     * header rows and data rows in turn.
     */
    fun applyColumnStyle(holder: StandingsRowHolder, header: Boolean) {
        val styleId = if (header) R.style.StatisticsTableHeader else R.style.StatisticsTableRow
        with(holder) {
            rank.setTextAppearanceCompat(styleId)
            player.setTextAppearanceCompat(styleId)
            wins.setTextAppearanceCompat(styleId)
            draw.setTextAppearanceCompat(styleId)
            loss.setTextAppearanceCompat(styleId)
            forOvertime.setTextAppearanceCompat(styleId)
            series.setTextAppearanceCompat(styleId)
        }
    }

    inner class StandingsRowHolder : KotlinHolder() {
        val rank: TextView by bind(R.id.statistics_column_1)
        val player: TextView by bind(R.id.statistics_column_2)
        val wins: TextView by bind(R.id.statistics_column_3)
        val draw: TextView by bind(R.id.statistics_column_4)
        val loss: TextView by bind(R.id.statistics_column_5)
        val forOvertime: TextView by bind(R.id.statistics_column_6)
        val series: TextView by bind(R.id.statistics_column_7)
    }
}
