/*
 * Shows one tennis match in a list: the date, both player names, tournament details and, for
 * finished matches, the score, a result icon and a bold name for the winner. bind reads the
 * MatchInfo in item, which must be set before binding since it is lateinit, and checks whether it
 * is a MatchResultInfo. Names and tournament text are resolved with the configured live locale.
 * Because holders are reused, each path sets the score, icon and player styles again so nothing
 * from an earlier match stays visible.
 */
package melnotro.statistics

import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.model.statistics.sport.enums.MatchSideType
import cz.pelvalin.fortuna.model.statistics.sport.enums.ResultType
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.setTextAppearanceCompat
import cz.pelvalin.fortuna.widgets.StatisticsResultIcon
import melnotro.duel.MatchInfo
import melnotro.duel.MatchResultInfo
import app.cms.chat.ConfigurationHolder

abstract class TennisMatchItem : EpoxyModelWithHolder<TennisMatchItem.TennisMatchHolder>() {

    lateinit var item: MatchInfo

    override fun bind(holder: TennisMatchHolder) {

        holder.dayMonth.setText(item.dayMonth)
        holder.year.setText(item.year)
        holder.player1.setText(item.getHomeName(ConfigurationHolder.configuration?.liveLocale))
        holder.player2.setText(item.getAwayName(ConfigurationHolder.configuration?.liveLocale))
        holder.tournamentInfo.setText(item.getTournamentInfo(ConfigurationHolder.configuration?.liveLocale))

        val result = item as? MatchResultInfo
        if (result != null) {
            holder.score.setText(result.score)
            bindResultIcon(holder, result.preferredSideResult)
            // A null winner shows both names in the regular style. Any other side value leaves the
            // appearances from the previous bind in place.
            when (result.winner) {
                null -> styleNoWinner(holder)
                MatchSideType.HOME -> styleHomeWinner(holder)
                MatchSideType.AWAY -> styleAwayWinner(holder)
                else -> {}
            }
        } else {
            // Without a result, the score is cleared, the icon is hidden and both names are reset
            // to the regular style.
            holder.score.setText(null)
            bindResultIcon(holder, null)
            styleNoWinner(holder)
        }
    }

    /**
     * Each of the three style methods sets both names, so the pair never mixes styles from two
     * different binds.
     */
    fun styleNoWinner(holder: TennisMatchHolder) {
        holder.player1.setTextAppearanceCompat(R.style.PrematchPrimaryTextView)
        holder.player2.setTextAppearanceCompat(R.style.PrematchPrimaryTextView)
    }

    fun styleHomeWinner(holder: TennisMatchHolder) {
        holder.player1.setTextAppearanceCompat(R.style.PrematchPrimaryBoldTextView)
        holder.player2.setTextAppearanceCompat(R.style.PrematchPrimaryTextView)
    }

    fun styleAwayWinner(holder: TennisMatchHolder) {
        holder.player1.setTextAppearanceCompat(R.style.PrematchPrimaryTextView)
        holder.player2.setTextAppearanceCompat(R.style.PrematchPrimaryBoldTextView)
    }

    /**
     * A visible icon sits at the score's end, so the score is pushed in by 24dp converted to
     * pixels for the screen density, e.g. 48px at density 2. With no icon the margin drops back to
     * 0. The cast requires the score view to sit in a RelativeLayout.
     */
    fun bindResultIcon(holder: TennisMatchHolder, result: ResultType?) {
        if (result != null) {
            holder.resultIcon.type = result
            holder.resultIcon.visibility = View.VISIBLE
            (holder.score.layoutParams as RelativeLayout.LayoutParams).marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, holder.view.context.resources.displayMetrics).toInt()

        } else {
            holder.resultIcon.visibility = View.GONE
            (holder.score.layoutParams as RelativeLayout.LayoutParams).marginEnd = 0
        }
    }

    // #################################################################################################################
    // HOLDER
    // #################################################################################################################

    inner class TennisMatchHolder : KotlinHolder() {
        val dayMonth: TextView by bindView(R.id.stat_item_tennis_day_month)
        val year: TextView by bindView(R.id.stat_item_tennis_year)
        val player1: TextView by bindView(R.id.stat_item_tennis_text_player1)
        val tournamentInfo: TextView by bindView(R.id.stat_item_tennis_text_place_surface)
        val player2: TextView by bindView(R.id.stat_item_tennis_text_player2)
        val score: TextView by bindView(R.id.stat_item_tennis_text_score)
        val resultIcon: StatisticsResultIcon by bindView(R.id.stat_item_tennis_result)
    }
}
