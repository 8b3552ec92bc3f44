/*
 * Turns the current StatisticsData into the row models of a basketball statistics list. For each
 * league table it adds a collapsible header; when that header is expanded and the table has
 * overall data, it adds a filter row and then the rows of the chosen filter. After all tables it
 * adds an average-score section in the same header-then-rows way. Whether a section is expanded
 * comes from data.collapsedStats, looked up by keys from TableRowHelper.buildTableTypeKey. User
 * actions go back out through the constructor callbacks that are passed into the header and filter
 * models.
 */
package cz.pelvalin.fortuna.adapters.stats

import cz.pelvalin.fortuna.requestBuildOnChange
import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.model.statistics.view.TableType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import app.sport.config.SportConfig
import app.statistics.ExpandableHeader
import app.statistics.StatisticsTableState
import app.util.TableRowHelper
import melnotro.statistics.BasketballOverviewHolderModel
import melnotro.statistics.ExpandCollapseHeaderModel
import melnotro.statistics.LegendHolderModel
import melnotro.statistics.SportOverviewFormHolderModel
import melnotro.statistics.SportScoreHolderModel
import melnotro.statistics.StatsFilterHolderModel
import melnotro.viewmodel.StatisticsData

/**
 * onExpand and onFavorite are handed to every ExpandCollapseHeaderModel, and onFilterSelect to
 * every StatsFilterHolderModel. tm supplies the translated labels and is passed to each model.
 */
