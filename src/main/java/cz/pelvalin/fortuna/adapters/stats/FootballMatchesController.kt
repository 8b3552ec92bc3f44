/*
 * Builds the display rows for one football competition's statistics, one section each for league
 * tables, over/under goal ladders, match-part ladders and the scorers ladder. Each section adds an
 * expand/collapse header first. Only when that section's collapse key is not in
 * data.collapsedStats does it add its body: a filter row (except scorers) and then the rows of the
 * chosen filter index. buildModels runs the four builders in a fixed order, so that is also the
 * order of the sections on screen. The constructor callbacks and tm are handed on to the header
 * and filter models.
 */
package cz.pelvalin.fortuna.adapters.stats

import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.model.statistics.view.TableType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.requestBuildOnChange
import melnotro.statistics.BallSportOverviewFormHolderModel
import melnotro.statistics.DivisionHolderModel
import melnotro.statistics.ExpandCollapseHeaderModel
import melnotro.statistics.FootballGoalsHolderModel
import melnotro.statistics.FootballScorersHolderModel
import melnotro.statistics.FootballSportOverviewHolderModel
import melnotro.statistics.LegendHolderModel
import melnotro.statistics.StatsFilterHolderModel
import app.sport.config.SportConfig.Football
import app.statistics.ExpandableHeader
import app.statistics.StatisticsTableState
import app.util.TableRowHelper
import melnotro.viewmodel.StatisticsData

/**
 * The controller keeps no state besides data; all expand, favourite and filter events go straight
 * to the callbacks given here.
 */
