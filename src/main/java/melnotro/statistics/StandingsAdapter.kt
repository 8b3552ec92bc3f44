/*
 * Epoxy model for one row of a six-column standings table, or for its header row when header is
 * true. bind fills rank, name, wins, draws, losses and streak from translation keys or from item.
 * It then applies the header or row text style and finally sets the focus background on the whole
 * row view.
 */
package melnotro.statistics

import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.setTextAppearanceCompat
import app.cms.chat.ConfigurationHolder
import app.competition2.StreakStandingsRow
import app.util.TableRowHelper

abstract class StandingsAdapter(
    private val tm: TranslationsRepository,
    private val header: Boolean
) : com.airbnb.epoxy.EpoxyModelWithHolder<StandingsAdapter.StandingsHolder>() {

    var item: StreakStandingsRow? = null

    override fun bind(holder: StandingsHolder): Unit = with(holder) {
        if (header) {
            rank.text = tm.translate("stats.sport.rank")
            player.text = tm.translate("stats.sport.players.team")
            wins.text = tm.translate("stats.sport.wins")
            draw.text = tm.translate("stats.sport.draw")
            loss.text = tm.translate("stats.sport.loss")
            series.text = tm.translate("stats.sport.streak")
        } else {
            // With a null item the rank reads "null." and the count columns get null text.
            rank.text = "${item?.rank}."
            player.text = item?.name?.get(ConfigurationHolder.configuration?.liveLocale)
            wins.text = item?.won?.toString()
            draw.text = item?.tie?.toString()
            loss.text = item?.lost?.toString()
            // streak is assigned as is, unlike the numeric columns, which go through toString.
            series.text = item?.streak
        }
        // Styles are applied after the text here. A header row with a null item then passes focus
        // false, which clears its focus background.
        applyColumnStyles(this, header)
        // The focus background is applied when item has focus and cleared otherwise.
        TableRowHelper.applyHeaderBackground(holder.view, item?.focus == true)
    }

    fun applyColumnStyles(holder: StandingsHolder, header: Boolean) = holder.run {
        val style = if (header) R.style.StatisticsTableHeader else R.style.StatisticsTableRow
        rank.setTextAppearanceCompat(style)
        player.setTextAppearanceCompat(style)
        wins.setTextAppearanceCompat(style)
        draw.setTextAppearanceCompat(style)
        loss.setTextAppearanceCompat(style)
        series.setTextAppearanceCompat(style)
    }

    /**
     * Column ids 1 to 6 map to rank, player, wins, draws, losses and streak, in that order.
     */
    inner class StandingsHolder : KotlinHolder() {
        val rank by bindView<TextView>(R.id.statistics_column_1)
        val player by bindView<TextView>(R.id.statistics_column_2)
        val wins by bindView<TextView>(R.id.statistics_column_3)
        val draw by bindView<TextView>(R.id.statistics_column_4)
        val loss by bindView<TextView>(R.id.statistics_column_5)
        val series by bindView<TextView>(R.id.statistics_column_6)
    }
}
