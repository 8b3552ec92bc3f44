/*
 * Epoxy model that shows a DuelRatio as three LabeledBarChart bars for home wins, away wins and
 * ties, hiding the tie bar when tie is null. bind gives home and away a shared scale and labels
 * looked up by the live locale. Bar values rise only when animated is true. item must be set
 * before bind.
 */
package melnotro.statistics

import androidx.core.view.isVisible
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.widgets.statistics.LabeledBarChart
import app.cms.chat.ConfigurationHolder
import melnotro.duel.DuelRatio

abstract class MatchChartAdapter(private val tm: TranslationsRepository) :
    com.airbnb.epoxy.EpoxyModelWithHolder<MatchChartAdapter.MatchChartHolder>() {

    lateinit var item: DuelRatio
    var animated = false

    override fun bind(holder: MatchChartHolder) {
        holder.tie.isVisible = item.tie != null
        val home = item.home
        val away = item.away
        val tie = item.tie
        // The scale is 10 only when home, away and tie are all present and zero. Otherwise it is
        // the largest count, with missing ones taken as 0; for example, home 3, tie 1 and away 5
        // give 5.
        val maxValue =
            if (home?.won == 0 && tie == 0 && away?.won == 0) 10
            else maxOf(home?.won ?: 0, tie ?: 0, away?.won ?: 0)

        with(maxValue) {
            holder.home.maxValue = this
            holder.away.maxValue = this
        }

        with(home?.getName(ConfigurationHolder.configuration?.liveLocale)) {
            holder.home.label = this
        }

        with(away?.getName(ConfigurationHolder.configuration?.liveLocale)) {
            holder.away.label = this
        }

        // The bars are reset to 0 on each bind, and outside the animated branch they stay at 0.
        holder.home.value = 0
        holder.away.value = 0
        if (animated) {
            if (tie != null) {
                holder.tie.maxValue = maxValue
                holder.tie.label = tm.translate("stats.label.chart.tie")
                holder.tie.value = 0
                holder.tie.animateValue(tie, item.canAnimate)
            }
            holder.home.animateValue(home?.won ?: 0, item.canAnimate)
            holder.away.animateValue(away?.won ?: 0, item.canAnimate)
            // This is cleared after the first animated bind, so later binds pass canAnimate as
            // false.
            item.canAnimate = false
        }
    }

    companion object

    inner class MatchChartHolder : KotlinHolder() {
        val home by bindView<LabeledBarChart>(R.id.home_wins)
        val away by bindView<LabeledBarChart>(R.id.away_wins)
        val tie by bindView<LabeledBarChart>(R.id.draws)
    }
}
