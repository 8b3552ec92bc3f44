/*
 * Turns one match's handball statistics into an ordered list of display models, with duels,
 * previous and next matches per team, league tables and average goals. buildModels runs
 * createModels twice, first for favourite sections and then for the rest. Each section builder
 * emits its section only when the section's favourite flag equals the pass's flag, so every
 * section appears in exactly one pass. The favourite and collapsed sets in data, looked up by keys
 * from TableRowHelper.buildTableTypeKey, decide which sections are expanded. The constructor
 * callbacks are handed to the header and filter models, which report taps back to the owner.
 */
package cz.pelvalin.fortuna.adapters.stats

import cz.pelvalin.fortuna.requestBuildOnChange
import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.model.statistics.view.TableType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import app.matchdetail.MatchDetailStatistics
import melnotro.scoretable.AverageScoreTableModel
import melnotro.statistics.BallSportOverviewFormHolderModel
import melnotro.statistics.DivisionHolderModel
import melnotro.statistics.EmptyHolderModel
import melnotro.statistics.ExpandCollapseHeaderModel
import melnotro.statistics.HandballOverviewHolderModel
import melnotro.statistics.LegendHolderModel
import melnotro.statistics.MutualMatchesHolderModel
import melnotro.statistics.MutualPointsHolderModel
import melnotro.statistics.StatisticsMatchHolderModel
import melnotro.statistics.StatsFilterHolderModel
import app.statistics.ExpandableHeader
import app.statistics.StatisticsTableState
import app.util.TableRowHelper

/**
 * The expand and favourite callbacks go to every section header, and the filter callback goes to
 * each filter row. tm supplies all label and empty-state texts.
 */
