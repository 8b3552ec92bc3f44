/*
 * Builds the list of statistics rows for a baseball match detail screen out of up to four kinds of
 * section: head-to-head duel, previous and next matches for each team, standings tables, and
 * over/under. buildModels calls createModels twice, first with favModels true and then false. Each
 * section builder returns early when the section's favorite flag differs from the current pass, so
 * favorite sections are listed first and every section is added in only one pass. Every section
 * adds a header row wired to onExpand and onFavorite. When its key is not in collapsedStats, it
 * also adds a filter row and the content rows for the filter's current selection.
 */
package cz.pelvalin.fortuna.adapters.stats

import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.model.statistics.view.TableType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.requestBuildOnChange
import melnotro.baseball.BaseballMatch
import app.matchdetail.MatchDetailStatistics
import melnotro.statistics.DivisionHolderModel
import melnotro.statistics.EmptyHolderModel
import melnotro.statistics.ExpandCollapseHeaderModel
import melnotro.statistics.GoalsRingHolderModel
import melnotro.statistics.LegendHolderModel
import melnotro.statistics.MutualMatchesHolderModel
import melnotro.statistics.SportOverviewFormOvertimeHolderModel
import melnotro.statistics.SportOverviewFormTieHolderModel
import melnotro.statistics.SportOverviewOvertimeHolderModel
import melnotro.statistics.SportOverviewTieModel
import melnotro.statistics.StatisticsMatchHolderModel
import melnotro.statistics.StatsFilterHolderModel
import app.statistics.ExpandableHeader
import app.statistics.DorbeZoIndex
import app.statistics.StatisticsTableState
import app.util.TableRowHelper

/**
 * The three callbacks are only handed to the header and filter models and are never called here;
 * tm supplies every label and the empty-state text.
 */