class FootballMatchesController(
    private val onExpand: (ExpandableHeader, Boolean, StatsType) -> Unit,
    private val onFilterSelect: (value: String, index: Int) -> Unit,
    private val tm: TranslationsRepository,
    private val onFavorite: (ExpandableHeader, Boolean, StatsType) -> Unit
) :
    SportMatchesController<Football>() {

    /**
     * Starts as an empty Football competition with empty lists and an empty map, so buildModels
     * can run before any real data is set.
     */
    override var data by requestBuildOnChange(this, StatisticsData(Football(), emptyList(), emptyList(), emptyMap()))

    /**
     * Adds one collapsible section per league table. The filter index picks which of the table's
     * views is shown.
     */
    private fun createTables(football: Football) {
        // A null tables list adds nothing. Each table gets its own header, collapse key and
        // filter, all keyed by the table name.
        football.tables?.forEach { tables ->
            // A section is collapsed when its key is stored in collapsedStats
            val collapsed = TableRowHelper.collapseKey(TableType.TABLE_POINTS, tables.name) in data.collapsedStats
            // A null table name is shown as an empty label, but the last argument keeps the raw
            // null.
            val first = ExpandableHeader(TableType.TABLE_POINTS, !collapsed, tables.name ?: "", false, tables.name)
            add(ExpandCollapseHeaderModel(onExpand, tm, onFavorite, false, StatsType.FOOTBALL, false, false).apply {
                id("${first.label}_${first.type.name}")
                item(first)
            })
            // The header stays even when overall is null. In that case the filter and all rows are
            // left out, even if home, away or form rows exist.
            if (!collapsed && tables.overall != null) {
                val filter = StatisticsTableState(
                    TableType.TABLE_POINTS,
                    listOf("stats.filter.total", "stats.filter.home", "stats.filter.away", "stats.filter.form")
                )
                // With no stored selection the filter opens on index 0. The indexes follow the
                // label order above: 0 total, 1 home, 2 away, 3 form.
                val selection = getFilterSelection(filter, tables.name)
                filter.selection = selection ?: 0
                add(StatsFilterHolderModel(onFilterSelect, tm, tables.name).apply {
                    id("${filter.type.name}_${tables.name}")
                    filter(filter)
                })
                // Any selection outside 0..3 leaves the section with its filter row only.
                when (filter.selection) {
                    0 -> {
                        add(FootballSportOverviewHolderModel(tm, true).apply {
                            id("${first.groupName}${tables.name}HEADER")
                            item(null)
                        })
                        tables.overall?.rows?.forEach { row ->
                            add(FootballSportOverviewHolderModel(tm, false).apply {
                                // Row ids join the section label with the row name, so the same
                                // team in two tables gets different ids.
                                id(SportMarketsController.tableRowId(first.label, row.name))
                                item(row)
                            })
                        }
                        // The legend appears only in the total view. One legend row is added for
                        // each rank flag that collectRankFlags returns for the overall rows.
                        tables.overall?.rows?.let { TableRowHelper.collectRankFlags(it) }?.forEach { rankFlag ->
                            add(LegendHolderModel(tm).apply {
                                id("${tables.name}_${rankFlag.name}")
                                rankFlag(rankFlag)
                            })
                        }
                    }
                    1 -> {
                        add(FootballSportOverviewHolderModel(tm, true).apply {
                            id("${first.groupName}${tables.name}HEADER")
                            item(null)
                        })
                        tables.home?.rows?.forEach { row ->
                            add(FootballSportOverviewHolderModel(tm, false).apply {
                                id(SportMarketsController.tableRowId(first.label, row.name))
                                item(row)
                            })
                        }
                    }
                    2 -> {
                        add(FootballSportOverviewHolderModel(tm, true).apply {
                            id("${first.groupName}${tables.name}HEADER")
                            item(null)
                        })
                        tables.away?.rows?.forEach { row ->
                            add(FootballSportOverviewHolderModel(tm, false).apply {
                                id(SportMarketsController.tableRowId(first.label, row.name))
                                item(row)
                            })
                        }
                    }
                    // The form view uses its own holder type and formRowId, so its rows are built
                    // differently from the points views.
                    3 -> {
                        add(BallSportOverviewFormHolderModel(tm, true).apply {
                            id("${first.groupName}${tables.name}HEADER")
                            item(null)
                        })
                        tables.form?.rows?.forEach { row ->
                            add(BallSportOverviewFormHolderModel(tm, false).apply {
                                id(SportMarketsController.formRowId(first.label, row.name))
                                item(row)
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a single goals section covering every over/under group, and only when the list is
     * neither null nor empty.
     */
    private fun createOverUnder(football: Football) {
        val overUnderLadders = football.overUnderLadders
        if (!overUnderLadders.isNullOrEmpty()) {
            // The collapse key uses an empty name, so one key collapses the whole goals section
            // for all groups.
            val collapsed = TableRowHelper.collapseKey(TableType.TABLE_GOALS, "") in data.collapsedStats
            val first = ExpandableHeader(TableType.TABLE_GOALS, !collapsed, "", false, "")
            add(ExpandCollapseHeaderModel(onExpand, tm, onFavorite, false, StatsType.FOOTBALL, false, false).apply {
                id("${first.label}_${first.type.name}")
                item(first)
            })
            if (!collapsed) {
                // The first group's name keys the stored filter selection, and that one selection
                // then applies to every group below.
                val groupName = overUnderLadders.getOrNull(0)?.groupName
                // Filter labels are the names of the first group's ladders
                val labels = overUnderLadders.getOrNull(0)?.overUnderLadders?.map { it.name.toString() } ?: ArrayList()
                val filter = StatisticsTableState(TableType.TABLE_GOALS, labels)
                val selection = getFilterSelection(filter, groupName)
                // The default is index 2, the third ladder. For example, with four ladders in each
                // group the view opens on the third one. A group with fewer than three ladders
                // then shows only its header.
                filter.selection = selection ?: 2
                add(StatsFilterHolderModel(onFilterSelect, tm, groupName).apply {
                    id("${filter.type.name}_$groupName")
                    filter(filter)
                })

                overUnderLadders.forEach { sport ->
                    if (overUnderLadders.size > 1) {
                        add(DivisionHolderModel().apply {
                            id(sport.groupName ?: "")
                            divisionName(sport.groupName ?: "")
                        })
                    }
                    // Each group gets its own column header, with an id built from the group name
                    // and the table type.
                    add(FootballGoalsHolderModel(true, tm).apply {
                        id("${sport.groupName}${first.type.name}HEADER")
                        item(null)
                    })
                    // The same ladder index is read from every group, so all groups show the same
                    // filter choice. An index above 3 adds no rows.
                    when (filter.selection) {
                        0 -> {
                            sport.overUnderLadders?.getOrNull(0)?.rows?.forEach { row ->
                                add(FootballGoalsHolderModel(false, tm).apply {
                                    id(SportMarketsController.goalsRowId(row))
                                    item(row)
                                })
                            }
                        }
                        1 -> {
                            sport.overUnderLadders?.getOrNull(1)?.rows?.forEach { row ->
                                add(FootballGoalsHolderModel(false, tm).apply {
                                    id(SportMarketsController.goalsRowId(row))
                                    item(row)
                                })
                            }
                        }
                        2 -> {
                            sport.overUnderLadders?.getOrNull(2)?.rows?.forEach { row ->
                                add(FootballGoalsHolderModel(false, tm).apply {
                                    id(SportMarketsController.goalsRowId(row))
                                    item(row)
                                })
                            }
                        }
                        3 -> {
                            sport.overUnderLadders?.getOrNull(3)?.rows?.forEach { row ->
                                add(FootballGoalsHolderModel(false, tm).apply {
                                    id(SportMarketsController.goalsRowId(row))
                                    item(row)
                                })
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a single match-part section in the same shape as the goals section, but with a
     * two-entry filter and a default of index 0.
     */
    private fun createMatchPart(football: Football) {
        val matchPartLadders = football.matchPartLadders
        if (!matchPartLadders.isNullOrEmpty()) {
            // As with goals, one key with an empty name collapses all match-part groups together.
            val collapsed = TableRowHelper.collapseKey(TableType.TABLE_PARTS, "") in data.collapsedStats
            val first = ExpandableHeader(TableType.TABLE_PARTS, !collapsed, "", false, "")
            add(ExpandCollapseHeaderModel(onExpand, tm, onFavorite, false, StatsType.FOOTBALL, false, false).apply {
                id("${first.label}_${first.type.name}")
                item(first)
            })
            if (!collapsed) {
                // The first group's name keys the stored selection, which every group then shares.
                val groupName = matchPartLadders.getOrNull(0)?.groupName
                val filter = StatisticsTableState(
                    TableType.TABLE_PARTS,
                    listOf(
                        "stats.filter.halftime",
                        "stats.filter.halftime"
                    )
                )
                val selection = getFilterSelection(filter, groupName)
                filter.selection = selection ?: 0
                add(StatsFilterHolderModel(onFilterSelect, tm, groupName).apply {
                    id("${filter.type.name}_$groupName")
                    filter(filter)
                })

                matchPartLadders.forEach { sport ->
                    if (matchPartLadders.size > 1) {
                        add(DivisionHolderModel().apply {
                            id(sport.groupName ?: "")
                            divisionName(sport.groupName ?: "")
                        })
                    }
                    // The header reuses the league overview holder, and ladder rows are built with
                    // the same holder type.
                    add(FootballSportOverviewHolderModel(tm, true).apply {
                        id("${sport.groupName}${first.type.name}HEADER")
                        item(null)
                    })
                    // Only indexes 0 and 1 are handled. Any other stored selection leaves each
                    // group with just its division title and header.
                    when (filter.selection) {
                        0 -> {
                            sport.matchPartLadders?.getOrNull(0)?.rows?.forEach { row ->
                                add(FootballSportOverviewHolderModel(tm, false).apply {
                                    id(SportMarketsController.ladderRowId(row))
                                    item(row)
                                })
                            }
                        }
                        1 -> {
                            sport.matchPartLadders?.getOrNull(1)?.rows?.forEach { row ->
                                add(FootballSportOverviewHolderModel(tm, false).apply {
                                    id(SportMarketsController.ladderRowId(row))
                                    item(row)
                                })
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds the scorers section. It has no filter and no groups: just a header row followed by one
     * row per scorer, in list order.
     */
    private fun createScorersLadder(football: Football) {
        val scorersLadder = football.scorerLadder
        if (!scorersLadder.isNullOrEmpty()) {
            val collapsed = TableRowHelper.collapseKey(TableType.TABLE_SCORERS, "") in data.collapsedStats
            val first = ExpandableHeader(TableType.TABLE_SCORERS, !collapsed, "", false, "")
            add(ExpandCollapseHeaderModel(onExpand, tm, onFavorite, false, StatsType.FOOTBALL, false, false).apply {
                id("${first.label}_${first.type.name}")
                item(first)
            })
            if (!collapsed) {
                add(FootballScorersHolderModel(tm, true).apply {
                    // The header id is the table type name alone, which works because there is
                    // only one scorers header.
                    id(first.type.name)
                    item(null)
                })
                scorersLadder.forEach { row ->
                    add(FootballScorersHolderModel(tm, false).apply {
                        id(SportMarketsController.scorerRowId(row))
                        item(row)
                    })
                }
            }
        }
    }

    /**
     * The four sections are built in this order every time, and each one adds nothing if its data
     * is null or empty.
     */
    override fun buildModels() {
        // run makes the competition the receiver, and each builder reads its own part of it.
        data.competition.run {
            createTables(this)
            createOverUnder(this)
            createMatchPart(this)
            createScorersLadder(this)
        }
    }
}
