/*
 * Turns a floorball competition into a flat list of statistics row models: one collapsible section
 * per league table, then one goals over/under section and one match-part section. Each section
 * starts with an expand/collapse header. A collapsed section, found by its key in
 * data.collapsedTables, keeps only that header. An expanded section adds a filter row, and the
 * stored filter selection decides which sub-table's rows follow. Taps on headers and filters go
 * out through the constructor callbacks. buildModels runs the three builders in a fixed order, so
 * sections appear in that order.
 */
package cz.pelvalin.fortuna.adapters.stats

import app.sport.config.SportConfig as Competition
import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.model.statistics.view.TableType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.requestBuildOnChange
import melnotro.viewmodel.StatisticsData
import melnotro.statistics.DivisionHolderModel
import melnotro.statistics.ExpandCollapseHeaderModel
import melnotro.statistics.LegendHolderModel
import melnotro.statistics.SportGoalsHolderModel
import melnotro.statistics.SportOverviewFormOvertimeHolderModel
import melnotro.statistics.SportOverviewFormTieHolderModel
import melnotro.statistics.SportOverviewOvertimeHolderModel
import melnotro.statistics.SportOverviewTieModel
import melnotro.statistics.StatsFilterHolderModel
import app.statistics.ExpandableHeader
import app.statistics.StatisticsTableState
import app.util.TableRowHelper

/**
 * onExpand and onFavorite go to every section header model, onFilterSelect goes to every filter
 * row, and tm is passed to every model that shows translated text.
 */
