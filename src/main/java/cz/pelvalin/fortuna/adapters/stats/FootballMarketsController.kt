/*
 * Builds the view models for a football match's statistics screen from the MatchDetailStatistics
 * held in data. buildModels runs the section builders twice: first it emits only the sections the
 * user marked as favorite, then the rest, so favorites sit on top. Each section adds a header.
 * Unless its key is in collapsedStats, it also adds a filter row and content rows chosen by the
 * stored filter selection. Every model id goes through epoxyItemAdded, which fills the shared
 * currentIds and duplicityIds lists, and after both passes any repeated ids are sent to Analytics
 * with the match and competition identifiers.
 */
package cz.pelvalin.fortuna.adapters.stats

import cz.pelvalin.fortuna.model.statistics.competition.table.RankFlag
import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.model.statistics.view.TableType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.requestBuildOnChange
import cz.pelvalin.fortuna.utils.analytics.Analytics
import app.cms.chat.ConfigurationHolder
import melnotro.duel.DuelMatches
import melnotro.duel.MatchResultInfo
import melnotro.markets2.MatchMarkets
import melnotro.statistics.BallSportOverviewFormHolderModel as BallSportOverviewFormHolderModel_
import melnotro.statistics.BestPlayerTwoColumnsHolderModel as BestPlayerTwoColumnsHolderModel_
import melnotro.statistics.DivisionHolderModel as DivisionHolderModel_
import melnotro.statistics.EmptyHolderModel as EmptyHolderModel_
import melnotro.statistics.ExpandCollapseHeaderModel as ExpandCollapseHeaderModel_
import melnotro.statistics.FootballSportOverviewHolderModel as FootballSportOverviewHolderModel_
import melnotro.statistics.GoalsRingHolderModel as GoalsRingHolderModel_
import melnotro.statistics.LegendHolderModel as LegendHolderModel_
import melnotro.statistics.MutualMatchesHolderModel as MutualMatchesHolderModel_
import melnotro.statistics.StatisticsMatchHolderModel as StatisticsMatchHolderModel_
import melnotro.statistics.StatsFilterHolderModel as StatsFilterHolderModel_
import app.matchdetail.MatchDetailStatistics
import app.statistics.ExpandableHeader
import app.statistics.DorbeZoIndex
import app.statistics.StatisticsTableState
import app.util.TableRowHelper

/**
 * onExpand and onFavorite are handed to every section header model, onFilterSelect to every filter
 * row, and tm is used both for translating labels here and by most models.
 */
