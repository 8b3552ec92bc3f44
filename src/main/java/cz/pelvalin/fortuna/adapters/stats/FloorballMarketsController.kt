/*
 * Builds the row models for a floorball match statistics screen from a
 * MatchDetailStatistics<DorbeZoMatch> snapshot held in data. Each build runs four section builders
 * (head-to-head duels, each team's previous and next matches, standings tables, and goals
 * over/under) twice: first for sections whose key is in collapsedStats, then for the rest. Those
 * sections therefore move to the top while keeping their fixed order. Every section begins with an
 * expand/collapse header that receives onExpand and onFavorite, and when its key is in
 * favoritesStats the body after the header is left out. Sections with choices add a filter row
 * that receives onFilterSelect; the selection from getFilterSelection, or a default when it
 * returns null, decides which rows follow.
 */
package cz.pelvalin.fortuna.adapters.stats

import cz.pelvalin.fortuna.requestBuildOnChange
import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.model.statistics.view.TableType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import melnotro.statistics.MutualMatchesHolderModel as MutualMatchesHolderModel_
import melnotro.statistics.StatisticsMatchHolderModel as StatisticsMatchHolderModel_
import melnotro.statistics.GoalsRingHolderModel as GoalsRingHolderModel_
import melnotro.statistics.StatsFilterHolderModel as StatsFilterHolderModel_
import melnotro.statistics.SportOverviewFormOvertimeHolderModel as SportOverviewFormOvertimeHolderModel_
import melnotro.statistics.DivisionHolderModel as DivisionHolderModel_
import melnotro.statistics.SportOverviewFormTieHolderModel as SportOverviewFormTieHolderModel_
import melnotro.statistics.EmptyHolderModel as EmptyHolderModel_
import melnotro.statistics.SportOverviewOvertimeHolderModel as SportOverviewOvertimeHolderModel_
import melnotro.statistics.LegendHolderModel as LegendHolderModel_
import melnotro.statistics.SportOverviewTieModel as SportOverviewTieModel_
import melnotro.statistics.ExpandCollapseHeaderModel as ExpandCollapseHeaderModel_
import app.matchdetail.MatchDetailStatistics
import app.util.TableRowHelper
import app.statistics.ExpandableHeader
import app.statistics.StatisticsTableState
import app.statistics.DorbeZoIndex
import melnotro.duel2.DorbeZoMatch

/**
 * Section builder for floorball statistics. The three callbacks and tm are only passed into the
 * header, filter and row models it creates, so user actions reach the caller through them, and
 * this controller never changes data itself.
 */
