/*
 * Renders a tennis match summary as an Epoxy model: the date parts, both player names, the
 * tournament and surface label, the set score and the game detail. bind copies these from the
 * MatchResult, then shows or hides the result icon and adjusts the score's end margin to match.
 * Last, it sets the player name appearances according to the winner side. Because holders are
 * recycled, each bind rewrites every view, except when the winner falls into the no-op branch.
 */
package melnotro.statistics

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.model.statistics.sport.enums.MatchSideType
import cz.pelvalin.fortuna.model.statistics.sport.enums.ResultType
import cz.pelvalin.fortuna.model.statistics.sport.enums.SurfaceType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.setTextAppearanceCompat
import cz.pelvalin.fortuna.widgets.StatisticsResultIcon
import melnotro.tennis.MatchResult
import melnotro.util.dpToPx
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class TennisHeaderItem(
    val tm: TranslationsRepository,
) : EpoxyModelWithHolder<TennisHeaderItem.TennisHeaderHolder>() {

    inner class TennisHeaderHolder : KotlinHolder() {

        val dayMonth: TextView by bindView(R.id.stat_item_tennis_day_month)

        val year: TextView by bindView(R.id.stat_item_tennis_year)

        val player1: TextView by bindView(R.id.stat_item_tennis_text_player1)

        val tournamentInfo: TextView by bindView(R.id.stat_item_tennis_text_place_surface)

        val player2: TextView by bindView(R.id.stat_item_tennis_text_player2)

        val score: TextView by bindView(R.id.stat_item_tennis_text_score)

        val detailScore: TextView by bindView(R.id.stat_item_tennis_text_score_detail)

        val resultIcon: StatisticsResultIcon by bindView(R.id.stat_item_tennis_result)
    }

    /**
     * Must be assigned before bind; it is read without a null check.
     */
    lateinit var item: MatchResult

    override fun bind(holder: TennisHeaderHolder) {
        holder.dayMonth.text = item.dayMonth
        holder.year.text = item.year
        holder.player1.text = item.homeName
        holder.player2.text = item.awayName
        // As an expression, this when must cover every SurfaceType, so a new enum value needs a
        // translation key here; for example, GRASS with tournament info "X" gives "X - " followed
        // by the grass translation.
        val type = when (item.surfaceType) {
            SurfaceType.HARD -> tm.translation("stats.header.surface.h")
            SurfaceType.CARPET -> tm.translation("stats.header.surface.c")
            SurfaceType.GRASS -> tm.translation("stats.header.surface.g")
            SurfaceType.UNKNOWN -> tm.translation("stats.header.surface.unknown")
        }
        holder.tournamentInfo.text = "${item.tournamentInfo} - $type"
        holder.score.text = item.score?.sets
        bindResultFlag(holder, item.resultFlag)
        holder.detailScore.text = item.score?.gems
        // The winner gets the primary appearance and the other player gets the secondary one. With
        // no winner, both are primary, and any other side value keeps the appearances from the
        // previous bind.
        when (item.winner) {
            null -> styleUndecided(holder)
            MatchSideType.HOME -> styleHomeWinner(holder)
            MatchSideType.AWAY -> styleAwayWinner(holder)
            else -> {
                // do nothing
            }
        }
    }

    /**
     * The score's end margin is 24 dp while the icon is visible and 0 when the icon is gone; the
     * cast requires the score's layout params to be RelativeLayout ones.
     */
    fun bindResultFlag(holder: TennisHeaderHolder, type: ResultType?) {
        if (type != null) {
            holder.resultIcon.type = type
            holder.resultIcon.visibility = View.VISIBLE
            (holder.score.layoutParams as RelativeLayout.LayoutParams).marginEnd =
                holder.view.context.dpToPx(24)
        } else {
            holder.resultIcon.visibility = View.GONE
            (holder.score.layoutParams as RelativeLayout.LayoutParams).marginEnd = 0
        }
    }

    fun styleAwayWinner(holder: TennisHeaderHolder) {
        holder.player1.setTextAppearanceCompat(R.style.PrematchSecondaryTextView)
        holder.player2.setTextAppearanceCompat(R.style.PrematchPrimaryTextView)
    }

    fun styleHomeWinner(holder: TennisHeaderHolder) {
        holder.player1.setTextAppearanceCompat(R.style.PrematchPrimaryTextView)
        holder.player2.setTextAppearanceCompat(R.style.PrematchSecondaryTextView)
    }

    fun styleUndecided(holder: TennisHeaderHolder) {
        holder.player1.setTextAppearanceCompat(R.style.PrematchPrimaryTextView)
        holder.player2.setTextAppearanceCompat(R.style.PrematchPrimaryTextView)
    }
}
