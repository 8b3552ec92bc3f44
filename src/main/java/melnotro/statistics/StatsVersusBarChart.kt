/*
 * Epoxy model that compares home and away wins as two labeled bars and hides the third, draw bar.
 * Both bars share one maximum so their lengths are comparable. When `animate` is set, the item's
 * `canAnimate` flag is passed on and then cleared, so later binds of the same item pass false.
 */
package melnotro.statistics

import android.view.View
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.widgets.statistics.LabeledBarChart
import com.airbnb.epoxy.EpoxyModelWithHolder
import melnotro.tennis.DuelMatches.DuelRatio
import kotlin.math.max

abstract class StatsVersusBarChart : EpoxyModelWithHolder<StatsVersusBarChart.BarChartHolder>() {
    lateinit var item: DuelRatio

    /**
     * Chooses between the animated path and setting the bar values directly.
     */
    var animate: Boolean = false

    inner class BarChartHolder : KotlinHolder() {
        val home by bindView<LabeledBarChart>(R.id.home_wins)
        val away by bindView<LabeledBarChart>(R.id.away_wins)
        val tie by bindView<LabeledBarChart>(R.id.draws)
    }

    override fun bind(holder: BarChartHolder) {
        with(holder) {
            tie.visibility = View.GONE
            // For example, home 4 and away 7 give a max of 7. Both at 0 give `DEFAULT_SIZE`, 10.
            val max = if (item.home?.won == 0 && item.away?.won == 0) DEFAULT_SIZE else max(item.home?.won ?: 0, item.away?.won ?: 0)
            home.maxValue = max
            away.maxValue = max
            home.label = item.home?.name
            away.label = item.away?.name
            // Values are zeroed first, so each bind starts from a known value, even on a recycled
            // view.
            home.value = 0
            away.value = 0

            if (animate) {
                home.setValueAnimated(item.home?.won ?: 0, item.canAnimate)
                away.setValueAnimated(item.away?.won ?: 0, item.canAnimate)

                // Cleared after one bind, so the next bind of this item passes false.
                item.canAnimate = false
            } else {
                home.value = item.home?.won ?: 0
                away.value = item.away?.won ?: 0
            }
        }
    }

    companion object {
        // Bar scale used when neither side has any wins
        const val DEFAULT_SIZE = 10
    }
}
