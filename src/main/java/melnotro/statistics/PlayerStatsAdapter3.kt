/*
 * Epoxy model for one row of a five-column player statistics table, used either as the header or
 * as a data row depending on the constructor flag. bind fills the player, team, goals, assists and
 * points columns, taking translated titles in header mode and values from player otherwise. Then
 * applyRowStyle gives all five columns the text appearance for that row kind. The holder binds the
 * columns lazily to statistics_column_1 through statistics_column_5.
 */
package melnotro.statistics

import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.setTextAppearanceCompat
import app.cms.chat.ConfigurationHolder
import melnotro.playerstats.PlayerStatsItem
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class PlayerStatsAdapter3(
    val tm: TranslationsRepository,
    val header: Boolean
) : EpoxyModelWithHolder<PlayerStatsAdapter3.PlayerStatsHolder>() {

    /**
     * Read only for data rows; when it is null, every column gets null text and shows blank.
     */
    var player: PlayerStatsItem? = null

    override fun bind(holder: PlayerStatsHolder) {
        if (header) {
            holder.playerName.text = tm.getTranslation("stats.sport.players.player")
            holder.team.text = tm.getTranslation("stats.sport.players.team")
            holder.goals.text = tm.getTranslation("stats.sport.players.goals")
            holder.assists.text = tm.getTranslation("stats.sport.players.asist")
            holder.points.text = tm.getTranslation("stats.sport.points")
        } else {
            holder.playerName.text = player?.playerName
            // The team name is looked up with the configured live locale; if the configuration,
            // the name or the entry is null, the column stays blank.
            holder.team.text = player?.teamName?.get(ConfigurationHolder.configuration?.liveLocale)
            holder.goals.text = player?.goals?.toString()
            holder.assists.text = player?.assists?.toString()
            holder.points.text = player?.points?.toString()
        }

        // Styles are set again on each bind, so a reused view always takes the style of this row
        // kind.
        applyRowStyle(holder, header)
    }

    private fun applyRowStyle(holder: PlayerStatsHolder, header: Boolean) {
        // Header rows use StatisticsTableHeader and data rows StatisticsTableRow, the same style
        // for all five columns.
        val styleResId = if (header) R.style.StatisticsTableHeader else R.style.StatisticsTableRow
        holder.playerName.setTextAppearanceCompat(styleResId)
        holder.team.setTextAppearanceCompat(styleResId)
        holder.goals.setTextAppearanceCompat(styleResId)
        holder.assists.setTextAppearanceCompat(styleResId)
        holder.points.setTextAppearanceCompat(styleResId)
    }

    inner class PlayerStatsHolder : KotlinHolder() {

        val playerName: TextView by bind(R.id.statistics_column_1)

        val team: TextView by bind(R.id.statistics_column_2)

        val goals: TextView by bind(R.id.statistics_column_3)

        val assists: TextView by bind(R.id.statistics_column_4)

        val points: TextView by bind(R.id.statistics_column_5)
    }
}
