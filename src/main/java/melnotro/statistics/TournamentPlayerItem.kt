/*
 * Binds one tournament player row with rank, flag, name, seed and two win ratios from a
 * TournamentRow. Whether the player is still in the tournament decides both the last column's text
 * and whether the row is dimmed.
 */
package melnotro.statistics

import android.widget.ImageView
import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.model.statistics.sport.enums.Gender
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.tournament.TournamentRow
import app.util.TableRowHelper

abstract class TournamentPlayerItem(private val translations: TranslationsRepository, private val gender: Gender): EpoxyModelWithHolder<TournamentPlayerItem.TournamentPlayerHolder>() {

    lateinit var item: TournamentRow

    override fun bind(holder: TournamentPlayerHolder) {
       // A rank of 0 is shown as an em dash; a missing playerA leaves the text null.
       holder.rank.text = if(item.playerA?.rank == 0) "\u2014" else item.playerA?.rank?.toString() //em dash
       holder.name.text = item.playerA?.name
       holder.seed.text = item.seed.toString()
       holder.season.text = item.winRatioSeason
        // A player who is out shows a translated out notice instead of the surface ratio. Gender.M
        // gets the men's text and any other gender gets the women's text.
        if(item.`in`)
            holder.surface.text = item.winRatioSurface
        else
            holder.surface.text = if (gender == Gender.M) translations.translate("stats.tournament.out.men") else translations.translate("stats.tournament.out.women")

        val context = holder.itemView.context
        // The flag drawable id is resolved from the player's nation through TableRowHelper.
        val flagId = TableRowHelper.instance.getFlagDrawableId(context, item.playerA?.nation)
        holder.flag.setImageDrawable(ContextCompat.getDrawable(context, flagId))

        applyAvailability(holder, item.`in`)
    }

    /**
     * Disabled texts take their disabled look and the flag drops to half opacity. Both states are
     * written, so a reused row is fully reset.
     */
    fun applyAvailability(holder: TournamentPlayerHolder, enabled: Boolean) {
        with(holder) {
            rank.isEnabled = enabled
            flag.alpha = if (enabled) 1.0f else 0.5f
            name.isEnabled = enabled
            seed.isEnabled = enabled
            season.isEnabled = enabled
            surface.isEnabled = enabled
        }
    }

    inner class TournamentPlayerHolder : KotlinHolder() {
        val rank: TextView by bind(R.id.stats_rank)
        val flag: ImageView by bind(R.id.stats_flag)
        val name: TextView by bind(R.id.stats_player)
        val seed: TextView by bind(R.id.stats_seed)
        val season: TextView by bind(R.id.stats_season)
        val surface: TextView by bind(R.id.stats_surface)
    }
}
