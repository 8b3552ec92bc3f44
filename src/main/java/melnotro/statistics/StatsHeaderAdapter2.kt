/*
 * Epoxy model for a three-column header of rank, player and points, with every text taken from the
 * translation repository. Only the player title varies: gender picks the men's or the women's key.
 */
package melnotro.statistics

import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.model.statistics.sport.enums.Gender
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class StatsHeaderAdapter2(
    val tm: TranslationsRepository
) : EpoxyModelWithHolder<StatsHeaderAdapter2.StatsHeaderHolder>() {

    /**
     * Must be set before bind; any value other than Gender.M selects the women's title.
     */
    lateinit var gender: Gender

    override fun bind(holder: StatsHeaderHolder) {
        holder.rank.text = tm.getTranslation("stats.header.rank")
        holder.name.text =
            tm.getTranslation(if (gender == Gender.M) "stats.header.player.men" else "stats.header.player.women")
        holder.points.text = tm.getTranslation("stats.header.points")
    }

    inner class StatsHeaderHolder : KotlinHolder() {

        val rank: TextView by bind(R.id.stats_rank)

        val name: TextView by bind(R.id.stats_player)

        val points: TextView by bind(R.id.stats_points)
    }
}
