/*
 * Builds the ordered list of statistics rows for a futsal competition from the current
 * StatisticsData, as a SportMatchesController specialised to SportConfig.Futsal. buildModels reads
 * the competition from data and calls createTables first, then createMatchPartLadders, so the
 * point tables come before the match-part ladders in the list. Each section adds an
 * expand/collapse header, and only adds a filter and rows when its key is not in
 * data.collapsedStats. The filter index, either read back through getFilterSelection or 0 by
 * default, picks which row set is shown. The four callbacks and tm are passed unchanged into the
 * header and filter models, which report user actions back to the owner.
 */
package cz.pelvalin.fortuna.adapters.stats

import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.model.statistics.view.TableType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.requestBuildOnChange
import app.sport.config.SportConfig
import melnotro.statistics.DivisionHolderModel
import melnotro.statistics.ExpandCollapseHeaderModel
import melnotro.statistics.LegendHolderModel
import melnotro.statistics.SportOverviewFormOvertimeHolderModel
import melnotro.statistics.SportOverviewFormTieHolderModel
import melnotro.statistics.SportOverviewOvertimeHolderModel
import melnotro.statistics.SportOverviewTieModel
import melnotro.statistics.StatsFilterHolderModel
import app.statistics.ExpandableHeader
import app.statistics.StatisticsTableState
import app.util.TableRowHelper
import melnotro.viewmodel.StatisticsData

/**
 * The owner supplies onExpand and onFavorite, which the header models receive, and onFilterSelect,
 * which the filter models receive. Collapse state and filter choices are not stored here; they
 * come back through data and getFilterSelection on the next build.
 */