class FloorballMarketsController(
    private val onExpand: (ExpandableHeader, Boolean, StatsType) -> Unit,
    private val onFilterSelect: (filterName: String, selected: Int) -> Unit,
    private val onFavorite: (ExpandableHeader, Boolean, StatsType) -> Unit,
    private val tm: TranslationsRepository
) : SportMarketsController() {

    /**
     * Reads and writes of the snapshot go through requestBuildOnChange, which is given this
     * controller. The starting value wraps an empty DorbeZoMatch with empty collections. The
     * property is typed with a star projection, so createModels has to cast it back to the
     * DorbeZoMatch form.
     */
    override var data: MatchDetailStatistics<*> by requestBuildOnChange(
        controller = this,
        property = MatchDetailStatistics<DorbeZoMatch>(DorbeZoMatch(), emptyList(), emptyList(), emptyMap())
    )

    /**
     * Two passes fix the section order, and each pass keeps the order duel, previous/next, tables,
     * over/under. Example: if only the GOALS key is in collapsedStats, the list is GOALS first,
     * then DUEL, HOME, AWAY and POINTS.
     */
    override fun buildModels() {
        createModels(true)
        createModels(false)
    }

    /**
     * Each builder emits its section only when selected equals whether its key is in
     * collapsedStats. No section can appear in both passes.
     */
    private fun createModels(selected: Boolean) {
        // Generic type arguments are erased at runtime, so this cast checks only the
        // MatchDetailStatistics class and not the match type inside it.
        val statistics = data as MatchDetailStatistics<DorbeZoMatch>
        createDuels(selected, statistics)
        createPreviousNext(selected, statistics)
        createTables(selected, statistics)
        createOverUnder(selected, statistics)
    }

    /**
     * Builds the head-to-head section under the DUEL key with a null group. When match or
     * duelMatches is null, a no-data row replaces the body. That row is added even when the key is
     * in favoritesStats, unlike the win ratio and result rows.
     */
    private fun createDuels(
        selected: Boolean,
        statistics: MatchDetailStatistics<DorbeZoMatch>
    ) {
        val type = TableType.DUEL
        val typeOpened =
            statistics.collapsedStats.contains(TableRowHelper.buildTableTypeKey(type, null))
        // This is the pass test that every builder uses. The section is emitted in the pass whose
        // flag matches its collapsedStats membership.
        if (selected == typeOpened) {
            val favourite =
                statistics.favoritesStats.contains(TableRowHelper.buildTableTypeKey(type, null))
            // isExpanded is the inverse of favoritesStats membership, and isFavorited mirrors
            // collapsedStats membership. The body rows below are added only when isExpanded is
            // true.
            val header = ExpandableHeader(
                type = type,
                isExpanded = !favourite,
                label = tm.getTranslation("stats.header.duel"),
                isFavorited = typeOpened,
                groupName = null
            )
            // The header id joins the label and the type name. A translated label L gives L_DUEL,
            // and an empty label gives _DUEL.
            add(
                ExpandCollapseHeaderModel_(onExpand, tm, onFavorite, true, StatsType.FLOORBALL, false, false)
                    .id(header.label + "_" + header.type.name)
                    .item(header)
            )
            if (statistics.match?.duelMatches != null) {
                if (!favourite) {
                    if (statistics.match.duelMatches!!.winRatio != null) {
                        // Here this.selected is the controller's own member, not the selected pass
                        // flag, because a function parameter cannot be reached through this. The
                        // row id is just DUEL.
                        add(
                            MutualMatchesHolderModel_(tm).id(header.type.name)
                                .winRatio(statistics.match.duelMatches!!.winRatio!!)
                                .selected(this.selected)
                        )
                    }
                    // Adds one match row per duel result, with ids from the shared duelResultId
                    // helper. A null results list adds none, which leaves only the header and, if
                    // present, the win ratio.
                    statistics.match.duelMatches!!.results?.forEach {
                        add(
                            StatisticsMatchHolderModel_()
                                .id(SportMarketsController.duelResultId(it))
                                .item(it)
                        )
                    }
                }
            } else {
                // The id is the type name followed by EMPTY, which gives DUELEMPTY. The text comes
                // from the stats.duel.nodata translation.
                add(
                    EmptyHolderModel_()
                        .id(header.type.name + "EMPTY")
                        .item(tm.getTranslation("stats.duel.nodata"))
                )
            }
        }
    }

    /**
     * Adds one section per entry of previousNextTeamMatches. Index 0 becomes HOME and every later
     * index becomes AWAY. Each section has a before/after filter, and its selection picks the
     * previous or the next match list. A null match or list adds nothing.
     */
    private fun createPreviousNext(
        selected: Boolean,
        statistics: MatchDetailStatistics<DorbeZoMatch>
    ) {

        statistics.match?.previousNextTeamMatches?.forEachIndexed { index, previousNextTeamMatches ->
            val type = if (index == 0) TableType.HOME else TableType.AWAY
            val typeOpened =
                statistics.collapsedStats.contains(TableRowHelper.buildTableTypeKey(type, null))
            // The label is fetched before the pass check, so it is computed in both passes for
            // each team. A null name becomes an empty string inside the formatted header text.
            val teamName = getPreviousNextLabel(index, statistics.match)
            if (selected == typeOpened) {
                val favourite =
                    statistics.favoritesStats.contains(TableRowHelper.buildTableTypeKey(type, null))
                val header = ExpandableHeader(
                    type = type,
                    isExpanded = !favourite,
                    label = tm.formatTranslation("stats.header.matches", teamName ?: ""),
                    isFavorited = typeOpened,
                    groupName = null
                )
                add(
                    ExpandCollapseHeaderModel_(onExpand, tm, onFavorite, true, StatsType.FLOORBALL, false, false)
                        .id(header.label + "_" + header.type.name)
                        .item(header)
                )
                if (!favourite) {
                    // The filter has two options. Index 0 shows previous matches and index 1 shows
                    // next matches.
                    val filter = StatisticsTableState(type,
                        listOf(
                            "stats.filter.before",
                            "stats.filter.after"
                        )
                    )
                    // The selection is looked up under the type name (HOME or AWAY), so each team
                    // keeps its own choice, and the filter model gets the same name. A null lookup
                    // falls back to 0, the before tab.
                    filter.selection = getFilterSelection(filter, header.type.name) ?: 0
                    add(
                        StatsFilterHolderModel_(onFilterSelect, tm, header.type.name)
                            .id(filter.type.name)
                            .filter(filter)
                    )

                    // A selection other than 0 or 1 matches no branch, so only the header and the
                    // filter row are shown.
                    when (filter.selection) {
                        0 -> {
                            // An empty or null list gets a no-data row whose id is type name +
                            // selection + EMPTY, such as HOME0EMPTY or AWAY1EMPTY, so the two tabs
                            // never share an id.
                            if (previousNextTeamMatches.previous.isNullOrEmpty()) {
                                add(
                                    EmptyHolderModel_()
                                        .id(header.type.name + filter.selection + "EMPTY")
                                        .item(tm.getTranslation("stats.duel.nodata"))
                                )
                            } else {
                                previousNextTeamMatches.previous.forEach {
                                    add(
                                        StatisticsMatchHolderModel_()
                                            .id(SportMarketsController.teamMatchId(type.name, it))
                                            .item(it)
                                    )
                                }
                            }
                        }
                        1 -> {
                            if (previousNextTeamMatches.next.isNullOrEmpty()) {
                                add(
                                    EmptyHolderModel_()
                                        .id(header.type.name + filter.selection + "EMPTY")
                                        .item(tm.getTranslation("stats.duel.nodata"))
                                )
                            } else {
                                previousNextTeamMatches.next.forEach {
                                    add(
                                        StatisticsMatchHolderModel_()
                                            .id(SportMarketsController.teamMatchId(type.name, it))
                                            .item(it)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the standings section under POINTS with an empty label. With no match or no tables,
     * nothing is added, not even the header. The choice between tie-capable and overtime row
     * models is made once and used for every table.
     */
    private fun createTables(
        selected: Boolean,
        statistics: MatchDetailStatistics<DorbeZoMatch>
    ) {
        statistics.match?.let { match ->
            if (match.tables.isNullOrEmpty()) {
                return@let
            }
            val type = TableType.POINTS
            val typeOpened =
                statistics.collapsedStats.contains(TableRowHelper.buildTableTypeKey(type, null))
            if (selected == typeOpened) {
                val favourite =
                    statistics.favoritesStats.contains(TableRowHelper.buildTableTypeKey(type, null))
                val header = ExpandableHeader(
                    type = type,
                    isExpanded = !favourite,
                    label = "",
                    isFavorited = typeOpened,
                    groupName = null
                )
                add(
                    ExpandCollapseHeaderModel_(onExpand, tm, onFavorite, true, StatsType.FLOORBALL, false, false)
                        .id(header.label + "_" + header.type.name)
                        .item(header)
                )
                if (!favourite) {
                    // If the first table's overall rows are missing or empty, the section ends
                    // after its header. No filter or rows are added, even when later tables have
                    // rows.
                    if (match.tables?.getOrNull(0)?.overall?.rows.isNullOrEmpty()) {
                        return@let
                    }
                    // The flag comes from the first overall row of the first table. If that row
                    // has isTiePossible true, every table and tab uses the Tie models. A missing
                    // row or flag counts as false, which selects the overtime models.
                    val tiePossible = match.tables?.getOrNull(0)?.overall?.rows?.getOrNull(0)?.isTiePossible ?: false
                    // The four options map to selection indexes 0 total, 1 home, 2 away and 3
                    // form, which the when below relies on.
                    val filter = StatisticsTableState(type,
                        listOf(
                            "stats.filter.total",
                            "stats.filter.home",
                            "stats.filter.away",
                            "stats.filter.form"
                        )
                    )
                    // groupName is null for this header, so the lookup and the filter model both
                    // get null as their key. The fallback 0 is the total tab.
                    filter.selection = getFilterSelection(filter, header.groupName) ?: 0
                    add(
                        StatsFilterHolderModel_(onFilterSelect, tm, header.groupName)
                            .id(filter.type.name)
                            .filter(filter)
                    )

                    // Tables are drawn one after another. Each gets a division row above it only
                    // when there is more than one table, and a null table name gives an empty id
                    // and title.
                    match.tables?.forEach { table ->
                        if (match.tables!!.size > 1) {
                            add(
                                DivisionHolderModel_()
                                    .id(table.name ?: "")
                                    .divisionName(table.name ?: "")
                            )
                        }
                        // Each tab starts with a column header row, built with true and a null
                        // item, and then adds one row per team, built with false. The form tab
                        // uses OVERVIEW_FORM_ROW and formRowId, and the other tabs use
                        // OVERVIEW_ROW and standingsRowId.
                        when (filter.selection) {
                            0 -> {
                                if (tiePossible) {
                                    // The header row id is the type name, then OVERVIEW_ROW, then
                                    // the table name. A table named A gives POINTSOVERVIEW_ROWA,
                                    // so each division gets its own header row.
                                    add(
                                        SportOverviewTieModel_(tm, true)
                                            .id(header.type.name + "OVERVIEW_ROW" + (table.name ?: ""))
                                            .item(null)
                                    )
                                    table.overall?.rows?.forEach {
                                        add(
                                            SportOverviewTieModel_(tm, false)
                                                .id(SportMarketsController.standingsRowId(header.type.name, it.name))
                                                .item(it)
                                        )
                                    }
                                } else {
                                    add(
                                        SportOverviewOvertimeHolderModel_(tm, true)
                                            .id(header.type.name + "OVERVIEW_ROW" + (table.name ?: ""))
                                            .item(null)
                                    )
                                    table.overall?.rows?.forEach {
                                        add(
                                            SportOverviewOvertimeHolderModel_(tm, false)
                                                .id(SportMarketsController.standingsRowId(header.type.name, it.name))
                                                .item(it)
                                        )
                                    }
                                }
                                // The rank legend is shown with the total table only
                                table.overall?.rows?.let { rows ->
                                    TableRowHelper.collectRankFlags(rows)?.forEach {
                                        // Adds one legend row per flag returned by
                                        // collectRankFlags, and a null result adds none. The table
                                        // name in the id keeps the flags of different divisions
                                        // apart.
                                        add(
                                            LegendHolderModel_(tm)
                                                .id(it.name + (table.name ?: ""))
                                                .rankFlag(it)
                                        )
                                    }
                                }
                            }
                            // The home tab has the same layout as the total tab but draws from
                            // table.home rows and has no legend.
                            1 -> {
                                if (tiePossible) {
                                    add(
                                        SportOverviewTieModel_(tm, true)
                                            .id(header.type.name + "OVERVIEW_ROW" + (table.name ?: ""))
                                            .item(null)
                                    )
                                    table.home?.rows?.forEach {
                                        add(
                                            SportOverviewTieModel_(tm, false)
                                                .id(SportMarketsController.standingsRowId(header.type.name, it.name))
                                                .item(it)
                                        )
                                    }
                                } else {
                                    add(
                                        SportOverviewOvertimeHolderModel_(tm, true)
                                            .id(header.type.name + "OVERVIEW_ROW" + (table.name ?: ""))
                                            .item(null)
                                    )
                                    table.home?.rows?.forEach {
                                        add(
                                            SportOverviewOvertimeHolderModel_(tm, false)
                                                .id(SportMarketsController.standingsRowId(header.type.name, it.name))
                                                .item(it)
                                        )
                                    }
                                }
                            }
                            // The away tab has the same layout, drawing from table.away rows, with
                            // no legend.
                            2 -> {
                                if (tiePossible) {
                                    add(
                                        SportOverviewTieModel_(tm, true)
                                            .id(header.type.name + "OVERVIEW_ROW" + (table.name ?: ""))
                                            .item(null)
                                    )
                                    table.away?.rows?.forEach {
                                        add(
                                            SportOverviewTieModel_(tm, false)
                                                .id(SportMarketsController.standingsRowId(header.type.name, it.name))
                                                .item(it)
                                        )
                                    }
                                } else {
                                    add(
                                        SportOverviewOvertimeHolderModel_(tm, true)
                                            .id(header.type.name + "OVERVIEW_ROW" + (table.name ?: ""))
                                            .item(null)
                                    )
                                    table.away?.rows?.forEach {
                                        add(
                                            SportOverviewOvertimeHolderModel_(tm, false)
                                                .id(SportMarketsController.standingsRowId(header.type.name, it.name))
                                                .item(it)
                                        )
                                    }
                                }
                            }
                            // The form tab uses the form row models. Its header row id uses
                            // OVERVIEW_FORM_ROW, so it differs from the header ids of the other
                            // tabs.
                            3 -> {
                                if (tiePossible) {
                                    add(
                                        SportOverviewFormTieHolderModel_(tm, true)
                                            .id(header.type.name + "OVERVIEW_FORM_ROW" + (table.name ?: ""))
                                            .item(null)
                                    )
                                    table.form?.rows?.forEach {
                                        add(
                                            SportOverviewFormTieHolderModel_(tm, false)
                                                .id(SportMarketsController.formRowId(header.type.name, it.name))
                                                .item(it)
                                        )
                                    }
                                } else {
                                    add(
                                        SportOverviewFormOvertimeHolderModel_(tm, true)
                                            .id(header.type.name + "OVERVIEW_FORM_ROW" + (table.name ?: ""))
                                            .item(null)
                                    )
                                    table.form?.rows?.forEach {
                                        add(
                                            SportOverviewFormOvertimeHolderModel_(tm, false)
                                                .id(SportMarketsController.formRowId(header.type.name, it.name))
                                                .item(it)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the goals over/under section under GOALS with an empty label. It is skipped entirely
     * when match or dorbeZo is null. The filter's chosen index is passed on to the goals ring.
     */
    private fun createOverUnder(
        selected: Boolean,
        statistics: MatchDetailStatistics<DorbeZoMatch>
    ) {
        if (statistics.match == null || statistics.match?.dorbeZo == null) {
            return
        }
        val type = TableType.GOALS
        val typeOpened =
            statistics.collapsedStats.contains(TableRowHelper.buildTableTypeKey(type, null))
        if (selected == typeOpened) {
            val favourite =
                statistics.favoritesStats.contains(TableRowHelper.buildTableTypeKey(type, null))
            val header = ExpandableHeader(
                type = type,
                isExpanded = !favourite,
                label = "",
                isFavorited = typeOpened,
                groupName = null
            )
            add(
                ExpandCollapseHeaderModel_(onExpand, tm, onFavorite, true, StatsType.FLOORBALL, false, false)
                    .id(header.label + "_" + header.type.name)
                    .item(header)
            )

            if (!favourite) {
                // Each option is the name of an overUnderDataList entry, converted with toString.
                // A null list gives an empty option list.
                val filter = StatisticsTableState(
                    type,
                    statistics.match?.dorbeZo?.overUnderDataList?.mapTo(ArrayList()) {
                        it.name.toString()
                    } ?: ArrayList()
                )
                // When nothing is stored under groupName, the third option (index 2) is selected.
                // The same index is handed to DorbeZoIndex below, so the ring shows the
                // entry for the chosen tab.
                filter.selection = getFilterSelection(filter, header.groupName) ?: 2

                // groupName is null, and Kotlin string concatenation writes null as the text null,
                // so this id becomes GOALS_null.
                add(
                    StatsFilterHolderModel_(onFilterSelect, tm, header.groupName)
                        .id(filter.type.name + "_" + header.groupName)
                        .filter(filter)
                )

                // The id joins the dorbeZo home name twice with OVER_UNDER, and a null name
                // appears as the text null. enabled reads the controller's own selected member,
                // not the pass flag.
                add(
                    GoalsRingHolderModel_(tm)
                        .id(
                            "${statistics.match?.dorbeZo?.home?.getName()}" +
                                "${statistics.match?.dorbeZo?.home?.getName()}" +
                                "OVER_UNDER"
                        )
                        .options(
                            DorbeZoIndex(
                                filter.selection,
                                statistics.match.dorbeZo!!
                            )
                        )
                        .enabled(this.selected)
                )
            }
        }
    }

}
