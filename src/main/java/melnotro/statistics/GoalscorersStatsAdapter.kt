/*
 * Binds one row of a two-team goalscorer table, or that table's header row when the constructor
 * flag header is true. In the header, each goals column gets the translated goals label, and each
 * player column gets its team's name, chosen from a locale-keyed map by the configured liveLocale.
 * Data rows show player names and goal counts instead, with null values shown as empty text. bind
 * always calls applyStyle first, so header and data rows look different even when Epoxy reuses the
 * same views.
 */
package melnotro.statistics

import android.graphics.Typeface
import android.widget.TextView
import app.cms.chat.ConfigurationHolder
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.setTextAppearanceCompat
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class GoalscorersStatsAdapter(
    private val tm: TranslationsRepository,
    val header: Boolean
) : EpoxyModelWithHolder<GoalscorersStatsAdapter.GoalscorersHolder>() {

    var player1Name: String? = null
    var player2Name: String? = null
    var goals1: Int? = null
    var goals2: Int? = null
    /**
     * Keyed by locale string and read only in header mode; if the configuration or its locale is
     * null, or the key is absent, the lookup yields null.
     */
    var team1Names: Map<String, String>? = null
    var team2Names: Map<String, String>? = null

    /**
     * Both goal columns are made bold after the text appearance is applied, so the style's own
     * typeface settings cannot replace the bold.
     */
    fun applyStyle(holder: GoalscorersHolder, header: Boolean) {
        val style = if(header) R.style.StatisticsTableHeader else R.style.StatisticsTableRow

        holder.player1.setTextAppearanceCompat(style)
        holder.goals1.setTextAppearanceCompat(style)
        holder.goals1.setTypeface(holder.goals1.typeface, Typeface.BOLD)
        holder.player2.setTextAppearanceCompat(style)
        holder.goals2.setTextAppearanceCompat(style)
        holder.goals2.setTypeface(holder.goals2.typeface, Typeface.BOLD)
    }

    override fun bind(holder: GoalscorersHolder) {
        applyStyle(holder, header)

        // Both branches set all four views, so a recycled holder keeps no text from a row of the
        // other kind.
        if (header) {
            holder.goals1.text = tm.lookup("stats.sport.players.goals")
            holder.goals2.text = tm.lookup("stats.sport.players.goals")
            holder.player1.text = team1Names?.get(ConfigurationHolder.configuration?.liveLocale)
            holder.player2.text = team2Names?.get(ConfigurationHolder.configuration?.liveLocale)
        } else {
            // Null counts and names become empty strings rather than null text.
            holder.goals1.text = goals1?.toString() ?: ""
            holder.goals2.text = goals2?.toString() ?: ""
            holder.player1.text = player1Name ?: ""
            holder.player2.text = player2Name ?: ""
        }
    }

    inner class GoalscorersHolder: KotlinHolder() {
        val player1: TextView by bindView(R.id.item_prematch_statistics_players_player1)
        val goals1: TextView by bindView(R.id.item_prematch_statistics_players_goals1)
        val player2: TextView by bindView(R.id.item_prematch_statistics_players_player2)
        val goals2: TextView by bindView(R.id.item_prematch_statistics_players_goals2)
    }
}
