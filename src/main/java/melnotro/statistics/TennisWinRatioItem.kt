/*
 * Displays a tennis player's ladder position and win-loss record as two ring charts, one for the
 * season and one for a surface, with translated titles. bind reads the lateinit TeamMatches in
 * item and drives an intro animation through two flags. The item's canAnimate marks that the rings
 * have not animated yet, and this model's animate allows the animation to start now. Clearing
 * canAnimate after animating makes later rebinds skip the animation.
 */
package melnotro.statistics

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.model.statistics.sport.enums.SurfaceType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.widgets.statistics.RingChart
import app.team.TeamMatches

abstract class TennisWinRatioItem(val translations: TranslationsRepository) : EpoxyModelWithHolder<TennisWinRatioItem.TennisWinRatioHolder>() {
    lateinit var item: TeamMatches
    var animate = false

    override fun bind(holder: TennisWinRatioHolder) {

        // Rings start from zero when they are going to animate
        holder.ringSum.actualValue = if (item.canAnimate) 0 else holder.ringSum.actualValue
        // When canAnimate is false, both rings keep whatever value their holder already shows
        // instead of being reset.
        holder.ringSurface.actualValue = if (item.canAnimate) 0 else holder.ringSurface.actualValue


        // For example, a season winningPercentage of 65 gives "65%". While canAnimate is set the
        // label reads "0%", and it stays that way as long as animate is false.
        holder.ringSum.topLabel = if (item.canAnimate) "0%" else "${item.winRatio?.season?.winningPercentage}%"
        holder.ringSurface.topLabel = if (item.canAnimate) "0%" else "${item.winRatio?.surface?.winningPercentage}%"

        // Missing percentages animate to 0. The canAnimate value is passed to each chart before it
        // is cleared.
        if (animate) {
            holder.ringSum.animateToValue(item.winRatio?.season?.winningPercentage
                    ?: 0, item.canAnimate)
            holder.ringSurface.animateToValue(item.winRatio?.surface?.winningPercentage
                    ?: 0, item.canAnimate)
            item.canAnimate = false
        }

        holder.ringSum.bottomLabel = translations.getTranslation("stats.tennis.ring.wins")
        holder.ringSurface.bottomLabel = translations.getTranslation("stats.tennis.ring.wins")

        holder.reviewTitle.text = "${translations.getTranslation("stats.tennis.ladder.position")} ${item.rankTennis}"
        holder.reviewSubtitle.text = translations.getTranslation("stats.tennis.billance")
        holder.summaryTitle.text = translations.getTranslation("stats.tennis.total")
        // Records read as won - lost, so 12 wins and 4 losses give "12 - 4".
        holder.summaryScore.text = "${item.winRatio?.season?.won} - ${item.winRatio?.season?.lost}"
        holder.surfaceTitle.text = surfaceLabel(translations, item.winRatio?.surface?.surfaceType)
        holder.surfaceScore.text = "${item.winRatio?.surface?.won} - ${item.winRatio?.surface?.lost}"
    }

    /**
     * Returns the translated label for the given surface type.
     */
    fun surfaceLabel(repository: TranslationsRepository, surfaceType: SurfaceType?): String {
        // Hard, grass and carpet have their own keys. Any other surface, including null, falls
        // back to the unknown-surface key.
        return when (surfaceType) {
            SurfaceType.HARD -> repository.getTranslation("stats.header.surface.h")
            SurfaceType.GRASS -> repository.getTranslation("stats.header.surface.g")
            SurfaceType.CARPET -> repository.getTranslation("stats.header.surface.c")
            else -> repository.getTranslation("stats.header.surface.unknown")
        }
    }


    // #################################################################################################################
    // HOLDER
    // #################################################################################################################

    inner class TennisWinRatioHolder : KotlinHolder() {
        val ringSum: RingChart by bindView(R.id.ring_left)
        val ringSurface: RingChart by bindView(R.id.ring_right)
        val summaryTitle: TextView by bindView(R.id.summary_title)
        val summaryScore: TextView by bindView(R.id.summary_score)
        val surfaceTitle: TextView by bindView(R.id.surface_title)
        val surfaceScore: TextView by bindView(R.id.surface_score)
        val reviewTitle: TextView by bindView(R.id.ladder_position)
        val reviewSubtitle: TextView by bindView(R.id.review_subtitle)
    }
}
