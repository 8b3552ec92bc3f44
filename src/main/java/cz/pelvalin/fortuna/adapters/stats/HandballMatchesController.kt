/*
 * Turns the handball statistics in data into a flat list of view models. Each points table gets a
 * collapsible header; when the table is open it also gets a filter bar and the rows of the chosen
 * view: total, home, away or form. An average-score ladder then follows under its own collapsible
 * header. Each build reads the collapse state from data.collapsedStats and the filter choice from
 * getFilterSelection. Every model gets an id built from table and row names, which keeps models of
 * different tables and rows apart.
 */
package cz.pelvalin.fortuna.adapters.stats

import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.model.statistics.view.TableType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.requestBuildOnChange
import app.sport.config.SportConfig
import melnotro.statistics.ExpandCollapseHeaderModel
import melnotro.statistics.HandballOverviewHolderModel
import melnotro.statistics.LegendHolderModel
import melnotro.statistics.SportOverviewFormHolderModel
import melnotro.statistics.SportScoreHolderModel
import melnotro.statistics.StatsFilterHolderModel
import app.util.TableRowHelper
import app.statistics.ExpandableHeader
import app.statistics.StatisticsTableState
import melnotro.viewmodel.StatisticsData

/**
 * onExpand, onFavorite and onFilterSelect are only passed on to the header and filter models built
 * here; tm goes to every model and is also used to look up the ladder's header text.
 */
