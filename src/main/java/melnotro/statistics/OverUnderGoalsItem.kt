/*
 * Binds one over/under goals statistic for a duel into a row with two ring charts, the team names
 * and the over/under counts. The DorbeZoIndex gives both the duel and the index into its
 * overUnderDataList. Rings are updated only when animateEnabled is true. The duel's canAnimate
 * flag makes the first animated bind start from zero.
 */
package melnotro.statistics

import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.widgets.statistics.RingChart
import app.statistics.DorbeZoIndex
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class OverUnderGoalsItem(private val translations: TranslationsRepository): EpoxyModelWithHolder<OverUnderGoalsItem.OverUnderGoalsHolder>() {

    /**
     * Must be set before bind runs, or the lateinit access throws.
     */
    lateinit var item: DorbeZoIndex
    var animateEnabled = false

    override fun bind(holder: OverUnderGoalsHolder) {
        holder.homeName.text = item.duel.home?.getName()
        holder.awayName.text = item.duel.away?.getName()

        // A null list or an index past its end makes getOrNull return null, so all four counts
        // fall back to 0.
        val homeUnder = item.duel.overUnderDataList?.getOrNull(item.index)?.homeUnder ?: 0
        val homeOver = item.duel.overUnderDataList?.getOrNull(item.index)?.homeOver ?: 0
        val awayUnder = item.duel.overUnderDataList?.getOrNull(item.index)?.awayUnder ?: 0
        val awayOver = item.duel.overUnderDataList?.getOrNull(item.index)?.awayOver ?: 0

        holder.homeRing.topLabel = item.duel.home?.avg?.toString()
        holder.awayRing.topLabel = item.duel.away?.avg?.toString()
        val average = translations.translate("stats.sport.goals.average")
        holder.homeRing.bottomLabel = average
        holder.awayRing.bottomLabel = average

        holder.homeOver.text = homeOver.toString()
        holder.homeUnder.text = homeUnder.toString()
        holder.awayOver.text = awayOver.toString()
        holder.awayUnder.text = awayUnder.toString()

        if(animateEnabled) {
            // The check keeps the divisor above zero. The ring value is the over share as a whole
            // percent: 3 over and 1 under give 300 / 4 = 75, and 2 over and 1 under give 200 / 3,
            // which truncates to 66.
            if (homeUnder > 0 || homeOver > 0) {
                // Resetting to 0 makes the ring animate up from empty; otherwise it moves on from
                // the value it already shows.
                holder.homeRing.actualValue = if (item.duel.canAnimate == true) 0 else holder.homeRing.actualValue
                holder.homeRing.updateValue(homeOver * 100 / (homeUnder + homeOver), true)
            }
            if (awayOver > 0 || awayUnder > 0) {
                holder.awayRing.actualValue = if (item.duel.canAnimate == true) 0 else holder.awayRing.actualValue
                holder.awayRing.updateValue(awayOver * 100 / (awayOver + awayUnder), true)
            }
            // Cleared after the first animated bind, so later binds of the same duel animate from
            // the current ring value instead of from 0.
            item.duel.canAnimate = false
        }

        holder.over.text = translations.translate("stats.sport.goals.over")
        holder.under.text = translations.translate("stats.sport.goals.under")
        holder.notice.text = translations.translate("stats.sport.goals.notice")
    }

    inner class OverUnderGoalsHolder : KotlinHolder() {
        val homeRing: RingChart by bind(R.id.ring_left)
        val awayRing: RingChart by bind(R.id.ring_right)
        val homeName: TextView by bind(R.id.team_left)
        val awayName: TextView by bind(R.id.team_right)
        val homeUnder: TextView by bind(R.id.under_left)
        val awayUnder: TextView by bind(R.id.under_right)
        val homeOver: TextView by bind(R.id.over_left)
        val awayOver: TextView by bind(R.id.over_right)
        val over: TextView by bind(R.id.over)
        val under: TextView by bind(R.id.under)
        val notice: TextView by bind(R.id.notice)
    }
}
