/*
 * Builds the display models for volleyball statistics from the competition config in data: first
 * one section per points table, then a single over/under section covering every ladder group. Each
 * section starts with an expand/collapse header whose state is looked up in data.collapsedStats.
 * Only expanded sections get a filter row and the rows of the tab chosen by getFilterSelection,
 * which falls back to tab 0. buildModels runs the two builders in that order, so points tables
 * always come before the over/under block. The constructor callbacks are only handed on to the
 * header and filter models.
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
import melnotro.statistics.StatsFilterHolderModel
import melnotro.statistics.VolleyballGoalsHolderModel
import melnotro.statistics.VolleyballOverviewFormHolderModel
import melnotro.statistics.VolleyballOverviewHolderModel
import app.util.TableRowHelper
import app.statistics.ExpandableHeader
import app.statistics.StatisticsTableState
import melnotro.viewmodel.StatisticsData

/**
 * onExpand and onFavorite go to every header model, onFilterSelect to every filter model, and tm
 * to all models built here.
 */
class VolleyballMatchesController(
    private val onExpand: (ExpandableHeader, Boolean, StatsType) -> Unit,
    private val onFilterSelect: (String, Int) -> Unit,
    private val tm: TranslationsRepository,
    private val onFavorite: (ExpandableHeader, Boolean, StatsType) -> Unit
) : SportMatchesController<SportConfig.Volleyball>() {
    // Initialize data for VolleyballMatchesController
    override var data: StatisticsData<SportConfig.Volleyball> by
        requestBuildOnChange(
            this,
            StatisticsData(
                SportConfig.Volleyball(),
                emptyList(),
                emptyList(),
                emptyMap()
            )
        )

    /**
     * Emits header, filter, column header, row and legend models for each points table, in the
     * order they are added.
     */
    private fun createTables(
        config: SportConfig.Volleyball,
    ) {
        // A null tables list adds nothing, and each table is handled on its own.
        config.tables?.forEach {
            // A table counts as collapsed when the key built from TABLE_POINTS and its name is in
            // data.collapsedStats, so expand state is kept per table name.
            val isCollapsed = data.collapsedStats.contains(
                TableRowHelper.instance.buildTableTypeKey(
                    tableType = TableType.TABLE_POINTS,
                    name = it.name
                )
            )
            // A null table name gives an empty label but stays null as the group name.
            val headerItem = ExpandableHeader(
                type = TableType.TABLE_POINTS,
                isExpanded = !isCollapsed,
                label = it.name ?: "",
                isFavorited = false,
                groupName = it.name
            )
            ExpandCollapseHeaderModel(
                onExpand,
                tm,
                onFavorite,
                false,
                StatsType.VOLLEYBALL,
                false,
                false
            ).apply {
                // For example, a table named "Group A" gets the id "Group A_TABLE_POINTS".
                id("${headerItem.label}_${headerItem.type.name}")
                item(headerItem)
            }.apply {
                add(this)
            }
            // A collapsed table, or one with no overall table, shows only its header, even when
            // home, away or form data exist.
            if (!isCollapsed && it.overall != null) {
                // The order of filterNames sets the selection index: 0 total, 1 home, 2 away, 3
                // form.
                val tableState = StatisticsTableState(
                    type = TableType.TABLE_POINTS,
                    filterNames = listOf(
                        "stats.filter.total",
                        "stats.filter.home",
                        "stats.filter.away",
                        "stats.filter.form"
                    )
                ).apply {
                    // With no stored selection for this table name, the total tab (0) is used.
                    selection = getFilterSelection(this, it.name) ?: 0
                }
                StatsFilterHolderModel(
                    onFilterSelect,
                    tm,
                    it.name
                ).apply {
                    // For example, "TABLE_POINTS_Group A".
                    id("${tableState.type.name}_${it.name}")
                    filter(tableState)
                }.apply {
                    add(this)
                }

                // A selection outside 0..3 leaves the table with just its header and filter.
                when (tableState.selection) {
                    0 -> {
                        // A true flag with a null item gives the column header row; the row models
                        // below pass false and a row.
                        VolleyballOverviewHolderModel(
                            tm,
                            true
                        ).apply {
                            // Joins the table name twice with HEADER, for example "Group AGroup
                            // AHEADER".
                            id("${it.name}${it.name}HEADER")
                            item(null)
                        }.apply {
                            add(this)
                        }
                        it.overall.rows?.forEach {
                            VolleyballOverviewHolderModel(
                                tm,
                                false
                            ).apply {
                                // Inside this loop, it is the row, so the id comes from the table
                                // label and the row name.
                                id(SportMarketsController.tableRowId(headerItem.label, it.name))
                                item(it)
                            }.apply {
                                add(this)
                            }
                        }
                        // Only the total tab gets legend entries, one per rank flag collected from
                        // the overall rows; a null result adds none.
                        it.overall.rows?.let { rows ->
                            TableRowHelper.instance.collectRankFlags(rows)?.forEach { flag ->
                                with(LegendHolderModel(tm)) {
                                    // Here, it is still the table, because the enclosing lambdas
                                    // name their parameters rows and flag, so the id reads like
                                    // "Group A_flagName".
                                    id("${it.name}_${flag.name}")
                                    rankFlag(flag)
                                    add(this)
                                }
                            }
                        }
                    }

                    1 -> {
                        VolleyballOverviewHolderModel(
                            tm,
                            true
                        ).apply {
                            id("${it.name}${it.name}HEADER")
                            item(null)
                        }.apply {
                            add(this)
                        }
                        // A table with no home rows shows the column header alone.
                        it.home?.rows?.forEach {
                            VolleyballOverviewHolderModel(
                                tm,
                                false
                            ).apply {
                                id(SportMarketsController.tableRowId(headerItem.label, it.name))
                                item(it)
                            }.apply {
                                add(this)
                            }
                        }
                    }

                    2 -> {
                        VolleyballOverviewHolderModel(
                            tm,
                            true
                        ).apply {
                            id("${it.name}${it.name}HEADER")
                            item(null)
                        }.apply {
                            add(this)
                        }
                        // Away rows follow the same pattern as home, using the same overview
                        // model.
                        it.away?.rows?.forEach {
                            VolleyballOverviewHolderModel(
                                tm,
                                false
                            ).apply {
                                id(SportMarketsController.tableRowId(headerItem.label, it.name))
                                item(it)
                            }.apply {
                                add(this)
                            }
                        }
                    }

                    3 -> {
                        // The form tab switches to the form model, and its rows get ids from
                        // formRowId instead of tableRowId.
                        VolleyballOverviewFormHolderModel(
                            tm,
                            true
                        ).apply {
                            id("${it.name}${it.name}HEADER")
                            item(null)
                        }.apply {
                            add(this)
                        }
                        it.form?.rows?.forEach {
                            VolleyballOverviewFormHolderModel(
                                tm,
                                false
                            ).apply {
                                id(SportMarketsController.formRowId(headerItem.label, it.name))
                                item(it)
                            }.apply {
                                add(this)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Emits a single section with one shared header and filter, followed by a block for each
     * over/under ladder group.
     */
    private fun createOverUnder(
        config: SportConfig.Volleyball,
    ) {
        // A null or empty ladder list adds no section at all.
        config.overUnderLadders?.takeIf { it.isNotEmpty() }?.let { ladders ->
            val isCollapsed = data.collapsedStats.contains(
                TableRowHelper.instance.buildTableTypeKey(
                    tableType = TableType.TABLE_OVER_UNDER,
                    name = null
                )
            )
            // The header has no group name and a fixed label key, whatever the ladder groups hold.
            val headerItem = ExpandableHeader(
                type = TableType.TABLE_OVER_UNDER,
                isExpanded = !isCollapsed,
                label = "stats.header.number.sets",
                isFavorited = false,
                groupName = null
            )
            ExpandCollapseHeaderModel(
                onExpand,
                tm,
                onFavorite,
                false,
                StatsType.VOLLEYBALL,
                false,
                false
            ).apply {
                id("${headerItem.label}_${headerItem.type.name}")
                item(headerItem)
            }.apply {
                add(this)
            }

            if (ladders.isNotEmpty() && !isCollapsed) {
                // The tab names come from the ladders of the first group only. For example, if
                // that group holds three ladders, the filter offers three tabs.
                val tableState = StatisticsTableState(
                    type = TableType.TABLE_OVER_UNDER,
                    filterNames = ladders.getOrNull(0)?.overUnderLadders?.map { data -> data.name.toString() }
                        ?: emptyList()
                ).apply {
                    // The selection is stored under the first group's name but applies to every
                    // group below.
                    selection = getFilterSelection(this, ladders.getOrNull(0)?.groupName) ?: 0
                }
                StatsFilterHolderModel(
                    onFilterSelect,
                    tm,
                    ladders.getOrNull(0)?.groupName
                ).apply {
                    // A null first group name shows up as "null" in the id, for example
                    // "TABLE_OVER_UNDER_null".
                    id("${tableState.type.name}_${ladders.getOrNull(0)?.groupName}")
                    filter(tableState)
                }.apply {
                    add(this)
                }
                ladders.forEach { overUnder ->
                    if (ladders.size > 1) DivisionHolderModel().apply {
                        id(overUnder.groupName ?: "")
                        divisionName(overUnder.groupName ?: "")
                    }.apply {
                        add(this)
                    }
                    // Every group gets its own column header, placed after its division title if
                    // there is one.
                    VolleyballGoalsHolderModel(
                        true,
                        tm
                    ).apply {
                        // For example, "Men_TABLE_OVER_UNDERHEADER" for a group named Men.
                        id("${overUnder.groupName}_${headerItem.type.name}HEADER")
                        item(null)
                    }.apply {
                        add(this)
                    }
                    // Each group adds the rows of its ladder at the selected tab. A group without
                    // that ladder shows just its header.
                    when (tableState.selection) {
                        // Both branches take each group's ladder at the selected index. With
                        // selection 2, a group that holds only two ladders adds no rows.
                        1 -> overUnder.overUnderLadders?.getOrNull(1)?.rows?.forEach {
                            VolleyballGoalsHolderModel(
                                false,
                                tm
                            ).apply {
                                id(SportMarketsController.overUnderRowId(it))
                                item(it)
                            }.apply {
                                add(this)
                            }
                        }

                        else -> overUnder.overUnderLadders?.getOrNull(tableState.selection)?.rows?.forEach {
                            VolleyballGoalsHolderModel(
                                false,
                                tm
                            ).apply {
                                id(SportMarketsController.overUnderRowId(it))
                                item(it)
                            }.apply {
                                add(this)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads data.competition once and passes it to both builders, so they work from the same
     * config.
     */
    override fun buildModels() {
        data.competition.let { config ->
            createTables(config)
            createOverUnder(config)
        }
    }
}
