/*
 * Builds the list models for a baseball statistics screen from the competition config held in
 * data. For each points table it adds a collapsible header and, when that table is expanded, a
 * filter row followed by standings or form rows chosen by the selected filter; one collapsible
 * over/under section comes after all tables. Expansion state comes from data.collapsedStats and
 * each filter's selection from getFilterSelection, while user actions leave only through the
 * constructor callbacks handed to the header and filter models.
 */
package cz.pelvalin.fortuna.adapters.stats

import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.model.statistics.view.TableType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.requestBuildOnChange
import app.sport.config.SportConfig
import melnotro.statistics.BaseballOverviewFormHolderModel
import melnotro.statistics.BaseballOverviewHolderModel
import melnotro.statistics.BaseballOverviewTieHolderModel
import melnotro.statistics.DivisionHolderModel
import melnotro.statistics.ExpandCollapseHeaderModel
import melnotro.statistics.LegendHolderModel
import melnotro.statistics.SportGoalsHolderModel
import melnotro.statistics.StatsFilterHolderModel
import app.statistics.ExpandableHeader
import app.statistics.StatisticsTableState
import app.util.TableRowHelper
import melnotro.viewmodel.StatisticsData

/**
 * onExpand and onFavorite are passed to every ExpandCollapseHeaderModel, and onFilterSelect to
 * every StatsFilterHolderModel, together with tm.
 */