class FootballMarketsController(
    private val onExpand: (ExpandableHeader, Boolean, StatsType) -> Unit,
    private val onFilterSelect: (String, Int) -> Unit,
    private val onFavorite: (ExpandableHeader, Boolean, StatsType) -> Unit,
    private val tm: TranslationsRepository,
) : SportMarketsController() {

    /**
     * Ids seen so far in the current build; cleared at the start of buildModels so they never
     * carry over between builds.
     */
    val currentIds = mutableListOf<String>()
    /**
     * Ids that were added a second or later time during the current build; read by
     * sendDuplicateIdsToAnalytics.
     */
    val duplicityIds = mutableListOf<String>()

    /**
     * The initial value has an empty MatchMarkets, empty lists and an empty map; builders cast it
     * to MatchDetailStatistics<MatchMarkets>, an unchecked cast because of type erasure.
     */
    override var data: MatchDetailStatistics<*> by requestBuildOnChange(MatchDetailStatistics(MatchMarkets(), listOf(), listOf(), mapOf()))
    override fun buildModels() {
        // Both lists are reset before any model is added, otherwise ids from the previous build
        // would be reported as duplicates.
        currentIds.clear()
        duplicityIds.clear()
        // The flag is compared with favorite state, not collapsed state: the true pass emits
        // favorited sections, the false pass all others.
        createModels(true)
        createModels(false)
        // Runs after both passes so ids repeated across favorite and non-favorite sections are
        // reported too.
        sendDuplicateIdsToAnalytics()
    }

    /**
     * Adds the no-data placeholder only when isCollapsed is false; createDuels passes the negated
     * expanded state, so a collapsed section gets no placeholder.
     */
    private fun createColapsedDuelContent(
        isCollapsed: Boolean,
        header: ExpandableHeader
    ) {
        if (!isCollapsed) {
            EmptyHolderModel_().run {
                "Football 3 - ${header.type.name} EMPTY".apply {
                    epoxyItemAdded(this)
                    id(this)
                }
                item(tm.translate("stats.duel.nodata"))
                add(this)
            }
        }
    }

    private fun createDuels(
        isExpandedContent: Boolean,
        statsData: MatchDetailStatistics<MatchMarkets>,
    ) {
        // Favorite state is looked up by the DUEL key with no group argument.
        val isUserFavorite =
            statsData.favoritesStats.contains(TableRowHelper.buildTableTypeKey(TableType.DUEL, null))

        // Pass filter: with DUEL favorited the section is built during createModels(true) and
        // skipped during createModels(false); unfavorited, the reverse.
        if (isExpandedContent != isUserFavorite)
            return

        // Shadows the pass flag: from here on isExpandedContent means the DUEL key is absent from
        // collapsedStats.
        val isExpandedContent =
            !statsData.collapsedStats.contains(TableRowHelper.buildTableTypeKey(TableType.DUEL, null))

        val header = ExpandableHeader(
            TableType.DUEL,
            isExpandedContent,
            tm.translate("stats.header.duel"),
            isUserFavorite,
            null
        )

        // The header id embeds isFavorited and isExpanded, so toggling either produces a new id
        // for the same header.
        ExpandCollapseHeaderModel_(
            onExpand,
            tm,
            onFavorite,
            true,
            StatsType.FOOTBALL,
            false,
            false
        ).run {
            "Football 1 - ${header.label} ${header.type.name} ${header.isFavorited} ${header.isExpanded}".apply {
                epoxyItemAdded(this)
                id(this)
            }
            item(header)
            add(this)
        }

        // The header has already been added, so the duel section shows its header even without
        // duel data; only the body falls back to the placeholder.
        val duelMatches = statsData.match?.duelMatches

        // A missing duel object, null or empty results, or a missing winRatio all select the
        // placeholder, so the expanded path always receives a non-empty results list.
        if (duelMatches == null || duelMatches.results.isNullOrEmpty() || duelMatches.winRatio == null) {
            createColapsedDuelContent(!isExpandedContent, header)
        } else {
            createExpandedDuelContent(
                !isExpandedContent,
                duelMatches,
                header,
                duelMatches.results
            )
        }
    }

    /**
     * Adds the win-ratio summary and then one match row per result, only when the section is not
     * collapsed.
     */
    private fun createExpandedDuelContent(
        isCollapsed: Boolean,
        duelMatches: DuelMatches,
        header: ExpandableHeader,
        results: List<MatchResultInfo>
    ) {
        if (!isCollapsed) {
            MutualMatchesHolderModel_(tm).apply {
                val ratio = duelMatches.winRatio
                "Football 2 - ${header.type.name}_${ratio?.away?.won}/${ratio?.tie}/${ratio?.home?.won}".apply {
                    epoxyItemAdded(this)
                    idText(this)
                }

                // createDuels calls this only with a non-null winRatio, so item is set in
                // practice.
                duelMatches.winRatio?.let { item(it) }
                selected(selected)

                add(this)
            }

            // Each row id comes from buildDuelKey on the result, so two results producing the same
            // key end up in duplicityIds.
            results.forEach { result ->
                StatisticsMatchHolderModel_().run {
                    SportMarketsController.buildDuelKey(result).apply {
                        epoxyItemAdded(this)
                        idText(this)
                    }
                    item(result)
                    add(this)
                }
            }
        }
    }

    /**
     * Section order here is the on-screen order within each pass: duels, previous/next matches,
     * tables, over/under, scorers.
     */
    @Suppress("UNCHECKED_CAST")
    private fun createModels(isExpandedContent: Boolean) {
        // The same unchecked cast is repeated in sendDuplicateIdsToAnalytics.
        val statsData = data as MatchDetailStatistics<MatchMarkets>

        createDuels(isExpandedContent, statsData)
        createPreviousNext(isExpandedContent, statsData)
        createTables(isExpandedContent, statsData)
        createOverUnder(isExpandedContent, statsData)
        createScorers(isExpandedContent, statsData)
    }

    private fun createOverUnder(
        isExpandedContent: Boolean,
        statsData: MatchDetailStatistics<MatchMarkets>
    ) {
        // Without over/under data the whole section, header included, is omitted, unlike the duel
        // section.
        val dorbeZo = statsData.match?.dorbeZo ?: return

        val isUserFavorite = statsData.favoritesStats
            .contains(TableRowHelper.buildTableTypeKey(TableType.GOALS, null))

        if (isExpandedContent != isUserFavorite)
            return

        val isExpandedContent =
            !statsData.collapsedStats.contains(TableRowHelper.buildTableTypeKey(TableType.GOALS, null))

        // The label is empty, so the header id becomes "Football 30 - _GOALS".
        val header = ExpandableHeader(
            TableType.GOALS,
            isExpandedContent,
            "",
            isUserFavorite,
            null
        )

        ExpandCollapseHeaderModel_(
            onExpand,
            tm,
            onFavorite,
            true,
            StatsType.FOOTBALL,
            false,
            false
        ).run {
            "Football 30 - ${header.label}_${header.type.name}".apply {
                id(this)
                epoxyItemAdded(this)
            }
            item(header)
            add(this)
        }

        // When collapsed only the header is shown; the filter and the ring are skipped.
        if (!isExpandedContent)
            return

        // Filter options are the names of the overUnderDataList entries, or no options when that
        // list is null.
        val stats = StatisticsTableState(TableType.GOALS,
            dorbeZo.overUnderDataList?.map { it.name.toString() } ?: mutableListOf()
        )

        StatsFilterHolderModel_(
            onFilterSelect,
            tm,
            header.groupName
        ).run {
            "Football 31 - ${stats.type.name}_${header.groupName}".apply {
                id(this)
                epoxyItemAdded(this)
            }
            // A stored selection keyed by groupName wins; otherwise index 2 is used. The selection
            // is set before filter(stats) and is also read by the ring below.
            stats.selection = getFilterSelection(stats, header.groupName) ?: 2
            filter(stats)
            add(this)
        }

        GoalsRingHolderModel_(tm).run {
            "Football 32 - ${dorbeZo.home?.getName()} ${dorbeZo.away?.getName()} OVER_UNDER".apply {
                id(this)
                epoxyItemAdded(this)
            }
            // DorbeZoIndex pairs the chosen filter index with the data, so the ring follows the
            // same selection as the filter row above it.
            options(DorbeZoIndex(stats.selection, dorbeZo))
            enabled(selected)
            add(this)
        }
    }

    private fun createPreviousNext(
        isExpandedContent: Boolean,
        statsData: MatchDetailStatistics<MatchMarkets>
    ) {
        // A null list skips the section; each entry becomes its own HOME or AWAY section with
        // independent favorite and collapse state.
        val teamMatches = statsData.match?.previousNextTeamMatches ?: return

        teamMatches.forEachIndexed { index, teamMatch ->
            val tableType = if (index == HOME_MATCHES_INDEX)
                TableType.HOME
            else
                TableType.AWAY

            // The team name is read from the preview in the configured live locale; a missing name
            // becomes an empty string in the header label.
            val name = (if (index == HOME_MATCHES_INDEX)
                statsData.match?.preview?.home
            else
                statsData.match?.preview?.away)?.name?.get(
                ConfigurationHolder.configuration?.liveLocale
            )

            val isUserFavorite =
                statsData.favoritesStats.contains(TableRowHelper.buildTableTypeKey(tableType, null))

            // return@forEachIndexed skips only this team, so in one pass the home section can
            // appear while the away section waits for the other pass.
            if (isExpandedContent != isUserFavorite)
                return@forEachIndexed

            val isExpandedContent =
                !statsData.collapsedStats.contains(TableRowHelper.buildTableTypeKey(tableType, null))

            val header = ExpandableHeader(
                tableType,
                isExpandedContent,
                tm.translateWithArgs("stats.header.matches", name.orEmpty()),
                isUserFavorite,
                null
            )

            ExpandCollapseHeaderModel_(
                onExpand,
                tm,
                onFavorite,
                true,
                StatsType.FOOTBALL,
                false,
                false
            ).run {
                "Football 4 - ${header.label} ${header.type.name}".apply {
                    id(this)
                    epoxyItemAdded(this)
                }
                item(header)
                add(this)
            }

            if (!isExpandedContent)
                return@forEachIndexed

            // The option order fixes BEFORE_INDEX at 0 and AFTER_INDEX at 1.
            val stats = StatisticsTableState(
                tableType,
                listOf("stats.filter.before", "stats.filter.after")
            )
            // The stored selection is looked up by the table type name, e.g. "HOME", whereas
            // tables and over/under look it up by groupName.
            stats.selection = getFilterSelection(stats, header.type.name) ?: BEFORE_INDEX

            StatsFilterHolderModel_(
                onFilterSelect,
                tm,
                header.type.name
            ).run {
                "Football 5 - ${stats.type.name} ${stats.selection}".apply {
                    id(this)
                    epoxyItemAdded(this)
                }
                filter(stats)
                add(this)
            }

            // A selection other than BEFORE_INDEX or AFTER_INDEX adds nothing below the filter
            // row.
            if (stats.selection == BEFORE_INDEX) {
                if (teamMatch.previous.isNullOrEmpty()) {
                    EmptyHolderModel_().run {
                        "Football 6 - ${header.type.name} ${stats.selection} EMPTY".apply {
                            id(this)
                            epoxyItemAdded(this)
                        }
                        item(tm.translate("stats.duel.nodata"))
                        add(this)
                    }
                } else {
                    teamMatch.previous.forEach { item ->
                        StatisticsMatchHolderModel_().run {
                            SportMarketsController.buildPreviousNextKey(tableType.name, item)
                                .apply {
                                    epoxyItemAdded(this)
                                    idText(this)
                                }
                            item(item)
                            add(this)
                        }
                    }
                }
            } else if (stats.selection == AFTER_INDEX) {
                if (teamMatch.next.isNullOrEmpty()) {
                    EmptyHolderModel_().run {
                        "Football 6 - ${header.type.name} ${stats.selection} EMPTY".apply {
                            epoxyItemAdded(this)
                            id(this)
                        }
                        item(tm.translate("stats.duel.nodata"))
                        add(this)
                    }
                } else {
                    teamMatch.next.forEach {
                        StatisticsMatchHolderModel_().run {
                            SportMarketsController.buildPreviousNextKey(tableType.name, it).apply {
                                epoxyItemAdded(this)
                                idText(this)
                            }
                            item(it)
                            add(this)
                        }
                    }
                }
            }
        }
    }

    private fun createScorers(
        isExpandedContent: Boolean,
        statsData: MatchDetailStatistics<MatchMarkets>
    ) {
        // Exactly two ladders are required; index 0 fills the left column and index 1 the right.
        val teamScorerLadders = statsData.match?.teamScorerLadders ?: return
        if (teamScorerLadders.size != 2) return

        val isUserFavorite =
            statsData.favoritesStats.contains(TableRowHelper.buildTableTypeKey(TableType.SCORERS, null))

        if (isExpandedContent != isUserFavorite)
            return

        val isExpandedContent =
            !statsData.collapsedStats.contains(TableRowHelper.buildTableTypeKey(TableType.SCORERS, null))

        // The collapse and favorite keys use SCORERS while the label stays empty.
        val header = ExpandableHeader(TableType.SCORERS, isExpandedContent, "", isUserFavorite, null)

        ExpandCollapseHeaderModel_(
            onExpand,
            tm,
            onFavorite,
            true,
            StatsType.FOOTBALL,
            false,
            false
        ).run {
            "Football 21 - ${header.label}_${header.type.name}".apply {
                id(this)
                epoxyItemAdded(this)
            }
            item(header)
            add(this)
        }

        if (!isExpandedContent)
            return

        val team1 = teamScorerLadders[0]
        val team2 = teamScorerLadders[1]

        // This instance carries the two team names; the instances built in the loop below carry
        // player names and goals instead.
        BestPlayerTwoColumnsHolderModel_(tm, true).run {
            "Football 22 - ${header.type.name}  ${team1.teamName}  ${team2.teamName}".apply {
                id(this)
                epoxyItemAdded(this)
            }
            team1(team1.teamName)
            team2(team2.teamName)
            add(this)
        }

        val scorers1 = team1.scorerLadder
        val scorers2 = team2.scorerLadder
        // A missing ladder counts as zero. E.g. 5 and 3 scorers give 5 rows, and the last two rows
        // have null name and goals on the right.
        val maxScorers:Int = Math.max(scorers1?.size ?: 0, scorers2?.size ?: 0)

        // One row is added for each entry of the longer ladder
        for(i in 0 until maxScorers) {
            val player1 = scorers1?.getOrNull(i)
            val player2 = scorers2?.getOrNull(i)

            BestPlayerTwoColumnsHolderModel_(tm, false).run {
                "Football 23 - ${player1?.playerName} ${player2?.playerName} ${player1?.goals} ${player2?.goals}".apply {
                    id(this)
                    epoxyItemAdded(this)
                }
                name1(player1?.playerName)
                name2(player2?.playerName)
                goal1(player1?.goals)
                goal2(player2?.goals)
                add(this)
            }
        }
    }

    private fun createTables(
        isExpandedContent: Boolean,
        statsData: MatchDetailStatistics<MatchMarkets>
    ) {
        // Favorite and collapse state for the standings use the POINTS key.
        val isUserFavorite =
            statsData.favoritesStats.contains(TableRowHelper.buildTableTypeKey(TableType.POINTS, null))

        val tables = statsData.match?.tables

        // Missing or empty tables skip the section, header included; the pass check is folded into
        // the same condition.
        if (tables.isNullOrEmpty() || isExpandedContent != isUserFavorite) {
            return
        }

        val isExpandedContent =
            !statsData.collapsedStats.contains(TableRowHelper.buildTableTypeKey(TableType.POINTS, null))

        val header = ExpandableHeader(TableType.POINTS, isExpandedContent, "", isUserFavorite, null)

        ExpandCollapseHeaderModel_(
            onExpand,
            tm,
            onFavorite,
            true,
            StatsType.FOOTBALL,
            false,
            false
        ).run {
            "Football 7 - ${header.label}_${header.type.name}_${header.groupName}_${header.isExpanded}".apply {
                epoxyItemAdded(this)
                id(this)
            }
            item(header)
            add(this)
        }

        if (!isExpandedContent)
            return

        // The option order fixes TOTAL_INDEX 0, HOME_INDEX 1, AWAY_INDEX 2 and FORM_INDEX 3.
        val stats = StatisticsTableState(
            TableType.POINTS, listOf(
                "stats.filter.total",
                "stats.filter.home",
                "stats.filter.away",
                "stats.filter.form"
            )
        )

        StatsFilterHolderModel_(onFilterSelect, tm, header.groupName).run {
            "Football 8 - ${stats.type.name}".apply {
                epoxyItemAdded(this)
                id(this)
            }
            // Looked up by groupName and defaulting to the total view.
            stats.selection = getFilterSelection(stats, header.groupName) ?: TOTAL_INDEX
            filter(stats)
            add(this)
        }

        tables.forEachIndexed { tableIndex, table ->
            if (tables.size > 1) {
                DivisionHolderModel_().run {
                    "Football 9 - ${table.name ?: "DIVISION"}".apply {
                        epoxyItemAdded(this)
                        id(this)
                    }
                    divisionName(table.name.orEmpty())
                    add(this)
                }
            }

            // Each branch adds a heading row via item(null) whose id carries tableIndex, then one
            // row per entry of the matching split; a null split shows only the heading.
            when (stats.selection) {
                TOTAL_INDEX -> {
                    FootballSportOverviewHolderModel_(tm, true).run {
                        "Football 10 - ${header.type.name} OVERVIEW_ROW $tableIndex".apply {
                            epoxyItemAdded(this)
                            id(this)
                        }
                        item(null)
                        add(this)
                    }

                    table.overall?.rows?.forEach { item ->
                        FootballSportOverviewHolderModel_(tm, false).run {
                            SportMarketsController.buildOverviewRowKey(header.type.name, item.name)
                                .apply {
                                    epoxyItemAdded("Football 11 - $this")
                                    id(this)
                                }
                            item(item)
                            add(this)
                        }
                    }

                    // Legend entries appear only in the total view, one per flag returned by
                    // collectRankFlags for the overall rows, with ids keyed by flag name and
                    // tableIndex.
                    table.overall?.rows?.let { TableRowHelper.collectRankFlags(it) }
                        ?.forEach { flag: RankFlag ->
                            LegendHolderModel_(tm).run {
                                "Football 12 - ${flag.name} $tableIndex".apply {
                                    epoxyItemAdded(this)
                                    id(this)
                                }
                                rankFlag(flag)
                                add(this)
                            }
                        }
                }
                HOME_INDEX -> {
                    FootballSportOverviewHolderModel_(tm, true).run {
                        "Football 13 - ${header.type.name} OVERVIEW_ROW $tableIndex".apply {
                            epoxyItemAdded(this)
                            id(this)
                        }
                        item(null)
                        add(this)
                    }
                    table.home?.rows?.forEach { item ->
                        FootballSportOverviewHolderModel_(tm, false).run {
                            SportMarketsController.buildOverviewRowKey(header.type.name, item.name)
                                .apply {
                                    id("Football 14 - $this")
                                    epoxyItemAdded("Football 14 - $this")
                                }
                            item(item)
                            add(this)
                        }
                    }
                }
                AWAY_INDEX -> {
                    FootballSportOverviewHolderModel_(tm, true).run {
                        "Football 15 - ${header.type.name} OVERVIEW_ROW $tableIndex".apply {
                            epoxyItemAdded(this)
                            id(this)
                        }
                        item(null)
                        add(this)
                    }
                    table.away?.rows?.forEach { item ->
                        FootballSportOverviewHolderModel_(tm, false).run {
                            SportMarketsController.buildOverviewRowKey(header.type.name, item.name)
                                .apply {
                                    id("Football 16 - $this")
                                    epoxyItemAdded("Football 16 - $this")
                                }
                            item(item)
                            add(this)
                        }
                    }
                }
                FORM_INDEX -> {
                    // The form view uses its own model type and sets its ids through idText rather
                    // than id.
                    BallSportOverviewFormHolderModel_(tm, true).run {
                        "Football 17 - ${header.type.name}OVERVIEW_FORM_ROW $tableIndex".apply {
                            epoxyItemAdded(this)
                            idText(this)
                        }
                        item(null)
                        add(this)
                    }
                    table.form?.rows?.forEach { item ->
                        BallSportOverviewFormHolderModel_(tm, false).run {
                            SportMarketsController.buildOverviewFormRowKey(
                                header.type.name,
                                item.name
                            ).apply {
                                epoxyItemAdded("Football 18 - $this}")
                                idText(this)
                            }
                            item(item)
                            add(this)
                        }
                    }
                }
            }
        }
    }

    // Remembers every model id of the current build so repeated ids can be reported
    private fun epoxyItemAdded(id: String) {
        // The first occurrence goes to currentIds and every later one to duplicityIds, so an id
        // used three times appears there twice. contains scans the list, so each call is linear in
        // the ids added so far.
        if (currentIds.contains(id)) {
            duplicityIds.add(id)
        } else {
            currentIds.add(id)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun sendDuplicateIdsToAnalytics() {
        val statsData: MatchDetailStatistics<MatchMarkets> = data as MatchDetailStatistics<MatchMarkets>

        // Any missing identifier is reported as the literal "EMPTY".
        val matchId = statsData.matchDetail?.data?.matchid ?: "EMPTY"
        val leagueId = statsData.matchDetail?.data?.leagueid ?: "EMPTY"
        val nameMatch = statsData.matchDetail?.data?.nameMatch ?: "EMPTY"
        val competitionId = statsData.matchDetail?.data?.competitionid ?: "EMPTY"
        val nameCompetition = statsData.matchDetail?.data?.nameCompetition ?: "EMPTY"

        // Nothing is sent when the build produced no repeated ids.
        if (duplicityIds.isNotEmpty()) {
            Analytics.trackEpoxyDuplicates(
                matchId = matchId,
                leagueId = leagueId,
                matchName = nameMatch,
                competitionId = competitionId,
                competitionName = nameCompetition,
                duplicates = duplicityIds
            )
        }
    }
}

/**
 * Position of the home team's entry in previousNextTeamMatches.
 */
private const val HOME_MATCHES_INDEX = 0

/**
 * Filter positions matching the before/after option list built in createPreviousNext.
 */
private const val BEFORE_INDEX = 0
private const val AFTER_INDEX = 1

/**
 * Filter positions matching the total/home/away/form option list built in createTables.
 */
private const val TOTAL_INDEX = 0
private const val HOME_INDEX = 1
private const val AWAY_INDEX = 2
private const val FORM_INDEX = 3
