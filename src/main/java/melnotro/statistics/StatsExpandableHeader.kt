/*
 * Epoxy model for a collapsible statistics section header. It builds the title from the header's
 * table type and sport, and shows the expand arrow, the optional favorite star and the competition
 * count. Taps on the row or the star are passed to the caller's callbacks with the flipped state
 * and the sport type. The model never changes `item` itself, so the callback owner must update the
 * header and rebind for the arrow or star to change. `item` must be assigned before `bind`.
 */
package melnotro.statistics

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cz.pelvalin.fortuna.adapters.holders.KotlinHolder
import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.model.statistics.view.TableType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.ro.R
import cz.pelvalin.fortuna.utils.setDrawableStart
import app.util.SportIcons
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.statistics.ExpandableHeader

/**
 * The display flags and callbacks are fixed for each model instance. Only `item` varies between
 * binds.
 */
abstract class StatsExpandableHeader(
    private val onExpand: (expandableHeader: ExpandableHeader, state: Boolean, type: StatsType) -> Unit,
    private val tm: TranslationsRepository,
    private val onFavoriteToggle: ((expandableHeader: ExpandableHeader, state: Boolean, type: StatsType) -> Unit)?,
    private val favoriteVisible: Boolean,
    private val statsType: StatsType,
    private val competitionVisible: Boolean,
    private val sportIconVisible: Boolean
) : EpoxyModelWithHolder<StatsExpandableHeader.HeaderHolder>() {
    /**
     * If this is still unset when `bind` runs, the first read throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var item: ExpandableHeader

    /**
     * Holds the title, arrow, favorite and count views, found by resource ID.
     */
    inner class HeaderHolder : KotlinHolder() {
        val title by bindView<TextView>(R.id.h1_textview)
        val arrowGroup by bindView<ImageView>(R.id.h1_imageview)
        val favorite by bindView<ImageView>(R.id.h1_favorite)
        val competitionItemsText by bindView<TextView>(R.id.h1_competitionitems_textview)
    }

    override fun bind(holder: HeaderHolder) {
        // An empty label or the literal "null" shows only the translated header
        holder.title.text = when (item.type) {
            // Untyped tables show the raw label without translating it.
            TableType.TABLE_NONE -> item.label
            // For example, label "Home" gives the translated scorers header, then " - Home".
            TableType.TABLE_SCORERS, TableType.SCORERS, TableType.SCORERS_AWAY, TableType.SCORERS_HOME ->
                if (item.label != "" && item.label != "null") tm.getTranslation("stats.header.scorers") + " - " + item.label else tm.getTranslation("stats.header.scorers")
            TableType.TABLE_GOALS, TableType.GOALS ->
                when (statsType) {
                    // In volleyball the label itself is the translation key, with no prefix or
                    // suffix.
                    StatsType.VOLLEYBALL -> tm.getTranslation(item.label)
                    else ->
                        if (item.label != "" && item.label != "null") tm.getTranslation("stats.header.goals") + " - " + item.label else tm.getTranslation("stats.header.goals")
                }
            TableType.TABLE_AVERAGE ->
                when (statsType) {
                    // Only basketball uses the label as a key for this table type. `AVERAGE` below
                    // also does this for handball.
                    StatsType.BASKETBALL -> tm.getTranslation(item.label)
                    else ->
                        if (item.label != "" && item.label != "null") tm.getTranslation("stats.header.average.score") + " - " + item.label else tm.getTranslation("stats.header.average.score")
                }
            TableType.AVERAGE ->
                when (statsType) {
                    StatsType.HANDBALL, StatsType.BASKETBALL -> tm.getTranslation(item.label)
                    else ->
                        if (item.label != "" && item.label != "null") tm.getTranslation("stats.header.average.score") + " - " + item.label else tm.getTranslation("stats.header.average.score")
                }
            TableType.TABLE_OVER_UNDER -> when (statsType) {
                StatsType.VOLLEYBALL -> tm.getTranslation(item.label)
                else ->
                    if (item.label != "" && item.label != "null") tm.getTranslation("stats.header.scorers") + " - " + item.label else tm.getTranslation("stats.header.scorers")
            }
            // Only hockey, floorball, football and futsal map to a named header key here.
            TableType.TABLE_PARTS -> {
                val table = when (statsType) {
                    StatsType.HOCKEY, StatsType.FLOORBALL -> "stats.header.thirds"
                    StatsType.FOOTBALL, StatsType.FUTSAL -> "stats.header.halftime"
                    else -> ""
                }
                if (item.label != "" && item.label != "null") tm.getTranslation(table) + " - " + item.label else tm.getTranslation(table)
            }
            TableType.TABLE_POINTS, TableType.POINTS -> {
                if (item.label != "" && item.label != "null") tm.getTranslation("stats.header.table") + " - " + item.label else tm.getTranslation("stats.header.table")
            }
            else -> tm.getTranslation(item.label)
        }

        if (sportIconVisible) holder.title.setDrawableStart(SportIcons.getIcon(item.sportIcon), 24)

        // The arrow shows the current state: up when expanded, down when collapsed.
        holder.arrowGroup.setImageResource(if (item.isExpanded) R.drawable.ic_up else R.drawable.ic_down)

        holder.favorite.visibility = if (favoriteVisible) View.VISIBLE else View.GONE
        holder.favorite.setImageResource(if (item.isFavorited) R.drawable.ic_favourite_on else R.drawable.ic_favourite_off)
        // Reports the opposite of the current favorite state. If `onFavoriteToggle` is null, the
        // tap does nothing.
        holder.favorite.setOnClickListener {
            onFavoriteToggle?.invoke(item, !item.isFavorited, statsType)
        }
        // The whole header view toggles expansion, passing the opposite of `isExpanded`.
        holder.view.setOnClickListener {
            onExpand(item, !item.isExpanded, statsType)
        }

        holder.competitionItemsText.visibility = if (competitionVisible) View.VISIBLE else View.GONE
        // Visibility depends only on the flag. A null count clears the text.
        holder.competitionItemsText.text = item.competitionItems?.let {
            "$it"
        } ?: ""
    }
}