class FutsalMatchesController(
    private val onExpand: (ExpandableHeader, Boolean, StatsType) -> Unit,
    private val onFilterSelect: (String, Int) -> Unit,
    private val tm: TranslationsRepository,
    private val onFavorite: (ExpandableHeader, Boolean, StatsType) -> Unit
) :
    SportMatchesController<SportConfig.Futsal>() {

    /**
     * The delegate starts with a default Futsal config and empty lists and map, so a build before
     * real data arrives adds no table and no ladder sections.
     */
    override var data: StatisticsData<SportConfig.Futsal> by requestBuildOnChange(
        StatisticsData(
            SportConfig.Futsal(),
            emptyList(), emptyList(), emptyMap()
        )
    )

    /**
     * Adds the match-part ladder section: one header, then, if expanded, a two-option filter and,
     * for each group, an optional division title, a column header and the rows of the ladder
     * chosen by the filter.
     */
    private fun createMatchPartLadders(futsal: SportConfig.Futsal) {
        // A null or empty ladder list adds nothing at all, not even the header.
        if (!futsal.matchPartLadders.isNullOrEmpty()) {
            val localState = TableType.TABLE_PARTS
            // The whole section shares one collapse key built from TABLE_PARTS and an empty name,
            // so all groups collapse and expand together.
            val collapsed = data.collapsedStats.contains(
                TableRowHelper.buildTableTypeKey(
                    localState,
                    ""
                )
            )
            // The second argument is the expanded flag, the negation of the collapsed lookup.
            val exph = ExpandableHeader(
                localState,
                !collapsed,
                "",
                false,
                ""
            )

            // The header is added even when the section is collapsed, so the user can expand it
            // again.
            add(
                ExpandCollapseHeaderModel(
                    onExpand,
                    tm,
                    onFavorite,
                    false,
                    StatsType.FUTSAL,
                    false,
                    false
                ).apply {
                    // The id joins the header label and the table type name with an underscore,
                    // which keeps it apart from the point-table headers, whose type is
                    // TABLE_POINTS.
                    id("${exph.label}_${exph.type.name}")
                    item(exph)
                }
            )
            // When collapsed, only the header above is added.
            if (!collapsed) {
                if (!futsal.matchPartLadders.isNullOrEmpty()) {
                    // Only the first group's name is used, both for the filter's key and for its
                    // id, so one filter drives every group.
                    val groupName = futsal.matchPartLadders?.getOrNull(0)?.groupName
                    // Two option keys give filter indexes 0 and 1, which select ladder index 0 or
                    // 1 inside each group below.
                    val filterState = StatisticsTableState(
                        localState,
                        listOf(
                            "stats.filter.halftime",
                            "stats.filter.halftime"
                        )
                    )
                    // When no selection is recorded for this state and group, null comes back and
                    // the filter falls back to index 0.
                    val filterSelection = getFilterSelection(filterState, groupName)
                    // The selection is set before the model is added, so the filter shows the same
                    // option that the rows below are built from.
                    filterState.selection = filterSelection ?: 0
                    add(
                        StatsFilterHolderModel(
                            onFilterSelect,
                            tm,
                            groupName
                        ).apply {
                            // The id joins the TABLE_PARTS type name and the first group's name; a
                            // null name is rendered into the string as text.
                            id("${filterState.type.name}_${groupName}")
                            setFilter(filterState)
                        }
                    )


                    // Every group gets its own column header and rows; the filter above is shared
                    // by all of them.
                    futsal.matchPartLadders?.forEach { group ->
                        if (futsal.matchPartLadders.size > 1) {
                            // Division titles are added only when there are at least two groups; a
                            // single group is shown without a title.
                            add(
                                DivisionHolderModel().apply {
                                    // A null group name gives an empty id and an empty title.
                                    id("${group.groupName ?: ""}")
                                    setDivisionName("${group.groupName ?: ""}")

                                }
                            )
                        }
                        // A header-mode tie model with a null item serves as the column header for
                        // this group's rows.
                        add(
                            SportOverviewTieModel(tm, true).apply {
                                this.id("${group.groupName}${exph.type.name}HEADER")
                                this.item(null)
                            }
                        )
                        // Selection 0 shows each group's first ladder and 1 its second; any other
                        // value adds only the header. A group with fewer ladders than the index
                        // adds no rows, because getOrNull returns null.
                        when (filterState.selection) {
                            0 -> {
                                group.matchPartLadders?.getOrNull(0)?.run {
                                    rows?.forEach {
                                        add(
                                            SportOverviewTieModel(tm, false).apply {
                                                this.id(SportMarketsController.getLadderRowId(it))
                                                this.item(it)
                                            }
                                        )
                                    }
                                }
                            }
                            1 -> {
                                group.matchPartLadders?.getOrNull(1)?.run {
                                    rows?.forEach {
                                        add(
                                            SportOverviewTieModel(tm, false).apply {
                                                this.id(SportMarketsController.getLadderRowId(it))
                                                this.item(it)
                                            }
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
     * Adds, for each point table, its own header, and, if expanded and the overall table has rows,
     * a four-way filter and one row set with a column header.
     */
    private fun createTables(futsal: SportConfig.Futsal) {
        // A null tables list skips this part, and buildModels still goes on to the ladders.
        futsal.tables?.forEach { table ->
            val localState = TableType.TABLE_POINTS
            // This flag is true when the table's key is in collapsedStats, so true means collapsed
            // and the content below is skipped.
            val expanded =
                data.collapsedStats.contains(
                    TableRowHelper.buildTableTypeKey(
                        localState,
                        table.name
                    )
                )
            // Each table has its own collapse key from TABLE_POINTS and its name, so tables
            // collapse one by one; a null name becomes an empty label here.
            val exph = ExpandableHeader(localState, !expanded, table.name ?: "", false, table.name)
            add(
                ExpandCollapseHeaderModel(
                    onExpand,
                    tm,
                    onFavorite,
                    false,
                    StatsType.FUTSAL,
                    false,
                    false
                ).apply {
                    id("${exph.label}_${exph.type.name}")
                    item(exph)
                }
            )
            // Collapsed tables show only their header.
            if (!expanded) {
                // An empty or missing overall table hides the filter and every view, including
                // home, away and form, even if those have rows.
                if (!table.overall?.rows.isNullOrEmpty()) {
                    // Only the first overall row decides between the tie and overtime layouts for
                    // every view of this table; with no flag it defaults to false, the overtime
                    // layout.
                    val tiePossible = table.overall?.rows?.getOrNull(0)?.isTiePossible ?: false
                    // The option order fixes the indexes used below: 0 total, 1 home, 2 away, 3
                    // form.
                    val filterState = StatisticsTableState(
                        localState,
                        listOf(
                            "stats.filter.total",
                            "stats.filter.home",
                            "stats.filter.away",
                            "stats.filter.form"
                        )
                    )
                    // The selection is looked up per table name, so each table keeps its own
                    // choice; with none recorded it falls back to 0, the total view.
                    val filterSelection = getFilterSelection(filterState, table.name)
                    filterState.selection = filterSelection ?: 0
                    add(
                        StatsFilterHolderModel(
                            onFilterSelect,
                            tm,
                            table.name
                        ).apply {
                            id("${filterState.type.name}_${table.name}")
                            setFilter(filterState)
                        }
                    )
                    // Each branch adds one column header and then one row model per row of the
                    // chosen view, in source order; any index above 3 adds nothing after the
                    // filter.
                    when (filterState.selection) {
                        // The total view, built from the overall rows, is the only view that also
                        // adds rank-flag legend entries.
                        0 -> {
                            // When a tie is possible, the tie models are used for header and rows;
                            // otherwise the overtime models are used, mirroring the pairs in every
                            // branch.
                            if (tiePossible) {
                                add(
                                    SportOverviewTieModel(tm, true).apply {
                                        id("${exph.groupName}${table.name}HEADER")
                                        item(null)
                                    }
                                )
                                table.overall?.rows?.forEach {
                                    add(
                                        SportOverviewTieModel(tm, false).apply {
                                            id(
                                                SportMarketsController.getTableRowId(
                                                    exph.label,
                                                    it.name
                                                )
                                            )
                                            item(it)
                                        }
                                    )
                                }
                            } else {
                                // The header id has the same pattern in both layouts, so each
                                // table has one column header id whichever view is shown.
                                add(
                                    SportOverviewOvertimeHolderModel(tm, true).apply {
                                        id("${exph.groupName}${table.name}HEADER")
                                        item(null)
                                    }
                                )
                                table.overall?.rows?.forEach {
                                    add(
                                        SportOverviewOvertimeHolderModel(tm, false).apply {
                                            id(
                                                SportMarketsController.getTableRowId(
                                                    exph.label,
                                                    it.name
                                                )
                                            )
                                            item(it)
                                        }
                                    )
                                }
                            }
                            // Legend entries for the rank flags of the overall table
                            val rankFlags =
                                table.overall?.rows?.let { TableRowHelper.collectRankFlags(it) }
                            // One legend row is added per collected flag; its id joins the table
                            // name and the flag name, so the ids stay distinct as long as
                            // collectRankFlags returns each flag once.
                            rankFlags?.forEach { flag ->
                                add(
                                    LegendHolderModel(tm).apply {
                                        id("${table.name}_${flag.name}")
                                        item(flag)
                                    }
                                )
                            }
                        }

                        // The home view uses the same row models and row ids as the total view,
                        // with rows from the home table and no legend.
                        1 -> {
                            if (tiePossible) {
                                add(
                                    SportOverviewTieModel(tm, true).apply {
                                        id("${exph.groupName}${table.name}HEADER")
                                        item(null)
                                    }
                                )
                                table.home?.rows?.forEach {
                                    add(
                                        SportOverviewTieModel(tm, false).apply {
                                            id(
                                                SportMarketsController.getTableRowId(
                                                    exph.label,
                                                    it.name
                                                )
                                            )
                                            item(it)
                                        }
                                    )
                                }
                            } else {
                                add(
                                    SportOverviewOvertimeHolderModel(tm, true).apply {
                                        id("${exph.groupName}${table.name}HEADER")
                                        item(null)
                                    }
                                )
                                table.home?.rows?.forEach {
                                    add(
                                        SportOverviewOvertimeHolderModel(tm, false).apply {
                                            id(
                                                SportMarketsController.getTableRowId(
                                                    exph.label,
                                                    it.name
                                                )
                                            )
                                            item(it)
                                        }
                                    )
                                }
                            }
                        }
                        // The away view matches the home view except that its rows come from the
                        // away table.
                        2 -> {
                            if (tiePossible) {
                                add(
                                    SportOverviewTieModel(tm, true).apply {
                                        id("${exph.groupName}${table.name}HEADER")
                                        item(null)
                                    }
                                )
                                table.away?.rows?.forEach {
                                    add(
                                        SportOverviewTieModel(tm, false).apply {
                                            id(
                                                SportMarketsController.getTableRowId(
                                                    exph.label,
                                                    it.name
                                                )
                                            )
                                            item(it)
                                        }
                                    )
                                }
                            } else {
                                add(
                                    SportOverviewOvertimeHolderModel(tm, true).apply {
                                        id("${exph.groupName}${table.name}HEADER")
                                        item(null)
                                    }
                                )
                                table.away?.rows?.forEach {
                                    add(
                                        SportOverviewOvertimeHolderModel(tm, false).apply {
                                            id(
                                                SportMarketsController.getTableRowId(
                                                    exph.label,
                                                    it.name
                                                )
                                            )
                                            item(it)
                                        }
                                    )
                                }
                            }
                        }
                        // The form view uses the form-specific tie and overtime models, with the
                        // layout still decided by the overall table's first row.
                        3 -> {
                            if (tiePossible) {
                                add(
                                    SportOverviewFormTieHolderModel(tm, true).apply {
                                        this.id("${exph.groupName}${table.name}HEADER")
                                        this.item(null)
                                    }
                                )
                                table.form?.rows?.forEach {
                                    add(
                                        SportOverviewFormTieHolderModel(tm, false).apply {
                                            // Form rows take their ids from getFormRowId instead
                                            // of getTableRowId, which keeps them apart from the
                                            // standing-row ids of the same team.
                                            id(SportMarketsController.getFormRowId(exph.label, it.name))
                                            item(it)
                                        }
                                    )
                                }
                            } else {
                                add(
                                    SportOverviewFormOvertimeHolderModel(tm, true).apply {
                                        this.id("${exph.groupName}${table.name}HEADER")
                                        this.item(null)
                                    }
                                )
                                table.form?.rows?.forEach {
                                    add(
                                        SportOverviewFormOvertimeHolderModel(tm, false).apply {
                                            id(SportMarketsController.getFormRowId(exph.label, it.name))
                                            item(it)
                                        }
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
     * Called to build the list; it reads the current data and adds the point tables first and the
     * match-part ladders after them.
     */
    override fun buildModels() {
        // The cast throws a ClassCastException if the competition held in data is not a Futsal
        // config.
        val futsal = data.competition as SportConfig.Futsal
        createTables(futsal)
        createMatchPartLadders(futsal)
    }
}