internal class HandballMatchesController(
    private val onExpand: (ExpandableHeader, Boolean, StatsType) -> Unit,
    private val onFilterSelect: (String, Int) -> Unit,
    private val tm: TranslationsRepository,
    private val onFavorite: (ExpandableHeader, Boolean, StatsType) -> Unit
) : SportMatchesController<SportConfig.Handball>() {

    /**
     * Starts from a default SportConfig.Handball with empty lists and an empty map; buildModels
     * reads competition and collapsedStats from it.
     */
    override var data by requestBuildOnChange(
        StatisticsData<SportConfig.Handball>(SportConfig.Handball(), emptyList(), emptyList(), emptyMap())
    )

    // Builds the tables with their selected content, then the average score ladder
    public override fun buildModels() {
        with(this.data.competition) {
            createTables(this)
            createAverageScoreLadder(this)
        }
    }

    /**
     * Each table is handled on its own, in list order; a null tables list adds nothing.
     */
    private fun createTables(handball: SportConfig.Handball) {
        handball.tables?.forEach {
            // True when this table's key, made from TABLE_POINTS and its name, is in
            // collapsedStats, that is when the table is collapsed; the header's isExpanded is its
            // negation.
            val tableGroupedExpanded = TableRowHelper.buildTableTypeKey(
                tableType = TableType.TABLE_POINTS,
                name = it.name,
            ) in data.collapsedStats

            // A missing table name gives an empty label but leaves groupName null.
            val header = ExpandableHeader(
                type = TableType.TABLE_POINTS,
                isExpanded = !tableGroupedExpanded,
                label = it.name ?: "",
                isFavorited = false,
                groupName = it.name
            )
            // The header is added in both states, so a collapsed table still shows it; its id
            // joins label and type name, e.g. "Liga_TABLE_POINTS".
            add(
                ExpandCollapseHeaderModel(onExpand, tm, onFavorite, false, StatsType.HANDBALL, false, false).apply {
                    id("${header.label}_${header.type.name}")
                    item(header)
                }
            )

            // Filter and rows are added only for an open table that has overall data; home, away
            // and form may each be missing.
            if (!tableGroupedExpanded && it.overall != null) {
                val state = StatisticsTableState(
                    type = TableType.TABLE_POINTS,
                    filterNames = buildList {
                        if (it.overall.rows != null && it.overall.rows.any()) add("stats.filter.total")
                        if (it.home?.rows != null && it.home.rows.any()) add("stats.filter.home")
                        if (it.away?.rows != null && it.away.rows.any()) add("stats.filter.away")
                        if (it.form?.rows?.any() == true) {
                            add("stats.filter.form")
                        }
                    }
                ).apply {
                    // A stored choice for this table's type and name wins; when none is stored,
                    // the null result falls back to FILTER_SELECT_0.
                    selection = this@HandballMatchesController.getFilterSelection(this, it.name) ?: FILTER_SELECT_0
                }

                add(
                    StatsFilterHolderModel(onFilterSelect, tm, it.name).apply {
                        // Filter id is the table type and name, e.g. "TABLE_POINTS_Liga".
                        id("${state.type.name}_${it.name}")
                        filter(state)
                    }
                )

                // Read from the second overall row only; false when rows are null, there are fewer
                // than two, or the flag is null. Only the form view's models use it.
                val hasDraw = it.overall.rows?.getOrNull(1)?.isTiePossible ?: false
                // The chosen entry's label maps to overall, home, away and form rows. Any other value
                // leaves the table with only its header and filter.
                when (listOf("stats.filter.total", "stats.filter.home", "stats.filter.away", "stats.filter.form").indexOf(state.filterNames.getOrNull(state.selection))) {
                    // Worked example: with no home rows, filterNames is total, away, form; a
                    // selection of 2 picks "stats.filter.form", whose index 3 picks the form
                    // branch. A selection of 3 is out of range, so getOrNull gives null, indexOf
                    // gives -1 and the else branch adds nothing.
                    FILTER_SELECT_0 -> {
                        add(
                            HandballOverviewHolderModel(tm, true).apply {
                                // The header row carries no item; its id is the group name, the
                                // table name (the same text twice) and HEADER.
                                id("${header.groupName}${it.name}$HEADER")
                                item(null)
                            }
                        )

                        // One model per overall row, keyed through buildOverviewRowKey on the
                        // table label and the row's name map.
                        it.overall.rows?.forEach { rows ->
                            add(
                                HandballOverviewHolderModel(tm, false).apply {
                                    id(buildOverviewRowKey(header.label, rows.name))
                                    item(rows)
                                }
                            )
                        }

                        // Legend entries are added only in the total view; each flag from
                        // TableRowHelper.collectRankFlags adds one, and a null result adds none.
                        it.overall.rows?.let { rows ->
                            TableRowHelper.collectRankFlags(rows)?.forEach { flag ->
                                add(
                                    LegendHolderModel(tm).apply {
                                        id("${header.label}_${flag.name}")
                                        rankFlag(flag)
                                    }
                                )
                            }
                        }
                    }

                    // Home view: the same header and row models as the total view, but over the
                    // home rows and with no legend.
                    FILTER_SELECT_1 -> {
                        add(
                            HandballOverviewHolderModel(tm, true).apply {
                                id("${header.groupName}${it.name}$HEADER")
                                item(null)
                            }
                        )

                        it.home?.rows?.forEach { rows ->
                            add(
                                HandballOverviewHolderModel(tm, false).apply {
                                    id(buildOverviewRowKey(header.label, rows.name))
                                    item(rows)
                                }
                            )
                        }
                    }

                    // Away view, built like the home view from the away rows.
                    FILTER_SELECT_2 -> {
                        add(
                            HandballOverviewHolderModel(tm, true).apply {
                                id("${header.groupName}${it.name}$HEADER")
                                item(null)
                            }
                        )

                        it.away?.rows?.forEach { rows ->
                            add(
                                HandballOverviewHolderModel(tm, false).apply {
                                    id(buildOverviewRowKey(header.label, rows.name))
                                    item(rows)
                                }
                            )
                        }
                    }

                    // Form view uses SportOverviewFormHolderModel, which also gets hasDraw. It
                    // keys rows with buildOverviewFormRowKey, so a team's form row and its
                    // overview row get different ids.
                    3 -> {
                        add(
                            SportOverviewFormHolderModel(tm, true, hasDraw).apply {
                                id("${header.groupName}${it.name}$HEADER")
                                item(null)
                            }
                        )

                        it.form?.rows?.forEach { rows ->
                            add(
                                SportOverviewFormHolderModel(tm, false, hasDraw).apply {
                                    id(buildOverviewFormRowKey(header.label, rows.name))
                                    item(rows)
                                }
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Skipped entirely when the ladder is null or empty.
     */
    private fun createAverageScoreLadder(handball: SportConfig.Handball) {
        handball.averageScoreLadder?.takeIf { it.isNotEmpty() }?.let { averageScoreLadder ->
            TableType.TABLE_AVERAGE.let { averageGroupExpanded ->
                data.collapsedStats.contains(TableRowHelper.buildTableTypeKey(averageGroupExpanded, tm.lookup("stats.header.average.score")))
                    .let { isGroupExpanded ->
                        val header = ExpandableHeader(
                            type = averageGroupExpanded,
                            isExpanded = !isGroupExpanded,
                            label = "",
                            isFavorited = false,
                            groupName = this.tm.lookup("stats.header.average.score")
                        )
                        // Collapse state is keyed on TABLE_AVERAGE plus the translated header
                        // text, so the key follows the current translation; isGroupExpanded is
                        // true when that key is in collapsedStats, meaning collapsed. The empty
                        // label makes this header's id "_TABLE_AVERAGE".
                        add(
                            ExpandCollapseHeaderModel(onExpand, tm, onFavorite, false, StatsType.HANDBALL, false, false).apply {
                                id("${header.label}_${header.type.name}")
                                item(header)
                            }
                        )
                        // A collapsed ladder ends here, after its header; return@let leaves only
                        // the innermost let lambda.
                        if (isGroupExpanded) return@let

                        // The ladder's header row takes the bare type name as its id.
                        add(
                            SportScoreHolderModel(tm, true).apply {
                                id(averageGroupExpanded.name)
                                item(null)
                            }
                        )
                        // Each ladder row's id is the string form of its name.
                        averageScoreLadder.forEach { scores ->
                            add(
                                SportScoreHolderModel(tm, false).apply {
                                    id(scores.name.toString())
                                    item(scores)
                                }
                            )
                        }
                    }
            }
        }
    }
}