class BaseballMarketsController(
    private val onExpand: (ExpandableHeader, Boolean, StatsType) -> Unit,
    private val onFilterSelect: (String, Int) -> Unit,
    private val onFavorite: (ExpandableHeader, Boolean, StatsType) -> Unit,
    private val tm: TranslationsRepository
) : SportMarketsController() {

    /**
     * Delegated to requestBuildOnChange with this controller and an initial value built from an
     * empty BaseballMatch and empty lists and map.
     */
    override var data: MatchDetailStatistics<*> by requestBuildOnChange(
        this,
        MatchDetailStatistics(BaseballMatch(), emptyList(), emptyList(), emptyMap())
    )

    private fun createModels(favModels: Boolean) {
        // Generic types are erased at runtime, so this cast does not check the match type. A match
        // of another class would fail only where its members are later read as BaseballMatch.
        @Suppress("UNCHECKED_CAST")
        val baseballData = data as MatchDetailStatistics<BaseballMatch>

        // Within a pass the order is fixed as duel, previous/next, tables, then over/under, and
        // that order is the order of the rows on screen.
        createDuels(favModels, baseballData)
        createPreviousNext(favModels, baseballData)
        createTables(favModels, baseballData)
        createOverUnder(favModels, baseballData)
    }

    private fun createDuels(favModels: Boolean, data: MatchDetailStatistics<BaseballMatch>) {
        // The section key comes from TableRowHelper.buildTableTypeKey with the table type and
        // null. The same kind of key is checked against favoritesStats for the pass and against
        // collapsedStats for the expanded state.
        val duel =
            data.favoritesStats.contains(TableRowHelper.buildTableTypeKey(TableType.DUEL, null))
        // A favorite duel section (duel = true) goes on in the true pass and returns in the false
        // pass. A non-favorite one does the reverse.
        if (favModels != duel) return
        val match = data.match
        val collapsed =
            data.collapsedStats.contains(TableRowHelper.buildTableTypeKey(TableType.DUEL, null))

        // The arguments are the type, the expanded flag (the inverse of collapsed), the translated
        // label and the favorite flag.
        val expander = ExpandableHeader(
            TableType.DUEL,
            !collapsed,
            tm.getTranslation("stats.header.duel"),
            duel,
            null
        )

        // HEADER
        ExpandCollapseHeaderModel(onExpand, tm, onFavorite, true, StatsType.BASEBALL, false, false).apply {
            // The header id joins the label and the type name with an underscore, so a translated
            // label "Duel" gives "Duel_DUEL".
            id("${expander.label}_${expander.type.name}")
            item(expander)
        }.also { add(it) }

        // The empty placeholder depends only on duelMatches being null. The collapsed check
        // applies only to the branch that has data.
        if (match?.duelMatches != null)
        {
            if (!collapsed) {
                // simple data
                data.match?.duelMatches?.winRatio?.let { winRatio ->
                    MutualMatchesHolderModel(
                        tm
                    ).apply {
                        // The win-ratio row also takes the controller's selected value, so the row
                        // is drawn with the current selection state.
                        id(expander.type.name)
                        item(winRatio)
                        selected(this@BaseballMarketsController.selected)
                    }.also { add(it) }
                }
                // matches
                data.match?.duelMatches?.results?.forEach {
                    StatisticsMatchHolderModel().apply {
                        // Each past result becomes one match row, and resultId gives each one a
                        // distinct id.
                        id(resultId(it))
                        item(it)
                    }.also { add(it) }
                }
            }
        } else {
            // The id is the type name plus EMPTY, for example "DUELEMPTY".
            EmptyHolderModel().apply {
                id("${expander.type.name}EMPTY")
                item(tm.getTranslation("stats.duel.nodata"))
            }.also { add(it) }
        }

    }

    private fun createPreviousNext(
        favModels: Boolean,
        data: MatchDetailStatistics<BaseballMatch>
    ) {
        // With no match there are no previous/next, tables or over/under sections. The duel
        // builder instead uses safe calls.
        val match = data.match ?: return
        // load next and last matches
        match.previousNextTeamMatches?.forEachIndexed { index, teamMatch ->
            val type = if (index == 0) TableType.HOME else TableType.AWAY
            // The entry at index 0 is given TableType.HOME and every later index TableType.AWAY.
            // That type drives the favorite key, the collapsed key and every row id below.
            val matchesLabel = getPreviousNextLabel(index, match)
            val matchesPair = data.favoritesStats.contains(
                TableRowHelper.buildTableTypeKey(
                    type,
                    null
                )
            )

            // This leaves only the current team's lambda, so the loop goes on to the other team.
            // In the other builders a plain return ends the whole section.
            if (favModels != matchesPair) return@forEachIndexed

            val collapsed = data.collapsedStats.contains(TableRowHelper.buildTableTypeKey(type, null))

            // A null label is formatted as an empty string, so the header text is still built from
            // the stats.header.matches translation.
            val matchesHeader = ExpandableHeader(
                type,
                !collapsed,
                tm.formatTranslation("stats.header.matches", matchesLabel ?: ""),
                matchesPair,
                null
            )

            // header
            ExpandCollapseHeaderModel(
                onExpand,
                tm,
                onFavorite,
                true,
                StatsType.BASEBALL,
                false,
                false
            ).apply {
                id("${matchesHeader.label}_${matchesHeader.type.name}")
                item(matchesHeader)
            }.also { add(it) }

            if (!collapsed) {

                val matches = teamMatch
                // selection data
                val displays = listOf(
                    "stats.filter.before",
                    "stats.filter.after"
                )
                // The two display keys map to selection 0 (before, the previous matches) and 1
                // (after, the next matches).
                val matchesState = StatisticsTableState(type, displays)
                // FILTER
                matchesState.selection = getFilterSelection(matchesState, matchesHeader.type.name)
                    ?: 0
                // The group name given to the filter is the header type name, HOME or AWAY. This
                // is the same key used to read back the stored selection, so each team keeps its
                // own filter choice.
                StatsFilterHolderModel(
                    onFilterSelect,
                    tm,
                    matchesHeader.type.name
                ).apply {
                    id(matchesState.type.name)
                    // save single state as filter target
                    filter(matchesState)
                }.also { add(it) }

                // A selection other than 0 or 1 adds no rows below the filter.
                when (matchesState.selection) {
                    0 -> {
                        // isNullOrEmpty lets the compiler smart-cast previous to non-null, so
                        // forEach needs no safe call.
                        if (!matches.previous.isNullOrEmpty()) {
                            matches.previous.forEach {
                                // matchRowId mixes in the type name, so the same match listed
                                // under both teams still gets distinct ids.
                                StatisticsMatchHolderModel().also { model ->
                                    model.id(matchRowId(type.name, it))
                                    model.item(it)
                                }.also { add(it) }
                            }
                        } else {
                            EmptyHolderModel().apply {
                                // The selection is part of the id, so the HOME empty row is
                                // "HOME0EMPTY" under before and "HOME1EMPTY" under after.
                                id("${matchesState.type.name}${matchesState.selection}EMPTY")
                                item(tm.getTranslation("stats.duel.nodata"))
                            }.also { add(it) }
                        }

                    }

                    1 -> {
                        // This mirrors the previous-matches branch but reads next. Its empty row
                        // uses the same translation key.
                        if (!matches.next.isNullOrEmpty()) {
                            matches.next.forEach {

                                StatisticsMatchHolderModel().also { model ->
                                    model.id(matchRowId(type.name, it))
                                    model.item(it)
                                }.also { add(it) }

                            }
                        } else {
                            EmptyHolderModel().apply {
                                id("${matchesState.type.name}${matchesState.selection}EMPTY")
                                item(tm.getTranslation("stats.duel.nodata"))
                            }.also { add(it) }
                        }

                    }
                }
            }
        }
    }

    private fun createTables(
        favModels: Boolean,
        data: MatchDetailStatistics<BaseballMatch>
    ) {
        val match = data.match ?: return
        // Null or empty tables skip the whole section, including its header.
        if (!match.tables.isNullOrEmpty()) {
            val tablePair =
                data.favoritesStats.contains(TableRowHelper.buildTableTypeKey(TableType.POINTS, null))

            if (favModels != tablePair) return

            val collapsed = data.collapsedStats.contains(
                TableRowHelper.buildTableTypeKey(
                    TableType.POINTS,
                    null
                )
            )

            // The label is an empty string, so the header id becomes "_POINTS".
            val tableHeader = ExpandableHeader(
                TableType.POINTS,
                !collapsed,
                "",
                tablePair,
                null
            )

            // header
            ExpandCollapseHeaderModel(
                onExpand,
                tm,
                onFavorite,
                true,
                StatsType.BASEBALL,
                false,
                false
            ).apply {
                id("${tableHeader.label}_${tableHeader.type.name}")
                item(tableHeader)
            }.also { add(it) }

            // Rows are added only if the first table's overall rows are non-empty. The tie mode is
            // read from the first row of that list and is used for every table and every filter
            // value.
            if (!collapsed && !match.tables.elementAtOrNull(0)?.overall?.rows.isNullOrEmpty()) {

                // when a tie is possible, the tie row models are used
                val tiePossible = match.tables.elementAtOrNull(0)?.overall?.rows?.elementAtOrNull(0)?.isTiePossible ?: false

                // The indices are 0 total, 1 home, 2 away and 3 form, and these match the when
                // branches below.
                val displays = listOf(
                    "stats.filter.total",
                    "stats.filter.home",
                    "stats.filter.away",
                    "stats.filter.form"
                )

                val tablesState = StatisticsTableState(TableType.POINTS, displays)
                // FILTER
                tablesState.selection = getFilterSelection(tablesState, tableHeader.groupName)
                    ?: 0
                StatsFilterHolderModel(
                    onFilterSelect,
                    tm,
                    tableHeader.groupName
                ).apply {
                    id(tablesState.type.name)
                    // save single state as filter target
                    filter(tablesState)
                }.also { add(it) }

                // Rows for all tables are listed one after another under the single header and
                // filter.
                match.tables.forEachIndexed { tableIndex, table ->

                    if (match.tables.size > 1) {
                        // A division title is added only when there are two or more tables. With a
                        // single table its rows follow the filter directly.
                        DivisionHolderModel().apply {
                            id(table.name ?: "")
                            divisionName(table.name ?: "")
                        }.also { add(it) }

                    }

                    // The selection picks which row set of each table is shown: overall, home,
                    // away or form.
                    when (tablesState.selection) {
                        0 -> {

                            // Tie-capable standings use the tie model classes and the others use
                            // the overtime ones. The header row and the team rows always come from
                            // the same class.
                            if (tiePossible) {
                                SportOverviewTieModel(tm, true).apply {
                                    // The model built with true and a null item is the column
                                    // header row. Its id carries the table index.
                                    id("${tableHeader.type.name}OVERVIEW_ROW$tableIndex")
                                    item(null)
                                }.also { add(it) }

                                table.overall?.rows?.forEach {
                                    SportOverviewTieModel(tm, false).apply {
                                        // Row ids join the section type name and the team name,
                                        // and the table index is not part of them.
                                        id(
                                            standingRowId(
                                                tableHeader.type.name,
                                                it.name
                                            )
                                        )
                                        item(it)
                                    }.also { add(it) }
                                }

                            } else {
                                // This header row uses the same id pattern as the tie branch, and
                                // only one of the two branches runs for a table.
                                SportOverviewOvertimeHolderModel(
                                    tm,
                                    true
                                ).apply {
                                    id("${tableHeader.type.name}OVERVIEW_ROW$tableIndex")
                                    item(null)
                                }.also { add(it) }

                                table.overall?.rows?.forEach {
                                    SportOverviewOvertimeHolderModel(
                                        tm,
                                        false
                                    ).apply {
                                        id(
                                            standingRowId(
                                                tableHeader.type.name,
                                                it.name
                                            )
                                        )
                                        item(it)
                                    }.also { add(it) }
                                }

                            }

                            // legend, shown only with the total filter
                            table.overall?.rows?.let {

                                // A null result from collectRankFlags adds no legend. Otherwise
                                // one legend row is added per flag, with an id made of the flag
                                // name and table index, for example "PROMOTION_0".
                                TableRowHelper.collectRankFlags(it)?.forEach {
                                    LegendHolderModel(tm).apply {
                                        id("${it.name}_$tableIndex")
                                        rankFlag(it)
                                    }.also { add(it) }
                                }

                            }

                        }
                        // The home view has the same structure as total but reads table.home, and
                        // it adds no legend.
                        1 -> {
                            if (tiePossible) {
                                SportOverviewTieModel(tm, true).apply {
                                    id("${tableHeader.type.name}OVERVIEW_ROW$tableIndex")
                                    item(null)
                                }.also { add(it) }

                                table.home?.rows?.forEach {
                                    SportOverviewTieModel(tm, false).apply {
                                        id(
                                            standingRowId(
                                                tableHeader.type.name,
                                                it.name
                                            )
                                        )
                                        item(it)
                                    }.also { add(it) }
                                }
                            } else {
                                SportOverviewOvertimeHolderModel(
                                    tm,
                                    true
                                ).apply {
                                    id("${tableHeader.type.name}OVERVIEW_ROW$tableIndex")
                                    item(null)
                                }.also { add(it) }

                                table.home?.rows?.forEach {
                                    SportOverviewOvertimeHolderModel(
                                        tm,
                                        false
                                    ).apply {
                                        id(
                                            standingRowId(
                                                tableHeader.type.name,
                                                it.name
                                            )
                                        )
                                        item(it)
                                    }.also { add(it) }
                                }
                            }

                        }
                        // The away view reads table.away. Its header and row ids follow the same
                        // patterns as total and home.
                        2 -> {
                            if (tiePossible) {
                                SportOverviewTieModel(tm, true).apply {
                                    id("${tableHeader.type.name}OVERVIEW_ROW$tableIndex")
                                    item(null)
                                }.also { add(it) }

                                table.away?.rows?.forEach {
                                    SportOverviewTieModel(tm, false).apply {
                                        id(
                                            standingRowId(
                                                tableHeader.type.name,
                                                it.name
                                            )
                                        )
                                        item(it)
                                    }.also { add(it) }
                                }
                            } else {
                                SportOverviewOvertimeHolderModel(
                                    tm,
                                    true
                                ).apply {
                                    id("${tableHeader.type.name}OVERVIEW_ROW$tableIndex")
                                    item(null)
                                }.also { add(it) }

                                table.away?.rows?.forEach {
                                    SportOverviewOvertimeHolderModel(
                                        tm,
                                        false
                                    ).apply {
                                        id(
                                            standingRowId(
                                                tableHeader.type.name,
                                                it.name
                                            )
                                        )
                                        item(it)
                                    }.also { add(it) }
                                }
                            }
                        }
                        // The form view has a header id with OVERVIEW_FORM_ROW and uses formRowId
                        // for its rows, so these ids differ from those of the other three views.
                        3 -> {
                            if (tiePossible) {
                                SportOverviewFormTieHolderModel(
                                    tm,
                                    true
                                ).apply {
                                    id("${tableHeader.type.name}OVERVIEW_FORM_ROW$tableIndex")
                                    item(null)
                                }.also { add(it) }

                                table.form?.rows?.forEach {
                                    SportOverviewFormTieHolderModel(
                                        tm,
                                        false
                                    ).apply {
                                        id(formRowId(tableHeader.type.name, it.name))
                                        item(it)
                                    }.also { add(it) }
                                }
                            } else {

                                // form header
                                SportOverviewFormOvertimeHolderModel(
                                    tm,
                                    true
                                ).apply {
                                    id("${tableHeader.type.name}OVERVIEW_FORM_ROW$tableIndex")
                                    item(null)
                                }.also { add(it) }

                                table.form?.rows?.forEach {
                                    SportOverviewFormOvertimeHolderModel(
                                        tm,
                                        false
                                    ).apply {
                                        id(formRowId(tableHeader.type.name, it.name))
                                        item(it)
                                    }.also { add(it) }
                                }

                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun createOverUnder(favModels: Boolean, data: MatchDetailStatistics<BaseballMatch>) {
        // dorbeZo holds the over/under data. When it is null there is no section and no header.
        val overUnder=data.match?.dorbeZo
        overUnder ?: return

        // The over/under section is keyed by TableType.GOALS for both the favorite check and the
        // collapsed check.
        val overUnderPair =
            data.favoritesStats.contains(TableRowHelper.buildTableTypeKey(TableType.GOALS, null))

        if (favModels != overUnderPair) return

        val collapsed = data.collapsedStats.contains(
            TableRowHelper.buildTableTypeKey(
                TableType.GOALS,
                null
            )
        )

        // As with the tables, the label is empty, so the header id is "_GOALS".
        val overUnderHeader = ExpandableHeader(
            TableType.GOALS,
            !collapsed,
            "",
            overUnderPair,
            null
        )

        // header
        ExpandCollapseHeaderModel(
            onExpand,
            tm,
            onFavorite,
            true,
            StatsType.BASEBALL,
            false,
            false
        ).apply {
            id("${overUnderHeader.label}_${overUnderHeader.type.name}")
            item(overUnderHeader)
        }.also { add(it) }

        if (!collapsed) {

            // Each option's name is turned into a string for display. A null list gives no
            // options.
            val optionDisplays = overUnder.overUnderDataList?.map { it.name.toString() }?: arrayListOf()
            // selection data
            val displays = optionDisplays

            // When nothing is stored for this group, the selection defaults to index 2, the third
            // option.
            val overUnderState = StatisticsTableState(TableType.GOALS, displays)
            // FILTER
            overUnderState.selection =
                getFilterSelection(overUnderState, overUnderHeader.groupName)
                    ?: 2

            StatsFilterHolderModel(onFilterSelect, tm, overUnderHeader.groupName).apply {
                // Unlike the other filters, this id joins the type name and the group name.
                id("${overUnderState.type.name}_${overUnderHeader.groupName}")
                // save single state as filter target
                filter(overUnderState)
            }.also { add(it) }

            // GOALS over under duel state
            GoalsRingHolderModel(tm).apply {
                // Kotlin string templates write null as the text "null", so a missing home name
                // still gives an id.
                id("${overUnder.home?.getName()}${overUnder.home?.getName()}OVER_UNDER")
                // The ring gets the selected option index together with the whole dorbeZo object,
                // so it can pick the line that matches the current filter.
                options(
                    DorbeZoIndex(
                        overUnderState.selection,
                        overUnder
                    )
                )
                // enabled is set from the controller's selected value, as with the duel win-ratio
                // row.
                enabled(this@BaseballMarketsController.selected)
            }.also { add(it) }
        }

    }

    /**
     * Two passes in this order put all favorite sections above the non-favorite ones. Reversing
     * the calls would reverse that grouping.
     */
    override fun buildModels() {
        createModels(true)
        createModels(false)
    }
}
