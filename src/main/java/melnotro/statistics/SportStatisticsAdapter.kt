/*
 * Epoxy model for one row of an over/under statistics table, or for its header row when header is
 * true. bind first applies the header or row text style to all five columns. It then fills the
 * columns from translation keys, or from item's rank, its name looked up by the live locale, and
 * its over, under and average values.
 */
package melnotro.statistics

import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.setTextAppearanceCompat
import app.cms.chat.ConfigurationHolder
import melnotro.overunder.OverUnderRow

abstract class SportStatisticsAdapter(
    private val header: Boolean,
    private val tm: TranslationsRepository
) :
    com.airbnb.epoxy.EpoxyModelWithHolder<SportStatisticsAdapter.SportStatisticsHolder>() {

    var item: OverUnderRow? = null

    override fun bind(holder: SportStatisticsHolder) = with(holder) {
        applyColumnStyles(this, header)
        if (header) {
            rank.text = tm.translate("stats.sport.rank")
            team.text = tm.translate("stats.sport.players.team")
            over.text = tm.translate("stats.sport.goals.over")
            under.text = tm.translate("stats.sport.goals.under")
            avg.text = tm.translate("stats.sport.goals.average")
        } else {
            // With a null item the rank reads "null." because the template formats the null, and
            // the other columns get null text.
            rank.text = "${item?.rank}."
            team.text = item?.name?.get(ConfigurationHolder.configuration?.liveLocale)
            over.text = item?.over?.toString()
            under.text = item?.under?.toString()
            avg.text = item?.avg?.toString()
        }
    }

    /**
     * Header comes in as a parameter, so this can style a holder independently of the model's own
     * header field.
     */
    fun applyColumnStyles(holder: SportStatisticsHolder, header: Boolean) = holder.run {
        val style =
            if (header) R.style.StatisticsTableHeader else R.style.StatisticsTableRow
        rank.setTextAppearanceCompat(style)
        team.setTextAppearanceCompat(style)
        under.setTextAppearanceCompat(style)
        over.setTextAppearanceCompat(style)
        avg.setTextAppearanceCompat(style)
    }

    inner class SportStatisticsHolder : KotlinHolder() {
        val rank by bindView<TextView>(R.id.statistics_column_1)
        val team by bindView<TextView>(R.id.statistics_column_2)
        /**
         * Column 3 holds over and column 4 holds under, matching the header labels set in bind.
         */
        val over by bindView<TextView>(R.id.statistics_column_3)
        val under by bindView<TextView>(R.id.statistics_column_4)
        val avg by bindView<TextView>(R.id.statistics_column_5)
    }
}
