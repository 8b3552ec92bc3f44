/*
 * Binds the translated column labels of a player ranking header with rank, player, seed, season
 * and surface columns. The player and seed labels depend on gender, and the surface label depends
 * on surfaceType. Both are lateinit and must be set before bind, or reading them throws. The rank
 * and season labels do not change.
 */
package melnotro.statistics

import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.model.statistics.sport.enums.Gender
import cz.pelvalin.fortuna.model.statistics.sport.enums.SurfaceType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class StatsHeaderAdapter(private val tm: TranslationsRepository) :
    EpoxyModelWithHolder<StatsHeaderAdapter.HeaderHolder>() {

    lateinit var gender: Gender
    lateinit var surfaceType: SurfaceType

    override fun bind(holder: HeaderHolder) {
        holder.rank.text = tm.lookup("stats.header.rank")
        // Only Gender.M selects the men keys; any other value selects the women keys.
        holder.name.text = tm.lookup(
            if (gender == Gender.M) {
                "stats.header.player.men"
            } else {
                "stats.header.player.women"
            }
        )

        holder.seed.text = tm.lookup(
            if (gender == Gender.M) {
                "stats.header.seed.men"
            } else {
                "stats.header.seed.women"
            }
        )

        holder.season.text = tm.lookup("stats.header.season")

        // This when is used as a value, so it must cover every SurfaceType; adding a case fails
        // compilation until a key is mapped here.
        holder.surface.text = tm.lookup(
            when (surfaceType) {
                SurfaceType.CARPET -> "stats.header.surface.c"
                SurfaceType.HARD -> "stats.header.surface.h"
                SurfaceType.GRASS -> "stats.header.surface.g"
                SurfaceType.UNKNOWN -> "stats.header.surface.unknown"
            }
        )
    }

    inner class HeaderHolder : KotlinHolder() {
        val rank: TextView by bindView(R.id.stats_rank)
        val name: TextView by bindView(R.id.stats_player)
        val seed: TextView by bindView(R.id.stats_seed)
        val season: TextView by bindView(R.id.stats_season)
        val surface: TextView by bindView(R.id.stats_surface)
    }
}
