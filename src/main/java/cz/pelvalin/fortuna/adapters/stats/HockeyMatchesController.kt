/*
 * Turns a StatisticsData<Hockey> into a flat list of view models for a hockey statistics screen,
 * with four sections in order: standings tables, over/under goal ladders, match-part ladders and a
 * scorers ladder. Each section starts with an expand/collapse header. Whether it is collapsed is
 * looked up in data.collapsedStats under a key from TableRowHelper, and a collapsed section adds
 * nothing after its header. Sections with tabs ask getFilterSelection for the stored tab, fall
 * back to a fixed default when it returns null, and then add rows for that tab only. Taps on
 * headers and filters are passed to the onExpand, onFavorite and onFilterSelect callbacks given to
 * the constructor.
 */
package cz.pelvalin.fortuna.adapters.stats

import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.model.statistics.view.TableType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.requestBuildOnChange
import app.sport.config.SportConfig.Hockey
import melnotro.statistics.DivisionHolderModel
import melnotro.statistics.ExpandCollapseHeaderModel
import melnotro.statistics.HockeyScorersHolderModel
import melnotro.statistics.LegendHolderModel
import melnotro.statistics.SportGoalsHolderModel
import melnotro.statistics.SportOverviewFormOvertimeHolderModel
import melnotro.statistics.SportOverviewFormTieHolderModel
import melnotro.statistics.SportOverviewOvertimeHolderModel
import melnotro.statistics.SportOverviewTieModel
import melnotro.statistics.StatsFilterHolderModel
import app.util.TableRowHelper
import app.statistics.ExpandableHeader
import app.statistics.StatisticsTableState
import melnotro.viewmodel.StatisticsData

/**
 * EPOXY CONTROLLER FOR HOCKEY TABLES
 */
