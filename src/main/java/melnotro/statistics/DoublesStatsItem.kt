/*
 * Renders one row of a doubles tournament statistics list as an Epoxy model. The holder binds nine
 * views by id, and bind copies the item's two players, seed and win ratios into them. The surface
 * column shows the surface win ratio only when the row's `in` flag is true; otherwise it shows a
 * translated text chosen by gender. applyEnabledState runs last and dims the row when that flag is
 * false, so every bind fully resets a recycled holder.
 */
package melnotro.statistics

import android.widget.ImageView
import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.model.statistics.sport.enums.Gender
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import app.tournament.TournamentRow
import app.util.TableRowHelper
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class DoublesStatsItem(
    val tm: TranslationsRepository,
    val gender: Gender
) : EpoxyModelWithHolder<DoublesStatsItem.DoublesStatsHolder>() {

    inner class DoublesStatsHolder : KotlinHolder() {

        val rank: TextView by bindView(R.id.stats_rank)

        val rank2: TextView by bindView(R.id.stats_rank2)

        val flag: ImageView by bindView(R.id.stats_flag)

        val flag2: ImageView by bindView(R.id.stats_flag2)

        val name: TextView by bindView(R.id.stats_player)

        val name2: TextView by bindView(R.id.stats_player2)

        val seed: TextView by bindView(R.id.stats_seed)

        val season: TextView by bindView(R.id.stats_season)

        val surface: TextView by bindView(R.id.stats_surface)
    }

    /**
     * Must be assigned before Epoxy calls bind; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var item: TournamentRow

    override fun bind(holder: DoublesStatsHolder) {
        val playerA = item.playerA
        val playerB = item.playerB
        // A first-player rank of 0 is shown as a dash instead of "0."; for example, rank 3 shows
        // "3.".
        holder.rank.text = if (playerA?.rank == 0) {
            "\u2014"
        } else {
            "${playerA?.rank}."
        }
        holder.rank2.text = "${playerB?.rank}."
        holder.name.text = playerA?.name
        holder.name2.text = playerB?.name
        holder.seed.text = item.seed.toString()
        holder.season.text = item.winRatioSeason
        when (item.`in`) {
            true -> holder.surface.text = item.winRatioSurface
            // Gender.M picks the men's text, and every other Gender value falls through to the
            // women's key.
            false -> holder.surface.text = if (gender == Gender.M) {
                tm.translation("stats.tournament.double.out.men")
            } else {
                tm.translation("stats.tournament.double.out.women")
            }
        }
        holder.flag.setImageDrawable(
            ContextCompat.getDrawable(
                holder.view.context,
                TableRowHelper.instance.getFlagDrawableId(holder.view.context, playerA?.nation)
            )
        )
        holder.flag2.setImageDrawable(
            ContextCompat.getDrawable(
                holder.view.context,
                TableRowHelper.instance.getFlagDrawableId(holder.view.context, playerB?.nation)
            )
        )
        applyEnabledState(holder, item.`in`)
    }

    /**
     * Text cells toggle isEnabled, while both flag images use alpha 0.5 when disabled and 1 when
     * enabled, so a recycled holder is restored either way.
     */
    fun applyEnabledState(holder: DoublesStatsHolder, enabled: Boolean) {
        holder.rank.isEnabled = enabled
        holder.rank2.isEnabled = enabled
        holder.flag.alpha = if (enabled) 1f else .5f
        holder.flag2.alpha = if (enabled) 1f else .5f
        holder.name.isEnabled = enabled
        holder.name2.isEnabled = enabled
        holder.seed.isEnabled = enabled
        holder.season.isEnabled = enabled
        holder.surface.isEnabled = enabled
    }
}