class BaseballMatchesController(
    private val onExpand: (header: ExpandableHeader, isExpanded: Boolean, itemType: StatsType) -> Unit,
    private val onFilterSelect: (type: String, selection: Int) -> Unit,
    private val tm: TranslationsRepository,
    private val onFavorite: (header: ExpandableHeader, isRemove: Boolean, itemType: StatsType) -> Unit
) : SportMatchesController<SportConfig.Baseball>() {

    /**
     * Starts from a default Baseball config with empty lists and an empty map, so the
     * collapsed-stats lookups below have something to read before real data is assigned.
     */
    override var data : StatisticsData<SportConfig.Baseball> by requestBuildOnChange(StatisticsData(SportConfig.Baseball(), listOf(), listOf(), mapOf()))

    /**
     * A collapsed table contributes only its header; an expanded table whose overall rows are null
     * or empty also stops after the header, with no filter row.
     */
    private fun createTables(config: SportConfig.Baseball) {

        (config.tables)?.forEachIndexed { _, table ->

            val isExpanded = !data.collapsedStats.contains(TableRowHelper.buildTableTypeKey(TableType.TABLE_POINTS, table.name))

            // The label falls back to an empty string for a null table name, while the collapse
            // key above is built from table.name as it is, so the two can differ when the name is
            // null.
            val expandableHeader = ExpandableHeader(TableType.TABLE_POINTS, isExpanded, table.name ?: "", false, table.name)
            ExpandCollapseHeaderModel(onExpand, tm, onFavorite, false, StatsType.BASEBALL, false, false).also {
                // Tables sharing a name, or both lacking one, get the same header id.
                it.id("${expandableHeader.label}_${expandableHeader.type.name}")
                it.item(expandableHeader)
                add(it)
            }

            if (isExpanded) {
                val overall = table.overall
                if (!overall?.rows.isNullOrEmpty()){

                    // The tie layout is decided from the first overall row alone and is then used
                    // for the home and away rows too.
                    val isTiePossible = overall?.rows?.getOrNull(0)?.isTiePossible ?: false

                    val filter = StatisticsTableState(
                        type = TableType.TABLE_POINTS,
                        filterNames = listOf(
                            "stats.filter.total",
                            "stats.filter.home",
                            "stats.filter.away",
                            "stats.filter.form"
                        )
                    )
                    // Falls back to 0, the total view, when no selection is stored under this
                    // table's name.
                    filter.selection = getFilterSelection(filter, table.name) ?: 0

                    StatsFilterHolderModel(onFilterSelect, tm, table.name).also {
                        it.id("${filter.type.name}_${table.name}")
                        it.setFilter(filter)
                        add(it)
                    }

                    // Selection 3 shows form rows and 0 to 2 show standings; any other value adds
                    // nothing after the filter row.
                    when (filter.selection) {
                        3 -> {
                            // The instance built with true and a null item serves as the column
                            // header; every form row after it is built with false.
                            BaseballOverviewFormHolderModel(tm, true).also {
                                it.setIdText(expandableHeader.groupName + table.name + "HEADER")
                                it.setItem(null)
                                add(it)
                            }
                            // A table with no form rows shows only the header for selection 3.
                            table.form?.rows?.forEach {
                                BaseballOverviewFormHolderModel(tm, false).also { row ->
                                    row.setIdText(SportMarketsController.buildOverviewFormRowKey(expandableHeader.label, it.name))
                                    row.setItem(it)
                                    add(row)
                                }
                            }
                        }
                        // For example, selection 1 takes table.home rows; if table.home is null,
                        // rows is null and only the header is added.
                        0, 1, 2 -> {

                            // 0 = total, 1 = home, 2 = away
                            val rows = when(filter.selection){
                                1 -> table.home
                                2 -> table.away
                                else -> overall
                            }?.rows

                            // Tie and non-tie models set their keys through different setters,
                            // setKey here and setIdText below.
                            if (isTiePossible){
                                BaseballOverviewTieHolderModel(tm, true).also {
                                    it.setKey(expandableHeader.groupName + table.name + "HEADER")
                                    it.setItem(null)
                                    add(it)
                                }
                                rows?.forEach {
                                    BaseballOverviewTieHolderModel(tm, false).also { row ->
                                        row.setKey(SportMarketsController.buildOverviewRowKey(expandableHeader.label, it.name))
                                        row.setItem(it)
                                        add(row)
                                    }
                                }
                            } else {
                                BaseballOverviewHolderModel(tm, true).also {
                                    it.setIdText(expandableHeader.groupName + table.name + "HEADER")
                                    it.setItem(null)
                                    add(it)
                                }
                                rows?.forEach {
                                    BaseballOverviewHolderModel(tm, false).also { row ->
                                        row.setIdText(SportMarketsController.buildOverviewRowKey(expandableHeader.label, it.name))
                                        row.setItem(it)
                                        add(row)
                                    }
                                }
                            }

                            // the rank legend is shown only under the total table
                            if (filter.selection == 0) {
                                // Legend entries always come from the overall rows, one per flag
                                // returned by collectRankFlags, with ids built from the table name
                                // and flag name.
                                overall?.rows?.let { TableRowHelper.collectRankFlags(it) }?.forEach {
                                    LegendHolderModel(tm).also { row ->
                                        row.id("${table.name}_${it.name}")
                                        row.setRankFlag(it)
                                        add(row)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun createOverUnder(config: SportConfig.Baseball) {

        // With no ladder groups, not even the header is added.
        if (config.overUnderLadders.isNullOrEmpty()) return

        // This section has a single collapse key built with an empty name.
        val isExpanded = !data.collapsedStats.contains(TableRowHelper.buildTableTypeKey(TableType.TABLE_GOALS, ""))

        val expandableHeader = ExpandableHeader(TableType.TABLE_GOALS, isExpanded, "", false, "")
        ExpandCollapseHeaderModel(onExpand, tm, onFavorite, false, StatsType.BASEBALL, false, false).also {
            it.id("${expandableHeader.label}_${expandableHeader.type.name}")
            it.item(expandableHeader)
            add(it)
        }

        if (isExpanded) {

            // filter options are taken from the ladders of the first group
            val firstGroup = config.overUnderLadders[0]
            // Filter names are the first group's ladder names, converted with toString, in ladder
            // order.
            val dataList = mutableListOf<String>()
            firstGroup.overUnderLadders?.forEach {
                dataList.add(it.name.toString())
            }
            val groupName = firstGroup.groupName

            val filter = StatisticsTableState(
                type = TableType.TABLE_GOALS,
                filterNames = dataList
            )
            // The selection is stored under the first group's name but applied to every group
            // below.
            filter.selection = getFilterSelection(filter, groupName) ?: 0

            StatsFilterHolderModel(onFilterSelect, tm, groupName).also {
                it.id("${filter.type.name}_$groupName")
                it.setFilter(filter)
                add(it)
            }

            // Each group adds its own header row before its ladder rows; a division title is added
            // before that only when there is more than one group.
            config.overUnderLadders.forEach { part ->

                if (config.overUnderLadders.size > 1) {
                    DivisionHolderModel().also {
                        it.id(part.groupName ?: "")
                        it.setDivisionName(part.groupName ?: "")
                        add(it)
                    }
                }

                SportGoalsHolderModel(true, tm).also {
                    it.id("${expandableHeader.type.name}_${part.groupName}HEADER")
                    it.setItem(null)
                    add(it)
                }

                // Only selections 0 to 3 are looked up, whatever the number of ladders; getOrNull
                // leaves just the group header when a group has fewer ladders, e.g. selection 2
                // with two ladders.
                if (filter.selection in 0..3)
                    part.overUnderLadders?.getOrNull(filter.selection)?.rows?.forEach {
                        SportGoalsHolderModel(false, tm).also { row ->
                            row.id(SportMarketsController.buildOverUnderKey(it))
                            row.setItem(it)
                            add(row)
                        }
                    }
            }
        }
    }

    /**
     * Table sections are always added before the over/under section, so their order in the list
     * follows these two calls.
     */
    override fun buildModels() {
        val config: SportConfig.Baseball = data.competition

        createTables(config)
        createOverUnder(config)
    }

}
