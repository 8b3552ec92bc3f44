/*
 * Turns one volleyball match's statistics into an ordered list of display models: a head-to-head
 * section, one previous/next matches section per team entry, a league tables section and a sets
 * over/under section. buildModels runs the four section builders twice, first for sections whose
 * key is in favoritesStats and then for the rest, so favorited sections are listed first. Each
 * section adds a header model that carries the expand and favorite callbacks. Only when the
 * section's key is absent from collapsedStats does it add a filter row and content rows. Filter
 * choices come from getFilterSelection and fall back to index 0 when none is stored.
 */
package cz.pelvalin.fortuna.adapters.stats

import cz.pelvalin.fortuna.requestBuildOnChange
import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import melnotro.volleyball.VolleyballMatch
import cz.pelvalin.fortuna.model.statistics.view.TableType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import app.matchdetail.MatchDetailStatistics
import app.cms.chat.ConfigurationHolder
import melnotro.statistics.DivisionHolderModel
import melnotro.statistics.EmptyHolderModel
import melnotro.statistics.ExpandCollapseHeaderModel
import melnotro.statistics.GoalsRingHolderModel
import melnotro.statistics.LegendHolderModel
import melnotro.statistics.MutualMatchesHolderModel
import melnotro.statistics.StatisticsMatchHolderModel
import melnotro.statistics.StatsFilterHolderModel
import melnotro.statistics.VolleyballOverviewFormHolderModel
import melnotro.statistics.VolleyballOverviewHolderModel
import app.statistics.ExpandableHeader
import app.statistics.DorbeZoIndex
import app.statistics.StatisticsTableState
import app.util.TableRowHelper

/**
 * Controller whose three callbacks are passed unchanged into the header and filter models it
 * creates; tm supplies the translated headers and no-data messages and is also handed to most
 * models.
 */