class FloorballMatchesController(
    private val onExpand: (ExpandableHeader, Boolean, StatsType) -> Unit,
    private val onFilterSelect: (String, Int) -> Unit,
    private val tm: TranslationsRepository,
    private val onFavorite: (ExpandableHeader, Boolean, StatsType) -> Unit,
) : SportMatchesController<Competition.Floorball>() {

    // Rebuilds the models on change; the default value only serves the initial state
    override var data: StatisticsData<Competition.Floorball> by requestBuildOnChange(
        this,
        StatisticsData(Competition.Floorball(), emptyList(), emptyList(), emptyMap()),
    )

    /**
     * Adds one block per entry in floorball.tables. A null tables list adds nothing, and an empty
     * one adds nothing either.
     */
    private fun createTables(floorball: Competition.Floorball) {
        floorball.tables?.forEach { table ->
            val collapsed = data.collapsedTables.contains(TableRowHelper.tableKey(TableType.TABLE_POINTS, table.name))
            val expandHeader = ExpandableHeader(
                TableType.TABLE_POINTS,
                !collapsed,
                table.name ?: "",
                false,
                table.name,
            )
            // The header is added before the collapsed check, so a collapsed table still shows a
            // header that can be tapped to expand it again.
            add(
                ExpandCollapseHeaderModel(
                    onExpand,
                    tm,
                    onFavorite,
                    false,
                    StatsType.FLOORBALL,
                    false,
                    false,
                ).id("${expandHeader.label}_${expandHeader.type.name}")
                    .item(expandHeader),
            )
            // return@forEach only skips to the next table; tables after a collapsed one are still
            // built.
            if (collapsed) return@forEach
            // Only the overall rows are tested here. A table with no overall rows gets just its
            // header, with no filter, even if it has home, away or form rows.
            if (table.overall?.rows.isNullOrEmpty()) return@forEach
            // Whether the first overall row has isTiePossible decides the model family for every
            // view of this table, including home, away and form. True picks the tie models and
            // false picks the overtime models. A missing value counts as false.
            val showOT = table.overall?.rows?.getOrNull(0)?.isTiePossible ?: false
            // The four labels line up with the selection indexes in the when below: 0 total, 1
            // home, 2 away, 3 form.
            val state = StatisticsTableState(
                TableType.TABLE_POINTS,
                listOf(
                    "stats.filter.total",
                    "stats.filter.home",
                    "stats.filter.away",
                    "stats.filter.form",
                ),
            )
            // The stored selection is looked up by this state and the table name. With nothing
            // stored, the table opens on the total view, index 0.
            val selection = getFilterSelection(state, table.name)
            state.selection = selection ?: 0
            add(
                StatsFilterHolderModel(onFilterSelect, tm, table.name)
                    .id("${state.type.name}_${table.name}")
                    .setFilter(state),
            )

            // Each branch adds one header model with a null item, followed by one row model per
            // team from the chosen sub-table. A selection outside 0 to 3 matches no branch, so
            // only the header and filter show.
            when (state.selection) {
                0 -> {
                    if (showOT) {
                        add(
                            SportOverviewTieModel(tm, true)
                                .id("${expandHeader.groupName}${table.name}" + "HEADER")
                                .setItem(null),
                        )

                        // Row ids come from the header label and the team name. Two teams with the
                        // same name in one table would get the same id.
                        table.overall?.rows?.forEach {
                            add(
                                SportOverviewTieModel(tm, false)
                                    .id(SportMarketsController.tableRowId(expandHeader.label, it.name))
                                    .setItem(it),
                            )
                        }
                    } else {
                        add(
                            SportOverviewOvertimeHolderModel(tm, true)
                                .id("${expandHeader.groupName}${table.name}" + "HEADER")
                                .setItem(null),
                        )

                        table.overall?.rows?.forEach {
                            add(
                                SportOverviewOvertimeHolderModel(tm, false)
                                    .id(SportMarketsController.tableRowId(expandHeader.label, it.name))
                                    .setItem(it),
                            )
                        }
                    }

                    // Rank flag legend entries are added only in the total view, built from the
                    // overall rows. Home, away and form views show no legend.
                    table.overall?.rows?.let {
                        val type = TableRowHelper.collectRankFlags(it)
                        type?.forEach { legendItem ->
                            add(
                                LegendHolderModel(tm)
                                    .id(legendItem.name)
                                    .setRankFlag(legendItem),
                            )
                        }
                    }
                }
                // Home view. It uses the same header and row models as the total view, but reads
                // table.home and adds no legend.
                1 -> {
                    if (showOT) {
                        add(
                            SportOverviewTieModel(tm, true)
                                .id("${expandHeader.groupName}${table.name}" + "HEADER")
                                .setItem(null),
                        )

                        table.home?.rows?.forEach {
                            add(
                                SportOverviewTieModel(tm, false)
                                    .id(SportMarketsController.tableRowId(expandHeader.label, it.name))
                                    .setItem(it),
                            )
                        }
                    } else {
                        add(
                            SportOverviewOvertimeHolderModel(tm, true)
                                .id("${expandHeader.groupName}${table.name}" + "HEADER")
                                .setItem(null),
                        )

                        table.home?.rows?.forEach {
                            add(
                                SportOverviewOvertimeHolderModel(tm, false)
                                    .id(SportMarketsController.tableRowId(expandHeader.label, it.name))
                                    .setItem(it),
                            )
                        }
                    }
                }
                // Away view. It is built the same way as the home view, but from table.away.
                2 -> {
                    if (showOT) {
                        add(
                            SportOverviewTieModel(tm, true)
                                .id("${expandHeader.groupName}${table.name}" + "HEADER")
                                .setItem(null),
                        )

                        table.away?.rows?.forEach {
                            add(
                                SportOverviewTieModel(tm, false)
                                    .id(SportMarketsController.tableRowId(expandHeader.label, it.name))
                                    .setItem(it),
                            )
                        }
                    } else {
                        add(
                            SportOverviewOvertimeHolderModel(tm, true)
                                .id("${expandHeader.groupName}${table.name}" + "HEADER")
                                .setItem(null),
                        )

                        table.away?.rows?.forEach {
                            add(
                                SportOverviewOvertimeHolderModel(tm, false)
                                    .id(SportMarketsController.tableRowId(expandHeader.label, it.name))
                                    .setItem(it),
                            )
                        }
                    }
                }
                // Form view. It switches to the form models and builds row ids with formRowId
                // instead of tableRowId.
                3 -> {
                    if (showOT) {
                        add(
                            SportOverviewFormTieHolderModel(tm, true)
                                .id("${expandHeader.groupName}${table.name}" + "HEADER")
                                .setItem(null),
                        )

                        table.form?.rows?.forEach {
                            add(
                                SportOverviewFormTieHolderModel(tm, false)
                                    .id(SportMarketsController.formRowId(expandHeader.label, it.name))
                                    .setItem(it),
                            )
                        }
                    } else {
                        add(
                            SportOverviewFormOvertimeHolderModel(tm, true)
                                .id("${expandHeader.groupName}${table.name}" + "HEADER")
                                .setItem(null),
                        )

                        table.form?.rows?.forEach {
                            add(
                                SportOverviewFormOvertimeHolderModel(tm, false)
                                    .id(SportMarketsController.formRowId(expandHeader.label, it.name))
                                    .setItem(it),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a single goals section for all over/under groups. One filter, keyed by the first
     * group's name, controls which ladder index is shown in every group.
     */
    private fun createOverUnder(floorball: Competition.Floorball) {
        // The early return covers both null and empty, so the [0] accesses below cannot go out of
        // range.
        if (floorball.overUnderLadders.isNullOrEmpty()) return

        // The collapsed key uses TABLE_GOALS and an empty name, so there is only one collapse
        // state for the whole goals section.
        val collapsed = data.collapsedTables.contains(TableRowHelper.tableKey(TableType.TABLE_GOALS, ""))
        val expandHeader = ExpandableHeader(
            TableType.TABLE_GOALS,
            !collapsed,
            "",
            false,
            "",
        )
        add(
            ExpandCollapseHeaderModel(
                onExpand,
                tm,
                onFavorite,
                false,
                StatsType.FLOORBALL,
                false,
                false,
            ).id("${expandHeader.label}_${expandHeader.type.name}")
                .item(expandHeader),
        )
        // As with the tables, the header stays visible when collapsed and everything after it is
        // skipped.
        if (collapsed) return
        val list = ArrayList<String>()
        // Filter labels come only from the first group's ladder names, in order. Each label's
        // position is the ladder index that the selection picks in every group.
        floorball.overUnderLadders[0].overUnderLadders?.forEach { list.add("${it.name}") }
        val state = StatisticsTableState(TableType.TABLE_GOALS, list)
        // The selection is looked up by the first group's name, so one stored value applies to all
        // groups.
        val selection = getFilterSelection(state, floorball.overUnderLadders[0].groupName)
        // With nothing stored, the filter opens on index 2, the third ladder. If the first group
        // has three ladders, that is its last one. A group with only two ladders gets null from
        // getOrNull(2) and shows just its header.
        state.selection = selection ?: 2
        add(
            StatsFilterHolderModel(onFilterSelect, tm, floorball.overUnderLadders[0].groupName)
                .id("${state.type.name}_${floorball.overUnderLadders[0].groupName}")
                .setFilter(state),
        )

        // A division title row appears only when there are two or more groups. A single group is
        // shown without one.
        floorball.overUnderLadders.forEach { group ->
            if (floorball.overUnderLadders.size > 1) {
                add(
                    DivisionHolderModel().id(group.groupName ?: "").divisionName(group.groupName ?: ""),
                )
            }
            // This header id is the group name followed by "TABLE_GOALSHEADER".
            add(
                SportGoalsHolderModel(true, tm)
                    .id("${group.groupName ?: ""}${expandHeader.type.name}HEADER")
                    .setItem(null),
            )

            // The selection is used as an index into each group's own ladder list. getOrNull means
            // a missing ladder skips that group's rows instead of throwing. A selection above 3
            // shows no rows at all.
            when (state.selection) {
                0 -> {
                    group.overUnderLadders?.getOrNull(0)?.rows?.forEach {
                        add(
                            SportGoalsHolderModel(false, tm)
                                .id(SportMarketsController.overUnderRowId(it))
                                .setItem(it),
                        )
                    }
                }
                1 -> {
                    group.overUnderLadders?.getOrNull(1)?.rows?.forEach {
                        add(
                            SportGoalsHolderModel(false, tm)
                                .id(SportMarketsController.overUnderRowId(it))
                                .setItem(it),
                        )
                    }
                }
                2 -> {
                    group.overUnderLadders?.getOrNull(2)?.rows?.forEach {
                        add(
                            SportGoalsHolderModel(false, tm)
                                .id(SportMarketsController.overUnderRowId(it))
                                .setItem(it),
                        )
                    }
                }
                3 -> {
                    group.overUnderLadders?.getOrNull(3)?.rows?.forEach {
                        add(
                            SportGoalsHolderModel(false, tm)
                                .id(SportMarketsController.overUnderRowId(it))
                                .setItem(it),
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the match-part section, with the same layout as the over/under section: header, one
     * shared filter, then per-group headers and rows from the selected ladder.
     */
    private fun createMatchPartLadder(floorball: Competition.Floorball) {
        if (floorball.matchPartLadders.isNullOrEmpty()) return

        val collapsed = data.collapsedTables.contains(TableRowHelper.tableKey(TableType.TABLE_PARTS, ""))
        val expandHeader = ExpandableHeader(
            TableType.TABLE_PARTS,
            !collapsed,
            "",
            false,
            "",
        )
        add(
            ExpandCollapseHeaderModel(
                onExpand,
                tm,
                onFavorite,
                false,
                StatsType.FLOORBALL,
                false,
                false,
            ).id("${expandHeader.label}_${expandHeader.type.name}")
                .item(expandHeader),
        )

        // When collapsed, only the header is left and no filter or rows are built.
        if (collapsed) return
        // The filter gets three entries, so selection indexes 0 to 2 match the three when branches
        // below.
        val state = StatisticsTableState(
            TableType.TABLE_PARTS,
            listOf("stats.filter.third", "stats.filter.third", "stats.filter.third"),
        )
        // The filter's lookup key and id come from the first group's name. A null name turns into
        // the text "null" inside the id string.
        val groupName = floorball.matchPartLadders[0].groupName
        val selection = getFilterSelection(state, groupName)
        // With nothing stored, the selection falls back to index 0, the first ladder in each
        // group.
        state.selection = selection ?: 0
        add(
            StatsFilterHolderModel(onFilterSelect, tm, groupName)
                .id("${state.type.name}_$groupName")
                .setFilter(state),
        )

        // As in the over/under section, division rows are added only when there are several
        // groups. Each group then gets its own header, with an id made of the group name and
        // TABLE_PARTS.
        floorball.matchPartLadders.forEach { group ->
            if (floorball.matchPartLadders.size > 1) {
                add(
                    DivisionHolderModel().id(group.groupName ?: "").divisionName(group.groupName ?: ""),
                )
            }
            // Match-part rows always use the tie models, whatever isTiePossible says, unlike the
            // league tables.
            add(
                SportOverviewTieModel(tm, true)
                    .id("${group.groupName ?: ""}${expandHeader.type.name}HEADER")
                    .setItem(null),
            )

            // getOrNull keeps a group with fewer ladders than the selected index from throwing.
            // That group just shows its header with no rows.
            when (state.selection) {
                0 -> {
                    group.matchPartLadders?.getOrNull(0)?.rows?.forEach {
                        add(
                            SportOverviewTieModel(tm, false)
                                .id(SportMarketsController.matchPartRowId(it))
                                .setItem(it),
                        )
                    }
                }
                1 -> {
                    group.matchPartLadders?.getOrNull(1)?.rows?.forEach {
                        add(
                            SportOverviewTieModel(tm, false)
                                .id(SportMarketsController.matchPartRowId(it))
                                .setItem(it),
                        )
                    }
                }
                2 -> {
                    group.matchPartLadders?.getOrNull(2)?.rows?.forEach {
                        add(
                            SportOverviewTieModel(tm, false)
                                .id(SportMarketsController.matchPartRowId(it))
                                .setItem(it),
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs on each rebuild. All three builders read the same competition value, and their call
     * order sets the on-screen order: league tables, then goals, then match parts.
     */
    override fun buildModels() {
        with(data.competition) {
            createTables(this)
            createOverUnder(this)
            createMatchPartLadder(this)
        }
    }
}