class HandballMarketsController(
    private val onExpand: (ExpandableHeader, Boolean, StatsType) -> Unit,
    private val onFilterSelect: (String, Int) -> Unit,
    private val onFavorite: (ExpandableHeader, Boolean, StatsType) -> Unit,
    private val tm: TranslationsRepository
): SportMarketsController() {

    /**
     * Starts as a holder with an empty average-score table, empty lists and an empty map, so the
     * first build finds no match and emits only the duel header and its empty placeholder.
     * Reassignment goes through the requestBuildOnChange delegate bound to this controller.
     */
    override var data : MatchDetailStatistics<*> by requestBuildOnChange(this, MatchDetailStatistics(AverageScoreTableModel(), emptyList(), emptyList(), emptyMap()))

    private fun createAverageScore(favoriteState: Boolean, statistics: MatchDetailStatistics<AverageScoreTableModel>) {
        statistics.match?.let { match ->
            match.averageScoreTable?.let { averageScoreTable ->
                // Both teams are needed to show the comparison
                if (averageScoreTable.size > 1) {
                    // Favourite and collapsed state are looked up with buildTableTypeKey(AVERAGE,
                    // null), which is the same key shape every section in this controller uses.
                    val type = TableType.AVERAGE
                    val isFavorite = statistics.favoritesStats.contains(TableRowHelper.buildTableTypeKey(type, null))
                    if (favoriteState == isFavorite) {
                        val collapsed = statistics.collapsedStats.contains(TableRowHelper.buildTableTypeKey(type, null))

                        // A section that is not in the collapsed set is built expanded, so
                        // sections start open until the user collapses them.
                        val buildHeader = ExpandableHeader(type, !collapsed, tm.getTranslation("stats.header.detail.goals"), isFavorite, null)
                        val header = ExpandCollapseHeaderModel(onExpand, tm, onFavorite, true, StatsType.HANDBALL, false, false)
                        // The header id is label plus "_" plus type name, for example the
                        // translated goals label followed by "_AVERAGE". The id must differ
                        // between sections because all of them share one list.
                        header.setIdText(buildHeader.label + "_" + buildHeader.type.name)
                        header.setItem(buildHeader)
                        add(header)

                        if (!collapsed) {
                            val mutualPoints = MutualPointsHolderModel(tm, StatsType.HANDBALL)
                            // The id joins the type name and both team names, so it changes when
                            // either team changes. Any rows after index 1 are ignored.
                            mutualPoints.setIdText(buildHeader.type.name + averageScoreTable[0].name + averageScoreTable[1].name)
                            mutualPoints.setTitle(averageScoreTable[0].localizedName() ?: "")
                            mutualPoints.setSubtitle(averageScoreTable[1].localizedName() ?: "")
                            // The first team is the title and fills the secondary values. The
                            // second team is the subtitle and fills the primary values. Both lists
                            // keep the order for, against, total.
                            mutualPoints.setSecondaryIds(listOf(averageScoreTable[0].avgFor, averageScoreTable[0].avgAgainst, averageScoreTable[0].avgTotal))
                            mutualPoints.setPrimaryIds(listOf(averageScoreTable[1].avgFor, averageScoreTable[1].avgAgainst, averageScoreTable[1].avgTotal))
                            add(mutualPoints)
                        }
                    }
                }
            }

        }
    }

    private fun createDuels(favoriteState: Boolean, statistics: MatchDetailStatistics<AverageScoreTableModel>) {
        // The duel header is emitted even when there is no match data, so the section is always
        // present in its pass.
        TableType.DUEL.let { type ->
            val isFavorite = statistics.favoritesStats.contains(TableRowHelper.buildTableTypeKey(type, null))
            if (favoriteState == isFavorite) {
                val collapsed = statistics.collapsedStats.contains(TableRowHelper.buildTableTypeKey(type, null))

                val buildHeader = ExpandableHeader(type, !collapsed, tm.getTranslation("stats.header.duel"), isFavorite, null)
                val header = ExpandCollapseHeaderModel(onExpand, tm, onFavorite, true, StatsType.HANDBALL, false, false)
                header.setIdText(buildHeader.label + "_" + buildHeader.type.name)
                header.setItem(buildHeader)
                add(header)

                // The placeholder below is added only when the match or its duel data is null. It
                // is added even when the section is collapsed. When duel data exists but the
                // section is collapsed, only the header is shown.
                statistics.match?.duelMatches?.let { duelMatches ->
                    if (!collapsed) {
                        // The win-ratio row appears only when a ratio exists. Its selection state
                        // comes from the inherited selected value.
                        duelMatches.winRatio?.let {
                            val mutualMatches = MutualMatchesHolderModel(tm)
                            mutualMatches.setIdText(buildHeader.type.name)
                            mutualMatches.setWinRatio(it)
                            mutualMatches.setSelected(selected)
                            add(mutualMatches)
                        }

                        // One row is added per duel result, in list order, with ids from the
                        // inherited resultId.
                        duelMatches.results?.forEach {
                            val matchModel = StatisticsMatchHolderModel()
                            matchModel.setIdText(resultId(it))
                            matchModel.setItem(it)
                            add(matchModel)
                        }
                    }
                } ?: run {
                    // No mutual matches available
                    val empty = EmptyHolderModel()
                    empty.setIdText(buildHeader.type.name + "EMPTY")
                    empty.setItem(tm.getTranslation("stats.duel.nodata"))
                    add(empty)
                }

            }
        }
    }

    private fun createModels(favoriteState: Boolean) {
        // Each section method filters on favoriteState itself. The order here sets the order
        // within a pass: duels, previous and next, tables, then average goals.
        val statistics = data as MatchDetailStatistics<AverageScoreTableModel>

        createDuels(favoriteState, statistics)
        createPreviousNext(favoriteState, statistics)
        createTables(favoriteState, statistics)
        createAverageScore(favoriteState, statistics)
    }

    // Favourite sections are built first, the remaining ones after them
    override fun buildModels() {
        createModels(true)
        createModels(false)
    }

    /**
     * Builds one section per entry in previousNextTeamMatches. Each section has a header, a
     * before/after filter and the match rows for the chosen filter value.
     */
    private fun createPreviousNext(favoriteState: Boolean, statistics: MatchDetailStatistics<AverageScoreTableModel>) {
        statistics.match?.let { match ->
            match.previousNextTeamMatches?.let { previousNextTeamMatches ->
                previousNextTeamMatches.forEachIndexed { index, previousNextTeamMatch ->
                    // First entry belongs to the home team, the others to the away team
                    val type = if (index == 0) {
                        TableType.HOME
                    } else {
                        TableType.AWAY
                    }
                    // The header label comes from the inherited getPreviousNextLabel for this
                    // index. A null label is formatted as an empty string.
                    val previousNextLabel = getPreviousNextLabel(index, match)
                    // With more than two entries, every entry after the first uses the AWAY type,
                    // so they share the same favourite, collapsed and filter keys.
                    val isFavorite = statistics.favoritesStats.contains(TableRowHelper.buildTableTypeKey(type, null))
                    if (favoriteState == isFavorite) {
                        val collapsed = statistics.collapsedStats.contains(TableRowHelper.buildTableTypeKey(type, null))

                        val buildHeader = ExpandableHeader(type, !collapsed, tm.formatTranslation("stats.header.matches", previousNextLabel ?: ""), isFavorite, null)
                        val header = ExpandCollapseHeaderModel(onExpand, tm, onFavorite, true, StatsType.HANDBALL, false, false)
                        header.setIdText(buildHeader.label + "_" + buildHeader.type.name)
                        header.setItem(buildHeader)
                        add(header)

                        if (!collapsed) {
                            // The filter options are translation keys. Their positions match the
                            // selection values handled below.
                            val filter = (StatisticsTableState(type, listOf("stats.filter.before", "stats.filter.after")))
                            // The stored selection is looked up by the header's type name, for
                            // example "HOME". With no stored value, the filter opens on previous
                            // matches, which is 0.
                            filter.selection = getFilterSelection(filter, buildHeader.type.name) ?: 0

                            // The type name handed to the filter model matches the lookup key
                            // above, so the owner can store a selection that this lookup later
                            // reads back.
                            val filterModel = StatsFilterHolderModel(onFilterSelect, tm, buildHeader.type.name)
                            filterModel.setIdText(filter.type.name)
                            filterModel.setFilter(filter)
                            add(filterModel)

                            // 0 = previous matches, 1 = upcoming matches
                            when (filter.selection) {
                                // A null or empty list gives a single placeholder row instead of
                                // match rows.
                                0 -> if (!previousNextTeamMatch.previous.isNullOrEmpty()) {
                                    previousNextTeamMatch.previous.forEach {
                                        val matchModel = StatisticsMatchHolderModel()
                                        matchModel.setIdText(matchId(type.name, it))
                                        matchModel.setItem(it)
                                        add(matchModel)
                                    }
                                } else {
                                    val empty = EmptyHolderModel()
                                    // The placeholder id joins type, selection and "EMPTY", for
                                    // example "HOME0EMPTY", so the before and after placeholders
                                    // do not clash.
                                    empty.setIdText(buildHeader.type.name + filter.selection + "EMPTY")
                                    empty.setItem(tm.getTranslation("stats.duel.nodata"))
                                    add(empty)
                                }
                                // Selections other than 0 and 1 add nothing below the filter row.
                                1 -> if (!previousNextTeamMatch.next.isNullOrEmpty()) {
                                    previousNextTeamMatch.next.forEach {
                                        val matchModel = StatisticsMatchHolderModel()
                                        matchModel.setIdText(matchId(type.name, it))
                                        matchModel.setItem(it)
                                        add(matchModel)
                                    }
                                } else {
                                    val empty = EmptyHolderModel()
                                    empty.setIdText(buildHeader.type.name + filter.selection + "EMPTY")
                                    empty.setItem(tm.getTranslation("stats.duel.nodata"))
                                    add(empty)
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Builds one POINTS section covering all tables. The filter chooses the total, home, away or
     * form view, and the same view is applied to every table.
     */
    private fun createTables(favoriteState: Boolean, statistics: MatchDetailStatistics<AverageScoreTableModel>) {
        statistics.match?.let { match ->
            match.tables?.let { tables ->
                if (tables.isNotEmpty()) {
                    val type = TableType.POINTS

                    val isFavorite = statistics.favoritesStats.contains(TableRowHelper.buildTableTypeKey(type, null))
                    if (favoriteState == isFavorite) {
                        val collapsed = statistics.collapsedStats.contains(TableRowHelper.buildTableTypeKey(type, null))
                        // The header label is empty, so its id is just "_POINTS".
                        val buildHeader = ExpandableHeader(type, !collapsed, "", isFavorite, null)
                        val header = ExpandCollapseHeaderModel(onExpand, tm, onFavorite, true, StatsType.HANDBALL, false, false)
                        header.setIdText(buildHeader.label + "_" + buildHeader.type.name)
                        header.setItem(buildHeader)
                        add(header)

                        if (!collapsed) {
                            val filter = (StatisticsTableState(type, listOf("stats.filter.total", "stats.filter.home", "stats.filter.away", "stats.filter.form")))
                            // This table's filter selection is stored under the header's
                            // groupName, unlike the previous/next sections, which use the type
                            // name. An unknown or missing selection falls back to 0, the total
                            // view.
                            filter.selection = getFilterSelection(filter, buildHeader.groupName) ?: 0

                            val filterModel = StatsFilterHolderModel(onFilterSelect, tm, buildHeader.groupName)
                            filterModel.setIdText(filter.type.name)
                            filterModel.setFilter(filter)
                            add(filterModel)


                            tables.forEach {
                                // Division names are only shown when there is more than one table
                                if (tables.size > 1) {
                                    // The division id and name are the table's name, or an empty
                                    // string when the name is null.
                                    val division = DivisionHolderModel()
                                    division.setIdText(it.name ?: "")
                                    division.setDivisionName(it.name ?: "")
                                    add(division)
                                }

                                // 0 = total, 1 = home, 2 = away, 3 = form
                                when (filter.selection) {
                                    0 -> {
                                        // The model built with true and a null item is the column
                                        // header row. Its id includes the table name, for example
                                        // "POINTS" + "Group A" + "OVERVIEW_ROW", so each
                                        // division's header has its own id.
                                        val overviewHeader = HandballOverviewHolderModel(tm, true)
                                        overviewHeader.setIdText(buildHeader.type.name + (it.name ?: "") + "OVERVIEW_ROW")
                                        overviewHeader.setItem(null)
                                        add(overviewHeader)


                                        it.overall?.rows?.forEach {
                                            val row = HandballOverviewHolderModel(tm, false)
                                            // Row ids come from the inherited tableRowId, built
                                            // from the section type and the row's name.
                                            row.setIdText(tableRowId(buildHeader.type.name, it.name))
                                            row.setItem(it)
                                            add(row)

                                        }
                                        // Only the total view adds legend rows. One row is added
                                        // per rank flag that TableRowHelper.collectRankFlags finds
                                        // among the overall rows. If it returns null, no legend is
                                        // shown.
                                        it.overall?.rows?.let { rows ->
                                            TableRowHelper.collectRankFlags(rows)?.forEach { flag ->
                                                val legend = LegendHolderModel(tm)
                                                // Here, it is the table from the outer loop, so a
                                                // legend id joins the flag name and the table name
                                                // and stays distinct across divisions.
                                                legend.setIdText(flag.name + (it.name ?: ""))
                                                legend.setRankFlag(flag)
                                                add(legend)
                                            }
                                        }
                                    }
                                    1 -> {
                                        // The home view repeats the total layout using the table's
                                        // home rows, but it adds no legend.
                                        val overviewHeader = HandballOverviewHolderModel(tm, true)
                                        overviewHeader.setIdText(buildHeader.type.name + (it.name ?: "") + "OVERVIEW_ROW")
                                        overviewHeader.setItem(null)
                                        add(overviewHeader)

                                        it.home?.rows?.forEach {
                                            val row = HandballOverviewHolderModel(tm, false)
                                            row.setIdText(tableRowId(buildHeader.type.name, it.name))
                                            row.setItem(it)
                                            add(row)

                                        }
                                    }
                                    2 -> {
                                        // The away view uses the table's away rows, again without
                                        // a legend.
                                        val overviewHeader = HandballOverviewHolderModel(tm, true)
                                        overviewHeader.setIdText(buildHeader.type.name + (it.name ?: "") + "OVERVIEW_ROW")
                                        overviewHeader.setItem(null)
                                        add(overviewHeader)

                                        it.away?.rows?.forEach {
                                            val row = HandballOverviewHolderModel(tm, false)
                                            row.setIdText(tableRowId(buildHeader.type.name, it.name))
                                            row.setItem(it)
                                            add(row)

                                        }
                                    }
                                    3 -> {
                                        // The form view uses form models, both for its header row
                                        // and for the rows below it. Its header id ends in
                                        // "OVERVIEW_FORM_ROW" so it differs from the overview
                                        // header.
                                        val formHeader = BallSportOverviewFormHolderModel(tm, true)
                                        formHeader.setIdText(buildHeader.type.name + (it.name ?: "") + "OVERVIEW_FORM_ROW")
                                        formHeader.setItem(null)
                                        add(formHeader)

                                        it.form?.rows?.forEach {
                                            val row = BallSportOverviewFormHolderModel(tm, false)
                                            // Form row ids come from the inherited formId, which
                                            // keeps them separate from table row ids.
                                            row.setIdText(formId(buildHeader.type.name, it.name))
                                            row.setItem(it)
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
    }
}
