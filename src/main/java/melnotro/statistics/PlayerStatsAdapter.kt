/*
 * Binds one row of a three-column player table (player, team, goals), or its translated header row
 * when header is true. Data rows read everything from the nullable player; the team name comes
 * from its locale-keyed map using the configured liveLocale. After the text is set, applyStyle
 * switches the text appearance between header and row styles.
 */
package melnotro.statistics

import android.widget.TextView
import app.cms.chat.ConfigurationHolder
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.setTextAppearanceCompat
import melnotro.stats.PlayerStats
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class PlayerStatsAdapter(
    private val tm: TranslationsRepository,
    val header: Boolean
) : EpoxyModelWithHolder<PlayerStatsAdapter.PlayerHolder>() {

    var player: PlayerStats? = null

    override fun bind(holder: PlayerHolder) {
        if (header) {
            holder.playerName.text = tm.lookup("stats.sport.players.player")
            holder.team.text = tm.lookup("stats.sport.players.team")
            holder.goals.text = tm.lookup("stats.sport.players.goals")

        } else {
            // With no player, each column is set to null text; a missing locale entry does the
            // same to the team column.
            holder.playerName.text = player?.playerName
            holder.team.text = player?.teamName?.get(ConfigurationHolder.configuration?.liveLocale)

            holder.goals.text = player?.goals?.toString()
        }

        applyStyle(holder, header)
    }

    /**
     * Unlike the goalscorer rows, no column is made bold here.
     */
    fun applyStyle(holder: PlayerHolder, header: Boolean) {
        val style = if(header) R.style.StatisticsTableHeader else R.style.StatisticsTableRow

        holder.playerName.setTextAppearanceCompat(style)
        holder.team.setTextAppearanceCompat(style)
        holder.goals.setTextAppearanceCompat(style)
    }

    inner class PlayerHolder: KotlinHolder() {
        val playerName: TextView by bindView(R.id.statistics_column_1)
        val team: TextView by bindView(R.id.statistics_column_2)
        val goals: TextView by bindView(R.id.statistics_column_3)
    }
}