class HockeyMatchesController(
        private val onExpand: (ExpandableHeader, Boolean, StatsType) -> Unit,
        private val onFilterSelect: (String, Int) -> Unit,
        private val tm: TranslationsRepository,
        private val onFavorite: (ExpandableHeader, Boolean, StatsType) -> Unit
) : SportMatchesController<Hockey>() {

    /**
     * The property is delegated to requestBuildOnChange with this controller. It starts from a
     * fresh Hockey with empty lists and an empty map, so buildModels always has a value to read
     * before real data arrives.
     */
    override var data: StatisticsData<Hockey>
            by requestBuildOnChange(
                    this, StatisticsData(Hockey(), emptyList(), emptyList(), emptyMap())
            )

    /**
     * The order of these calls sets the order of the sections on screen. Each helper only appends
     * models and reads data, so one section does not affect another.
     */
    override fun buildModels() {
        val hockey = data.competition

        createTables(hockey)
        createOverUnder(hockey)
        createMatchPartLadder(hockey)
        createScorersLadder(hockey)
    }

    /**
     * Adds nothing unless there is at least one match-part group. All groups share one header, one
     * collapse state and one three-tab filter, and the selected tab index picks the same ladder
     * position inside every group.
     */
    private fun createMatchPartLadder(hockey: Hockey) {
        if (hockey.matchPartLadders?.isNotEmpty() == true) {

            // The key is built with an empty label, so this section has a single collapse state
            // that does not depend on any group name.
            val isCollapsed = data.collapsedStats.contains(TableRowHelper.instance.buildTableTypeKey(TableType.TABLE_PARTS, ""))
            // The expanded flag passed to the header is the opposite of the stored collapsed
            // state.
            val header = ExpandableHeader(TableType.TABLE_PARTS, !isCollapsed, "", false, "")
            add(ExpandCollapseHeaderModel(onExpand, tm, onFavorite, false, StatsType.HOCKEY, false, false)
                    .apply {
                        // The header label is empty, so the id comes out as "_TABLE_PARTS". It
                        // stays unique only because each section uses a different TableType.
                        id("${header.label}_${header.type.name}")
                        item(header)
                    })

            // Leaving after the header still lets the user expand the section again, while the
            // filter and rows are skipped.
            if (isCollapsed) return

            hockey.matchPartLadders?.let { hockeyMatchParts ->
                if (hockeyMatchParts.isNotEmpty()) {

                    // Three filter entries give tab indexes 0 to 2, which match the three cases of
                    // the when below.
                    val overUnder = StatisticsTableState(
                            TableType.TABLE_PARTS,
                            listOf(
                                    "stats.filter.third",
                                    "stats.filter.third",
                                    "stats.filter.third"
                            )
                    )

                    // The filter is keyed by the first group's name only, so one stored selection
                    // controls the rows of every group.
                    val divisionName = hockeyMatchParts[0].groupName

                    // A null selection means none is stored yet, so the first tab is shown.
                    overUnder.selection = getFilterSelection(overUnder, divisionName)
                            ?: 0

                    add(StatsFilterHolderModel(onFilterSelect, tm, divisionName).apply {
                        id(overUnder.type.name + "_" + divisionName)
                        setFilter(overUnder)
                    })

                    for (matchPart in hockey.matchPartLadders) {
                        val divisionNameGroup = matchPart.groupName

                        // Division titles appear only when there is more than one group. A single
                        // group is shown without a title.
                        if (hockey.matchPartLadders.size > 1) {
                            add(DivisionHolderModel().apply {
                                // A null group name becomes an empty id and an empty title.
                                id(divisionNameGroup ?: "")
                                divisionName(divisionNameGroup ?: "")
                            })
                        }
                        // This is the column-header row, marked by true and a null item. A string
                        // template turns a null group name into "null", so group "East" gives
                        // "EastTABLE_PARTSHEADER" and a null name gives "nullTABLE_PARTSHEADER".
                        add(SportOverviewTieModel(tm, true).apply {
                            id("${divisionNameGroup}${header.type.name}HEADER")
                            item(null)
                        })

                        // The selection is used as an index into the group's ladders. getOrNull
                        // means a group with fewer ladders, or a selection outside 0 to 2, adds no
                        // rows for that group and throws no error.
                        when (overUnder.selection) {
                            0 -> matchPart.matchPartLadders?.getOrNull(0)?.rows?.forEach {
                                add(SportOverviewTieModel(tm, false).apply {
                                    // Row ids come from SportMarketsController, so the same row
                                    // has the same id across rebuilds.
                                    id(SportMarketsController.scoreRowId(it))
                                    item(it)
                                })
                            }
                            1 -> matchPart.matchPartLadders?.getOrNull(1)?.rows?.forEach {
                                add(SportOverviewTieModel(tm, false).apply {
                                    id(SportMarketsController.scoreRowId(it))
                                    item(it)
                                })
                            }
                            2 -> matchPart.matchPartLadders?.getOrNull(2)?.rows?.forEach {
                                add(SportOverviewTieModel(tm, false).apply {
                                    id(SportMarketsController.scoreRowId(it))
                                    item(it)
                                })
                            }
                        }

                    }

                }
            }
        }
    }

    /**
     * Builds the goals section from the over/under groups. Its tab labels are not fixed: they are
     * read from the ladders of the first group.
     */
    private fun createOverUnder(hockey: Hockey) {
        if (hockey.overUnderLadders?.isNotEmpty() == true) {

            // The key uses an empty label, like the match-part section, so all over/under groups
            // collapse together.
            val isCollapsed = data.collapsedStats.contains(TableRowHelper.instance.buildTableTypeKey(TableType.TABLE_GOALS, ""))
            val header = ExpandableHeader(TableType.TABLE_GOALS, !isCollapsed, "", false, "")
            add(ExpandCollapseHeaderModel(onExpand, tm, onFavorite, false, StatsType.HOCKEY, false, false)
                    .apply {
                        id("${header.label}_${header.type.name}")
                        item(header)
                    })

            if (isCollapsed) return

            hockey.overUnderLadders?.let { hockeyMatchParts ->
                if (hockeyMatchParts.isNotEmpty()) {
                    // Each tab label is the ladder's name as a string, so a null name becomes the
                    // label "null". The number of tabs equals the number of ladders in the first
                    // group.
                    val filterValue = mutableListOf<String>()
                    hockeyMatchParts[0].overUnderLadders?.forEach {
                        filterValue.add(it.name.toString())
                    }
                    val divisionName = hockeyMatchParts[0].groupName

                    val overUnder = StatisticsTableState(type = TableType.TABLE_GOALS, filterNames = filterValue)

                    // When nothing is stored, the third ladder (index 2) is selected. If the first
                    // group has fewer than three ladders, the getOrNull calls below find nothing
                    // and no rows are added.
                    overUnder.selection = getFilterSelection(overUnder, divisionName)
                            ?: 2

                    add(StatsFilterHolderModel(onFilterSelect, tm, divisionName).apply {
                        id(overUnder.type.name + "_" + divisionName)
                        setFilter(overUnder)
                    })

                    for (overUnderLadder in hockey.overUnderLadders) {
                        val divisionNameGroup = overUnderLadder.groupName

                        // As in the match-part section, division titles are added only when more
                        // than one group exists.
                        if (hockey.overUnderLadders.size > 1) {
                            add(DivisionHolderModel().apply {
                                id(divisionNameGroup ?: "")
                                divisionName(divisionNameGroup ?: "")
                            })
                        }

                        // This is the goals column header for the group, with an id such as
                        // "EastTABLE_GOALSHEADER".
                        add(SportGoalsHolderModel(true, tm).apply {
                            id("${divisionNameGroup}${header.type.name}HEADER")
                            item(null)
                        })

                        // Only indexes 0 to 3 add rows. A selection of 4 or more adds only the
                        // header rows, even when the filter lists that many tabs.
                        when (overUnder.selection) {
                            0 -> {
                                overUnderLadder.overUnderLadders?.getOrNull(0)?.rows?.forEach {
                                    add(SportGoalsHolderModel(false, tm).apply {
                                        id(SportMarketsController.overUnderRowId(it))
                                        item(it)
                                    })
                                }
                            }
                            1 -> overUnderLadder.overUnderLadders?.getOrNull(1)?.rows?.forEach {
                                add(SportGoalsHolderModel(false, tm).apply {
                                    id(SportMarketsController.overUnderRowId(it))
                                    item(it)
                                })
                            }
                            2 -> overUnderLadder.overUnderLadders?.getOrNull(2)?.rows?.forEach {
                                add(SportGoalsHolderModel(false, tm).apply {
                                    id(SportMarketsController.overUnderRowId(it))
                                    item(it)
                                })
                            }
                            3 -> overUnderLadder.overUnderLadders?.getOrNull(3)?.rows?.forEach {
                                add(SportGoalsHolderModel(false, tm).apply {
                                    id(SportMarketsController.overUnderRowId(it))
                                    item(it)
                                })
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The scorers section has no tabs and no groups: a header, one column-header row, then one row
     * per scorer in list order.
     */
    private fun createScorersLadder(hockey: Hockey) {
        if (hockey.scorerLadder?.isNotEmpty() == true) {

            val isCollapsed = data.collapsedStats.contains(TableRowHelper.instance.buildTableTypeKey(TableType.TABLE_SCORERS, ""))
            val header = ExpandableHeader(TableType.TABLE_SCORERS, !isCollapsed, "", false, "")
            add(ExpandCollapseHeaderModel(onExpand, tm, onFavorite, false, StatsType.HOCKEY, false, false)
                    .apply {
                        id("${header.label}_${header.type.name}")
                        item(header)
                    })


            // A collapsed scorers section shows only its expand/collapse header.
            if (isCollapsed) return

            add(HockeyScorersHolderModel(tm, true).apply {
                // The column-header id is just the type name, "TABLE_SCORERS", and this section
                // adds it only once.
                id(header.type.name)
                item(null)
            })

            // The isNotEmpty check above guarantees the list is not null here.
            hockey.scorerLadder.forEach {
                add(HockeyScorersHolderModel(tm, false).apply {
                    // Player row ids come from SportMarketsController.playerRowId, so they stay
                    // the same across rebuilds.
                    id(SportMarketsController.playerRowId(it))
                    item(it)
                })
            }
        }
    }

    /**
     * Adds one section per table, and each table has its own collapse state and its own four-tab
     * filter. A null tables list adds nothing.
     */
    private fun createTables(hockey: Hockey) {
        val tables = hockey.tables
        if (tables != null) {
            tables.forEach { table ->

                val isCollapsed = data.collapsedStats.contains(TableRowHelper.instance.buildTableTypeKey(TableType.TABLE_POINTS, table.name))
                // A null table name gives an empty header label, but the last argument still
                // receives the raw, possibly null, name.
                val header = ExpandableHeader(TableType.TABLE_POINTS, !isCollapsed, table.name ?: "", false, table.name)
                add(ExpandCollapseHeaderModel(onExpand, tm, onFavorite, false, StatsType.HOCKEY, false, false)
                        .apply {
                            // For example, table "Group A" gives the id "Group A_TABLE_POINTS", so
                            // the name keeps two tables' headers apart.
                            id("${header.label}_${header.type.name}")
                            item(header)
                        })

                // return@forEach moves on to the next table, whereas a plain return would stop
                // building every table after this one.
                if (isCollapsed) return@forEach

                // Tables without overall rows get no filter and no rows
                if (table.overall?.rows?.isNotEmpty() != true) return@forEach

                // Only the first overall row decides whether the tie or the overtime row models
                // are used, and that choice applies to all four tabs of this table.
                val tiesPossible = table.overall?.rows?.getOrNull(0)?.isTiePossible ?: false

                // Tab indexes are 0 for total, 1 for home, 2 for away and 3 for form, which the if
                // chain below follows.
                val findTable = StatisticsTableState(type = header.type, filterNames = listOf("stats.filter.total", "stats.filter.home", "stats.filter.away", "stats.filter.form"))

                // The selection is stored per table name and defaults to the total tab.
                findTable.selection = getFilterSelection(findTable, table.name)
                        ?: 0

                add(StatsFilterHolderModel(onFilterSelect, tm, table.name).apply {
                    id(findTable.type.name + "_" + table.name)
                    setFilter(findTable)
                })

                // The form tab takes its rows from table.form and builds their ids with formRowId,
                // not standingRowId.
                if (findTable.selection == 3) {
                    if (tiesPossible) {
                        add(SportOverviewFormTieHolderModel(tm, true).apply {
                            id("${header.groupName}${table.name}HEADER")
                            item(null)
                        })
                        table.form?.rows?.forEach {
                            add(SportOverviewFormTieHolderModel(tm, false).apply {
                                id(SportMarketsController.formRowId(header.label, it.name))
                                item(it)
                            })
                        }
                    } else {
                        add(SportOverviewFormOvertimeHolderModel(tm, true).apply {
                            id("${header.groupName}${table.name}HEADER")
                            item(null)
                        })
                        table.form?.rows?.forEach {
                            add(SportOverviewFormOvertimeHolderModel(tm, false).apply {
                                id(SportMarketsController.formRowId(header.label, it.name))
                                item(it)
                            })
                        }
                    }

                } else if (findTable.selection == 2) {
                    // The away tab lists table.away rows, so a table with no away data shows only
                    // the column header.
                    if (tiesPossible) {
                        add(SportOverviewTieModel(tm, true).apply {
                            id("${header.groupName}${table.name}HEADER")
                            item(null)
                        })

                        table.away?.rows?.forEach {
                            add(SportOverviewTieModel(tm, false).apply {
                                id(SportMarketsController.standingRowId(header.label, it.name))
                                item(it)
                            })
                        }
                    } else {
                        add(SportOverviewOvertimeHolderModel(tm, true).apply {
                            id("${header.groupName}${table.name}HEADER")
                            item(null)
                        })

                        table.away?.rows?.forEach {
                            add(SportOverviewOvertimeHolderModel(tm, false).apply {
                                id(SportMarketsController.standingRowId(header.label, it.name))
                                item(it)
                            })
                        }
                    }

                } else if (findTable.selection == 1) {
                    // The home tab works the same way with table.home rows.
                    if (tiesPossible) {
                        add(SportOverviewTieModel(tm, true).apply {
                            id("${header.groupName}${table.name}HEADER")
                            item(null)
                        })

                        table.home?.rows?.forEach {
                            add(SportOverviewTieModel(tm, false).apply {
                                id(SportMarketsController.standingRowId(header.label, it.name))
                                item(it)
                            })
                        }
                    } else {
                        add(SportOverviewOvertimeHolderModel(tm, true).apply {
                            id("${header.groupName}${table.name}HEADER")
                            item(null)
                        })

                        table.home?.rows?.forEach {
                            add(SportOverviewOvertimeHolderModel(tm, false).apply {
                                id(SportMarketsController.standingRowId(header.label, it.name))
                                item(it)
                            })
                        }
                    }

                } else if (findTable.selection == 0) {
                    // The overall tab is the only one that also adds legend rows after its
                    // standings.
                    if (tiesPossible) {

                        add(SportOverviewTieModel(tm, true).apply {
                            id("${header.groupName}${table.name}HEADER")
                            item(null)

                        })

                        table.overall?.rows?.forEach {

                            add(SportOverviewTieModel(tm, false).apply {
                                id(SportMarketsController.standingRowId(header.label, it.name))
                                item(it)
                            })
                        }
                    } else {
                        add(SportOverviewOvertimeHolderModel(tm, true).apply {
                            id("${header.groupName}${table.name}HEADER")
                            item(null)
                        })

                        table.overall?.rows?.forEach {
                            add(SportOverviewOvertimeHolderModel(tm, false).apply {
                                id(SportMarketsController.standingRowId(header.label, it.name))
                                item(it)
                            })
                        }
                    }

                    // The legend is shown only with the overall table
                    table.overall?.rows?.let { ladderRank ->
                        val rankFlags = TableRowHelper.instance.collectRankFlags(ladderRank)
                        // collectRankFlags may return null, which means no legend. Otherwise one
                        // legend row is added per flag, identified by the table's and the flag's name.
                        if (rankFlags != null) {
                            for (flag in rankFlags) {
                                add(LegendHolderModel(tm).apply {
                                    // For example, table "Group A" and a flag whose name is X give
                                    // the id "Group A_X".
                                    id("${table.name}_${flag.name}")
                                    setRankFlag(flag)
                                })
                            }
                        }
                    }
                }
            }
        }
    }

}