class VolleyballMarketsController(
    private val onExpand: (ExpandableHeader, Boolean, StatsType) -> Unit,
    private val onFilterSelect: (String, Int) -> Unit,
    private val onFavorite: (ExpandableHeader, Boolean, StatsType) -> Unit,
    private val tm: TranslationsRepository
) : SportMarketsController() {

    /**
     * Statistics read by every build, starting as an empty VolleyballMatch with empty lists and an
     * empty map; assignments go through requestBuildOnChange.
     */
    override var data: MatchDetailStatistics<*> by
        requestBuildOnChange(MatchDetailStatistics(VolleyballMatch(), emptyList(), emptyList(), emptyMap()))

    /**
     * Emits the head-to-head section only in the pass whose isFavorites equals the section's
     * favorite state, so across the two passes it appears at most once. When duelMatches is null
     * the no-data row is added even while the header is collapsed; otherwise content rows appear
     * only while expanded.
     */
    private fun createDuels(isFavorites: Boolean, stats: MatchDetailStatistics<VolleyballMatch>) {
        // Favorite and collapsed state are looked up with the same DUEL key and a null sub-key, so
        // both are tracked per section type.
        val favorite = stats.favoritesStats.contains(TableRowHelper.buildTableTypeKey(TableType.DUEL, null))
        if (isFavorites == favorite) {
            val collapsed = stats.collapsedStats.contains(TableRowHelper.buildTableTypeKey(TableType.DUEL, null))
            val expandableHeader = ExpandableHeader(
                type = TableType.DUEL,
                isExpanded = !collapsed,
                label = tm.getTranslation("stats.header.duel"),
                isFavorited = favorite,
                null
            )
            val headerModel = ExpandCollapseHeaderModel(onExpand, tm, onFavorite, true, StatsType.VOLLEYBALL, false, false)
            // Header ids join the translated label and the type name, e.g. a label of Duels gives
            // Duels_DUEL, so a different translation yields a different id.
            headerModel.id(expandableHeader.label + "_" + expandableHeader.type.name)
            headerModel.header(expandableHeader)
            add(headerModel)
            if (stats.match?.duelMatches != null) {
                if (!collapsed) {
                    // The win-ratio row is optional: result rows are still added when winRatio is
                    // null.
                    val winRatio = stats.match.duelMatches.winRatio
                    if (winRatio != null) {
                        val mutualMatchesModel = MutualMatchesHolderModel(tm)
                        mutualMatchesModel.id(expandableHeader.type.name)
                        mutualMatchesModel.winRatio(winRatio)
                        mutualMatchesModel.selected(selected)
                        add(mutualMatchesModel)
                    }
                    // A null results list adds no rows and, unlike a null duelMatches, no no-data
                    // message.
                    stats.match.duelMatches.results?.forEach {
                        val matchModel = StatisticsMatchHolderModel()
                        matchModel.id(resultRowId(it))
                        matchModel.match(it)
                        add(matchModel)
                    }
                }
            } else {
                val emptyModel = EmptyHolderModel()
                emptyModel.id(expandableHeader.type.name + "EMPTY")
                emptyModel.message(tm.getTranslation("stats.duel.nodata"))
                add(emptyModel)
            }
        }
    }

    /**
     * Runs the four builders for one pass in a fixed order (duel, previous/next, tables,
     * over/under), which is the order the sections appear within that pass.
     */
    private fun createModels(isFavorites: Boolean) {
        // The cast is unchecked, so a data value holding another match type is not rejected at
        // this point.
        @Suppress("UNCHECKED_CAST")
        val stats = data as MatchDetailStatistics<VolleyballMatch>

        createDuels(isFavorites, stats)
        createPreviousNext(isFavorites, stats)
        createTables(isFavorites, stats)
        createOverUnder(isFavorites, stats)
    }

    private fun createOverUnder(isFavorites: Boolean, stats: MatchDetailStatistics<VolleyballMatch>) {
        // Without dorbeZo the section is left out entirely, header included, unlike the duel
        // section, which shows a no-data row.
        if (stats.match?.dorbeZo == null) return
        // Favorite and collapsed state for this section use the GOALS key.
        val favorite = stats.favoritesStats.contains(TableRowHelper.buildTableTypeKey(TableType.GOALS, null))
        if (isFavorites == favorite) {
            val collapsed = stats.collapsedStats.contains(TableRowHelper.buildTableTypeKey(TableType.GOALS, null))
            val expandableHeader = ExpandableHeader(
                type = TableType.GOALS,
                isExpanded = !collapsed,
                label = tm.getTranslation("stats.header.number.sets"),
                isFavorited = favorite,
                null
            )
            val headerModel = ExpandCollapseHeaderModel(onExpand, tm, onFavorite, true, StatsType.VOLLEYBALL, false, false)
            headerModel.id(expandableHeader.label + "_" + expandableHeader.type.name)
            headerModel.header(expandableHeader)
            add(headerModel)
            if (!collapsed) {
                // Filter options are the names of overUnderDataList entries in list order; a null
                // list gives no options, while the selection below still defaults to 0.
                val overUnderChartState = StatisticsTableState(
                    TableType.GOALS,
                    stats.match.dorbeZo.overUnderDataList?.map { it.name.toString() } ?: ArrayList()
                )
                // The stored choice is looked up by the header's groupName; null, meaning nothing
                // stored, selects the first option.
                val selectedIndex = getFilterSelection(overUnderChartState, expandableHeader.groupName)
                overUnderChartState.selection = selectedIndex ?: 0

                val filterModel = StatsFilterHolderModel(onFilterSelect, tm, expandableHeader.groupName)
                // The filter id combines type and group, e.g. GOALS_ followed by the groupName.
                filterModel.id("${overUnderChartState.type.name}_${expandableHeader.groupName}")
                filterModel.bindFilter(overUnderChartState)
                add(filterModel)

                val goalsRingModel = GoalsRingHolderModel(tm)
                goalsRingModel.id("${stats.match.dorbeZo.home?.getName()}${stats.match.dorbeZo.home?.getName()}OVER_UNDER")
                // The ring is bound to the selected index paired with the whole dorbeZo object, so
                // changing the filter rebinds it with a new index.
                goalsRingModel.bind(DorbeZoIndex(overUnderChartState.selection, stats.match.dorbeZo))
                goalsRingModel.enabled(selected)
                add(goalsRingModel)
            }
        }
    }

    /**
     * Builds one section per entry of previousNextTeamMatches: entry 0 is HOME and every later
     * entry is AWAY. Favorite and collapsed state are checked per entry, so the home section can
     * land in the favorites pass while the away one lands in the other. A null match or a null
     * list adds nothing.
     */
    private fun createPreviousNext(isFavorites: Boolean, stats: MatchDetailStatistics<VolleyballMatch>) {
        if (stats.match != null) {
            stats.match.previousNextTeamMatches?.forEachIndexed { index, teamMatch ->
                // The first entry belongs to the home team, the others to the away team
                val type = if (index == 0) TableType.HOME else TableType.AWAY
                // Any null along the preview, team or name chain gives null here, which orEmpty
                // below turns into an empty team name in the header.
                val name = if (index == 0) stats.match.preview?.home?.name?.get(ConfigurationHolder.configuration?.liveLocale)
                else stats.match.preview?.away?.name?.get(ConfigurationHolder.configuration?.liveLocale)
                val favorite = stats.favoritesStats.contains(TableRowHelper.buildTableTypeKey(type, null))
                if (isFavorites == favorite) {
                    val collapsed = stats.collapsedStats.contains(TableRowHelper.buildTableTypeKey(type, null))
                    val expandableHeader = ExpandableHeader(
                        type = type,
                        isExpanded = !collapsed,
                        label = tm.getFormattedTranslation("stats.header.matches", name.orEmpty()),
                        isFavorited = favorite,
                        null
                    )
                    val headerModel = ExpandCollapseHeaderModel(onExpand, tm, onFavorite, true, StatsType.VOLLEYBALL, false, false)
                    headerModel.id(expandableHeader.label + "_" + expandableHeader.type.name)
                    headerModel.header(expandableHeader)
                    add(headerModel)
                    if (!collapsed) {
                        // Two fixed options: index 0 lists previous matches, index 1 next matches.
                        val previousNextState = StatisticsTableState(
                            type,
                            listOf(
                                "stats.filter.before",
                                "stats.filter.after"
                            )
                        ).apply {
                            // Here the stored choice is keyed by the type name (HOME or AWAY)
                            // rather than groupName, and the filter model gets the same key, so
                            // each team keeps its own choice.
                            selection = getFilterSelection(this, expandableHeader.type.name) ?: 0
                        }
                        val filterModel = StatsFilterHolderModel(onFilterSelect, tm, expandableHeader.type.name)
                        filterModel.id(previousNextState.type.name)
                        filterModel.bindFilter(previousNextState)
                        add(filterModel)

                        // A selection other than 0 or 1 adds nothing below the filter.
                        when (previousNextState.selection) {
                            0 -> {
                                // A null or empty previous list gives a single no-data row, with
                                // an id such as HOME0EMPTY.
                                if (teamMatch.previous != null && teamMatch.previous.isNotEmpty()) {
                                    teamMatch.previous.forEach {
                                        val matchModel = StatisticsMatchHolderModel()
                                        matchModel.id(matchRowId(type.name, it))
                                        matchModel.match(it)
                                        add(matchModel)
                                    }
                                } else {
                                    val emptyModel = EmptyHolderModel()
                                    emptyModel.id(expandableHeader.type.name + "${previousNextState.selection}EMPTY")
                                    emptyModel.message(tm.getTranslation("stats.duel.nodata"))
                                    add(emptyModel)
                                }
                            }

                            // Same handling for next matches; the empty-row id then carries 1,
                            // e.g. AWAY1EMPTY.
                            1 -> {
                                if (teamMatch.next != null && teamMatch.next.isNotEmpty()) {
                                    teamMatch.next.forEach {
                                        val matchModel = StatisticsMatchHolderModel()
                                        matchModel.id(matchRowId(type.name, it))
                                        matchModel.match(it)
                                        add(matchModel)
                                    }
                                } else {
                                    val emptyModel = EmptyHolderModel()
                                    emptyModel.id(expandableHeader.type.name + "${previousNextState.selection}EMPTY")
                                    emptyModel.message(tm.getTranslation("stats.duel.nodata"))
                                    add(emptyModel)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns before adding any header when there is no match or the tables list is null or empty.
     */
    private fun createTables(isFavorites: Boolean, stats: MatchDetailStatistics<VolleyballMatch>) {
        if (stats.match == null || stats.match.tables.isNullOrEmpty()) return
        val favorite = stats.favoritesStats.contains(TableRowHelper.buildTableTypeKey(TableType.POINTS, null))
        if (isFavorites == favorite) {
            val collapsed = stats.collapsedStats.contains(TableRowHelper.buildTableTypeKey(TableType.POINTS, null))
            // The label is empty, so the header id becomes _POINTS.
            val expandableHeader = ExpandableHeader(
                type = TableType.POINTS,
                isExpanded = !collapsed,
                label = "",
                isFavorited = favorite,
                null
            )
            val headerModel = ExpandCollapseHeaderModel(onExpand, tm, onFavorite, true, StatsType.VOLLEYBALL, false, false)
            headerModel.id(expandableHeader.label + "_" + expandableHeader.type.name)
            headerModel.header(expandableHeader)
            add(headerModel)

            if (!collapsed) {
                // The four options select the branches below: 0 total, 1 home, 2 away, 3 form.
                val tableState = StatisticsTableState(
                    TableType.POINTS,
                    listOf(
                        "stats.filter.total",
                        "stats.filter.home",
                        "stats.filter.away",
                        "stats.filter.form"
                    )
                ).apply { selection = getFilterSelection(this, expandableHeader.groupName) ?: 0 }

                val filterModel = StatsFilterHolderModel(onFilterSelect, tm, expandableHeader.groupName)
                filterModel.id(tableState.type.name)
                filterModel.bindFilter(tableState)
                add(filterModel)

                // Each table repeats the column header and rows for the chosen view. A division
                // row with the table's name is inserted only when there are at least two tables.
                // Ids include the table name, with null treated as empty, so the same view in
                // different tables keeps distinct ids.
                stats.match.tables.forEach { table ->
                    if (stats.match.tables.size > 1) {
                        val divisionModel = DivisionHolderModel()
                        divisionModel.id(table.name.orEmpty())
                        divisionModel.bindDivision(table.name.orEmpty())
                        add(divisionModel)
                    }

                    when (tableState.selection) {
                        // The total view uses the overall rows and is the only view followed by
                        // legend rows.
                        0 -> {
                            val overviewHeaderModel = VolleyballOverviewHolderModel(tm, true)
                            overviewHeaderModel.id(expandableHeader.type.name + "OVERVIEW_ROW" + table.name.orEmpty())
                            overviewHeaderModel.row(null)
                            add(overviewHeaderModel)
                            table.overall?.rows?.forEach {
                                val rowModel = VolleyballOverviewHolderModel(tm, false)
                                rowModel.id(tableRowId(expandableHeader.type.name, it.name))
                                rowModel.row(it)
                                add(rowModel)
                            }

                            // One legend row per flag returned by collectRankFlags for the overall
                            // rows; a null result adds no legend.
                            table.overall?.rows?.let { tableRows ->
                                TableRowHelper.collectRankFlags(tableRows)?.forEach {
                                    val legendModel = LegendHolderModel(tm)
                                    legendModel.id(it.name + table.name.orEmpty())
                                    legendModel.flag(it)
                                    add(legendModel)
                                }
                            }
                        }

                        // The home and away views reuse the overview header and row models with
                        // the table's home or away rows.
                        1 -> {
                            val overviewHeaderModel = VolleyballOverviewHolderModel(tm, true)
                            overviewHeaderModel.id(expandableHeader.type.name + "OVERVIEW_ROW" + table.name.orEmpty())
                            overviewHeaderModel.row(null)
                            add(overviewHeaderModel)
                            table.home?.rows?.forEach {
                                val rowModel = VolleyballOverviewHolderModel(tm, false)
                                rowModel.id(tableRowId(expandableHeader.type.name, it.name))
                                rowModel.row(it)
                                add(rowModel)
                            }
                        }

                        2 -> {
                            val overviewHeaderModel = VolleyballOverviewHolderModel(tm, true)
                            overviewHeaderModel.id(expandableHeader.type.name + "OVERVIEW_ROW" + table.name.orEmpty())
                            overviewHeaderModel.row(null)
                            add(overviewHeaderModel)
                            table.away?.rows?.forEach {
                                val rowModel = VolleyballOverviewHolderModel(tm, false)
                                rowModel.id(tableRowId(expandableHeader.type.name, it.name))
                                rowModel.row(it)
                                add(rowModel)
                            }
                        }

                        // The form view uses the separate form models and formRowId instead of
                        // tableRowId.
                        3 -> {
                            val formHeaderModel = VolleyballOverviewFormHolderModel(tm, true)
                            formHeaderModel.id(expandableHeader.type.name + "OVERVIEW_FORM_ROW" + table.name.orEmpty())
                            formHeaderModel.row(null)
                            add(formHeaderModel)
                            table.form?.rows?.forEach {
                                val formRowModel = VolleyballOverviewFormHolderModel(tm, false)
                                formRowModel.id(formRowId(expandableHeader.type.name, it.name))
                                formRowModel.row(it)
                                add(formRowModel)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Favorites pass first, then the rest; each section's favorite check matches exactly one pass,
     * so no section is added twice.
     */
    override fun buildModels() {
        createModels(true)
        createModels(false)
    }
}