class BasketballMatchesController(
    private val onExpand: (header: ExpandableHeader, isExpanded: Boolean, type: StatsType) -> Unit,
    private val onFilterSelect: (title: String, selection: Int) -> Unit,
    private val tm: TranslationsRepository,
    private val onFavorite: (header: ExpandableHeader, isExpanded: Boolean, type: StatsType) -> Unit
) : SportMatchesController<SportConfig.Basketball>() {

    /**
     * Starts from an empty Basketball config with empty lists and an empty map, so the first build
     * adds no tables and no average-score section.
     */
    override var data: StatisticsData<SportConfig.Basketball> by requestBuildOnChange(
        StatisticsData(
            SportConfig.Basketball(),
            emptyList(),
            emptyList(),
            emptyMap()
        )
    )

    /**
     * Adds nothing at all when averageScoreLadder is null or empty. Otherwise it adds a header,
     * and only when that header is expanded, one heading row followed by one row per ladder entry.
     */
    private fun createAverageScore(competition: SportConfig.Basketball) {
        if (!competition.averageScoreLadder.isNullOrEmpty()) {
            // A section counts as expanded unless its key is in collapsedStats, so a section that
            // has never been toggled shows expanded.
            val expandAverageScore = data.collapsedStats.contains(
                TableRowHelper.buildTableTypeKey(
                    TableType.TABLE_AVERAGE,
                    tm.translate("stats.header.average.score")
                )
            ).not()
            val averageScoreHeader = ExpandableHeader(
                type = TableType.TABLE_AVERAGE,
                isExpanded = expandAverageScore,
                groupName = tm.translate("stats.header.average.score"),
                isFavorited = false,
                label = tm.translate("stats.header.average.score")
            )

            // Gets the same callbacks as the table headers and StatsType.BASKETBALL; its three
            // boolean arguments are all false here.
            ExpandCollapseHeaderModel(
                onExpand,
                tm,
                onFavorite,
                false,
                StatsType.BASKETBALL,
                false,
                false
            ).apply {
                // The id joins the label and the type name, so a label "X" gives
                // "X_TABLE_AVERAGE".
                id("${averageScoreHeader.label}_${averageScoreHeader.type.name}")
                item(averageScoreHeader)
            }.also { add(it) }

            if (expandAverageScore) {
                SportScoreHolderModel(
                    tm,
                    true
                ).apply {
                    // The heading row is marked by true and a null item, and its id is only the
                    // type name. That keeps it apart from the header's label-prefixed id.
                    idText(averageScoreHeader.type.name)
                    item(null)
                }.also { add(it) }

                competition.averageScoreLadder.orEmpty().forEach {
                    SportScoreHolderModel(
                        tm,
                        false
                    ).apply {
                        // Each entry row's id is the entry's name as text.
                        idText(it.name.toString())
                        item(it)
                    }.also { model -> add(model) }
                }
            }
        }
    }

    /**
     * Builds the tables in their list order, and a null tables list adds nothing.
     */
    private fun createTables(competition: SportConfig.Basketball) {
        competition.tables.orEmpty().forEach { table ->
            val leagueTableLabel = table.name
            // The collapsed lookup uses the raw table name, while the header below uses
            // name.orEmpty().
            val isExpandPoints = data.collapsedStats.contains(
                TableRowHelper.buildTableTypeKey(
                    TableType.TABLE_POINTS,
                    leagueTableLabel
                )
            ).not()
            val pointsTableHeader = ExpandableHeader(
                type = TableType.TABLE_POINTS,
                isExpanded = isExpandPoints,
                groupName = leagueTableLabel.orEmpty(),
                isFavorited = false,
                label = leagueTableLabel.orEmpty()
            )

            ExpandCollapseHeaderModel(
                onExpand,
                tm,
                onFavorite,
                false,
                StatsType.BASKETBALL,
                false,
                false
            ).apply {
                id("${pointsTableHeader.label}_${pointsTableHeader.type.name}")
                item(pointsTableHeader)
            }.also { add(it) }

            // When overall is null, only the header is added for this table, even if home, away or
            // form have rows.
            table.overall?.let { overall ->
                if (isExpandPoints) {
                    // Only sections that have rows get a filter key, always in the order total,
                    // home, away, form. Positions in filters can therefore differ from that fixed
                    // order. For example, with no home rows, filters is [total, away, form] and
                    // selection 1 means away.
                    val filters = mutableListOf<String>()
                    if (!overall.rows.isNullOrEmpty()) {
                        filters.add("stats.filter.total")
                    }
                    if (!table.home?.rows.isNullOrEmpty()) {
                        filters.add("stats.filter.home")
                    }
                    if (!table.away?.rows.isNullOrEmpty()) {
                        filters.add("stats.filter.away")
                    }
                    if (!table.form?.rows.isNullOrEmpty()) {
                        filters.add("stats.filter.form")
                    }
                    // The saved selection for this table label comes from getFilterSelection and
                    // falls back to 0, which is the first available filter.
                    val pointsTableState =
                        StatisticsTableState(TableType.TABLE_POINTS, filters).apply {
                            selection =
                                getFilterSelection(this, leagueTableLabel) ?: 0
                        }

                    StatsFilterHolderModel(
                        onFilterSelect,
                        tm,
                        leagueTableLabel
                    ).apply {
                        id("${pointsTableState.type.name}_$leagueTableLabel")
                        filter(pointsTableState)
                    }.also { add(it) }

                    // Both flags come from the second overall row (index 1). With fewer than two
                    // rows both are false, and they apply to every filter branch below.
                    val isRatingAvailable = overall.rows?.getOrNull(1)?.rating != null
                    val isTiePossible = overall.rows?.getOrNull(1)?.isTiePossible ?: false

                    // 0 = overall, 1 = home, 2 = away, 3 = form
                    when (listOf("stats.filter.total", "stats.filter.home", "stats.filter.away", "stats.filter.form").indexOf(filters.getOrNull(pointsTableState.selection))) {
                        // indexOf turns the selected key back into its fixed position, so branch 0
                        // is total whatever its index in filters. A selection outside filters
                        // gives null, then -1, so no branch runs and no rows are added.
                        0 -> {
                            // Each heading row uses the same group+name+"HEADER" id. Only one
                            // branch runs per build, so the id shows up once.
                            BasketballOverviewHolderModel(
                                tm,
                                true,
                                isTiePossible,
                                isRatingAvailable
                            ).apply {
                                id("${pointsTableHeader.groupName}${table.name}HEADER")
                                item(null)
                            }.also { add(it) }

                            overall.rows.orEmpty().forEach { row ->
                                BasketballOverviewHolderModel(
                                    tm,
                                    false,
                                    isTiePossible,
                                    isRatingAvailable
                                ).apply {
                                    // Row ids are built from the header label and the row name by
                                    // SportMarketsController.buildOverviewRowKey.
                                    id(SportMarketsController.buildOverviewRowKey(pointsTableHeader.label, row.name))
                                    item(row)
                                }.also { add(it) }

                            }

                            // Legend rows are added only for the total filter, one per rank flag
                            // found in the overall rows. Nothing is added when collectRankFlags
                            // returns null.
                            overall.rows?.let {
                                TableRowHelper.collectRankFlags(it)?.forEach { rankFlag ->
                                    LegendHolderModel(
                                        tm
                                    ).apply {
                                        // A legend id is the table name joined to the flag name.
                                        id("${table.name}_${rankFlag.name}")
                                        rankFlag(rankFlag)
                                    }.also { model -> add(model) }
                                }
                            }
                        }

                        1 -> {
                            BasketballOverviewHolderModel(
                                tm,
                                true,
                                isTiePossible,
                                isRatingAvailable
                            ).apply {
                                id("${pointsTableHeader.groupName}${table.name}HEADER")
                                item(null)
                            }.also { add(it) }
                            // The home filter reuses the overall header and row layout with home
                            // rows and adds no legend.
                            table.home?.rows.orEmpty().forEach { row ->
                                BasketballOverviewHolderModel(
                                    tm,
                                    false,
                                    isTiePossible,
                                    isRatingAvailable
                                ).apply {
                                    id(SportMarketsController.buildOverviewRowKey(pointsTableHeader.label, row.name))
                                    item(row)
                                }.also { add(it) }
                            }
                        }

                        2 -> {
                            BasketballOverviewHolderModel(
                                tm,
                                true,
                                isTiePossible,
                                isRatingAvailable
                            ).apply {
                                id("${pointsTableHeader.groupName}${table.name}HEADER")
                                item(null)
                            }.also { add(it) }
                            // The away filter follows the home branch but uses away rows.
                            table.away?.rows.orEmpty().forEach { row ->
                                BasketballOverviewHolderModel(
                                    tm,
                                    false,
                                    isTiePossible,
                                    isRatingAvailable
                                ).apply {
                                    id(SportMarketsController.buildOverviewRowKey(pointsTableHeader.label, row.name))
                                    item(row)
                                }.also { add(it) }
                            }
                        }

                        3 -> {
                            // The form filter uses SportOverviewFormHolderModel, which takes no
                            // rating flag and is keyed with key() instead of id().
                            SportOverviewFormHolderModel(
                                tm,
                                true,
                                isTiePossible
                            ).apply {
                                key("${pointsTableHeader.groupName}${table.name}HEADER")
                                item(null)
                            }.also { add(it) }
                            table.form?.rows.orEmpty().forEach { row ->
                                SportOverviewFormHolderModel(
                                    tm,
                                    false,
                                    isTiePossible
                                ).apply {
                                    key(SportMarketsController.buildOverviewRowKey(pointsTableHeader.label, row.name))
                                    item(row)
                                }.also { add(it) }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Tables are built first, so the average-score section always comes after every league table.
     */
    override fun buildModels() {
        val competition = data.competition
        createTables(competition)
        createAverageScore(competition)
    }
}
