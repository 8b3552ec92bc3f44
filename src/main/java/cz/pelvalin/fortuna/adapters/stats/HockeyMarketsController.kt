/*
 * Builds an ordered list of display models from the hockey statistics in data, in collapsible
 * sections for duels, previous and next team matches, standings tables, an over/under goals view
 * and team scorer ladders. buildModels runs the five section builders twice, favourites first and
 * then the rest. Each builder tests its section key against the favourite set and emits only in
 * the matching pass, so each section is built in just one of the two passes. A section's header
 * model is added first, and its filters and rows follow only when its key is absent from the
 * collapsed set.
 */
package cz.pelvalin.fortuna.adapters.stats

import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.model.statistics.view.TableType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.requestBuildOnChange
import app.cms.chat.ConfigurationHolder
import melnotro.hockey.HockeyMatch
import app.matchdetail.MatchDetailStatistics
import melnotro.statistics.DivisionHolderModel
import melnotro.statistics.EmptyHolderModel
import melnotro.statistics.ExpandCollapseHeaderModel
import melnotro.statistics.GoalsRingHolderModel
import melnotro.statistics.HockeyScorersDetailModel
import melnotro.statistics.LegendHolderModel
import melnotro.statistics.MutualMatchesHolderModel
import melnotro.statistics.SportOverviewFormOvertimeHolderModel
import melnotro.statistics.SportOverviewFormTieHolderModel
import melnotro.statistics.SportOverviewOvertimeHolderModel
import melnotro.statistics.SportOverviewTieModel
import melnotro.statistics.StatisticsMatchHolderModel
import melnotro.statistics.StatsFilterHolderModel
import app.statistics.ExpandableHeader
import app.statistics.DorbeZoIndex
import app.statistics.StatisticsTableState
import app.util.TableRowHelper

/**
 * Callbacks are passed unchanged into the models it creates: onExpand and onFavorite go to every
 * section header, and onFilterSelect goes to every filter model. tm supplies translated text and
 * is passed to most header, filter and row models.
 */
class HockeyMarketsController(
    private val onExpand: (ExpandableHeader, Boolean, StatsType) -> Unit,
    private val onFilterSelect: (String, Int) -> Unit,
    private val onFavorite: (ExpandableHeader, Boolean, StatsType) -> Unit,
    private val tm: TranslationsRepository
) : SportMarketsController() {
    /**
     * Delegated to requestBuildOnChange with this controller as owner; the initial value wraps a
     * newly constructed HockeyMatch with empty lists and an empty map, and createModels casts
     * whatever is stored here to the hockey type.
     */
    override var data: MatchDetailStatistics<*> by requestBuildOnChange(
        this,
        MatchDetailStatistics(HockeyMatch(), emptyList(), emptyList(), emptyMap())
    )

    /**
     * Duels
     */
    private fun createDuels(
        favourite: Boolean,
        data: MatchDetailStatistics<HockeyMatch>
    ) {
        // Both lookups build their key with TableRowHelper.buildTableTypeKey and a null second
        // argument, so favourite and collapsed state are looked up by table type alone.
        val exists =
            data.selectedFavoriteStats.contains(TableRowHelper.buildTableTypeKey(TableType.DUEL, null))
        // Comparing the pass flag with exists places this section in the favourite pass when DUEL
        // is a favourite and in the second pass otherwise; for example, favourite=false with
        // exists=true skips it.
        if (favourite == exists) {
            // A collapsed section keeps its header but drops everything below it, and the header's
            // expanded flag is the inverse of hidden.
            val hidden =
                data.collapsedStats.contains(TableRowHelper.buildTableTypeKey(TableType.DUEL, null))
            val header = ExpandableHeader(
                TableType.DUEL,
                !hidden,
                tm.lookup("stats.header.duel"),
                exists,
                null
            )
            // The header is added before any content, so it is present even when the section is
            // collapsed; it receives both callbacks along with StatsType.HOCKEY.
            add(
                ExpandCollapseHeaderModel(
                    onExpand,
                    tm,
                    onFavorite,
                    true,
                    StatsType.HOCKEY,
                    false,
                    false
                ).apply {
                    // Id joins the translated label and the type name with an underscore, e.g. a
                    // label "Duels" gives "Duels_DUEL".
                    id("${header.label}_${header.type.name}")
                    item(header)
                }
            )
            // Content depends on duelMatches being present; when the match or its duel data is
            // null, the run branch below adds a no-data row instead.
            data.match?.duelMatches?.let { duelMatches ->
                if (!hidden) {
                    // The win ratio summary is optional and, when present, is added before the
                    // individual results.
                    duelMatches.winRatio?.let {
                        add(
                            MutualMatchesHolderModel(
                                tm
                            ).apply {
                                // Its id is just the type name, DUEL, since this builder adds at
                                // most one such summary.
                                idText(header.type.name)
                                item(it)
                                selected(selected)
                            }
                        )
                    }
                    // One StatisticsMatchHolderModel per past result, in list order; a null
                    // results list adds nothing.
                    duelMatches.results?.forEach { result ->
                        add(
                            StatisticsMatchHolderModel(
                            ).apply {
                                // SportMarketsController.resultKey builds the id from the result
                                // passed to it.
                                idText(SportMarketsController.resultKey(result))
                                item(result)
                            }
                        )
                    }
                }
            } ?: run {
                // Reached only when data.match or duelMatches is null: the let body ends in an if
                // statement, which yields Unit rather than null, so collapsed or empty-but-present
                // duel data never lands here.
                add(
                    EmptyHolderModel().apply {
                        // Id becomes "DUELEMPTY"; the previous/next builder puts the filter index
                        // between its type name and EMPTY, so their placeholder ids differ.
                        id("${header.type.name}EMPTY")
                        item(
                            tm.lookup("stats.duel.nodata")
                        )
                    }
                )
            }
        }
    }

    /**
     * Over under
     */
    private fun createOverUnder(
        favourite: Boolean,
        data: MatchDetailStatistics<HockeyMatch>
    ) {
        // dorbeZo holds the over/under data; when it is null the whole section, header included,
        // is left out.
        val pivot = data.match?.dorbeZo
        if (pivot != null) {
            // Same favourite test as the duel section, keyed on TableType.GOALS.
            val exists =
                data.selectedFavoriteStats.contains(TableRowHelper.buildTableTypeKey(TableType.GOALS, null))
            // Sections that are not favourites fall through here in the first pass and are built
            // in the second.
            if (favourite == exists) {
                val hidden =
                    data.collapsedStats.contains(TableRowHelper.buildTableTypeKey(TableType.GOALS, null))
                // Unlike the duel header, this one gets no translated label.
                val header = ExpandableHeader(
                    TableType.GOALS,
                    !hidden,
                    "",
                    exists,
                    null
                )
                add(
                    ExpandCollapseHeaderModel(
                        onExpand,
                        tm,
                        onFavorite,
                        true,
                        StatsType.HOCKEY,
                        false,
                        false
                    ).apply {
                        id("${header.label}_${header.type.name}")
                        item(header)
                    }
                )
                // Filter and ring are both skipped while collapsed, so no selection is read for a
                // hidden section.
                if (!hidden) {
                    // Each over/under entry's name becomes a filter label through toString; a null
                    // list gives a filter with no labels.
                    val labels = pivot.overUnderDataList?.map { it.name.toString() }
                    val tableState = StatisticsTableState(
                        TableType.GOALS,
                        labels ?: listOf(),
                    ).apply {
                        // With no stored choice for this group the third option, index 2, is
                        // preselected; otherwise the value found under header.groupName is used.
                        selection = getFilterSelection(this, header.groupName) ?: 2
                    }
                    // The filter model is given header.groupName, the same key that
                    // getFilterSelection read above.
                    add(
                        StatsFilterHolderModel(
                            onFilterSelect,
                            tm,
                            header.groupName
                        ).apply {
                            // Id joins the type name and group with an underscore, so it starts
                            // with "GOALS_".
                            id("${tableState.type.name}_${header.groupName}")
                            filter(tableState)
                        }
                    )
                    add(
                        GoalsRingHolderModel(
                            tm
                        ).apply {
                            // DorbeZoIndex pairs the selected filter index with the whole dorbeZo
                            // object, so the ring model receives both the choice and the data it
                            // applies to.
                            options(DorbeZoIndex(tableState.selection, pivot))
                            // Id is pivot.home's name written twice followed by OVER_UNDER; string
                            // templates render a null home as "null", giving "nullnullOVER_UNDER".
                            id("${pivot.home?.getName()}${pivot.home?.getName()}OVER_UNDER")
                            enabled(selected)
                        }
                    )
                }
            }
        }
    }

    /**
     * Scorers ladder
     */
    private fun createScorersLadder(
        favourite: Boolean,
        data: MatchDetailStatistics<HockeyMatch>,
    ) {
        //validation of data
        val scorerLadders = data.match?.teamScorerLadders
        // Only the first team's ladder is checked. If its list is null or empty, no scorer section
        // is built for any team, while a later team with an empty list still gets its header.
        val scorerLadder = scorerLadders?.getOrNull(0)?.scorerLadder

        // isNullOrEmpty also guards against a null ladder list, so the loop below runs only when
        // at least one scorer exists for the first team.
        if (!scorerLadder.isNullOrEmpty()) {
            //iterate over every team ladder
            scorerLadders?.forEachIndexed { index, ladder ->
                val type = if (index == 0) TableType.SCORERS_HOME else TableType.SCORERS_AWAY
                // Index 0 maps to SCORERS_HOME and every later index to SCORERS_AWAY, so the
                // second ladder is treated as the away team. These lookups read this.data, the
                // controller property, rather than the data parameter.
                val exists =
                    this.data.selectedFavoriteStats.contains(TableRowHelper.buildTableTypeKey(type, null))
                if (favourite == exists) {
                    val hidden =
                        this.data.collapsedStats.contains(TableRowHelper.buildTableTypeKey(type, null))
                    // Label is the team name stored under the configured live locale; when no
                    // entry is found it falls back to an empty label.
                    val header = ExpandableHeader(
                        type,
                        !hidden,
                        ladder.teamName?.get(ConfigurationHolder.configuration?.liveLocale)
                            ?: "",
                        exists,
                        null
                    )
                    add(
                        ExpandCollapseHeaderModel(
                            onExpand,
                            tm,
                            onFavorite,
                            true,
                            StatsType.HOCKEY,
                            false,
                            false
                        ).apply {
                            id("${header.label}_${header.type.name}")
                            item(header)
                        }
                    )
                    // Collapsed ladders keep only their header; the column row and scorer rows are
                    // skipped.
                    if (!hidden) {
                        // A leading row built with the flag true and a null model comes before the
                        // scorers, once per ladder.
                        add(
                            HockeyScorersDetailModel(tm, true).apply {
                                // This id embeds ladder.teamName through its string form, not the
                                // localized label used in the header.
                                id("HEADER SCORERS_${ladder.teamName}")
                                model(null)
                            }
                        )
                        // Each scorer row uses the flag false. Its id joins player name and
                        // points, e.g. a player "A" with 12 points gives "A12HOCKEY_SCORER".
                        ladder.scorerLadder?.forEach { scorer ->
                            add(
                                HockeyScorersDetailModel(tm, false).apply {
                                    id("${scorer.playerName}${scorer.points}HOCKEY_SCORER")
                                    model(scorer)
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Previous and next matches
     */
    private fun createPreviousNext(
        favourite: Boolean,
        data: MatchDetailStatistics<HockeyMatch>,
    ) {
        // One section per entry of previousNextTeamMatches; index 0 is typed HOME and every later
        // index AWAY, and a null match or list adds nothing.
        data.match?.previousNextTeamMatches?.forEachIndexed { index, teamDuel ->
            val type = if (index == 0) TableType.HOME else TableType.AWAY
            // getPreviousNextLabel, given the index and the match, supplies the text formatted
            // into "stats.header.matches"; a null result is passed as an empty argument.
            val statsLabel = getPreviousNextLabel(index, data.match)
            val exists =
                data.selectedFavoriteStats.contains(TableRowHelper.buildTableTypeKey(type, null))
            if (favourite == exists) {
                val hidden =
                    data.collapsedStats.contains(TableRowHelper.buildTableTypeKey(type, null))
                val header = ExpandableHeader(
                    type,
                    !hidden,
                    tm.format("stats.header.matches", statsLabel ?: ""),
                    exists,
                    null
                )
                add(
                    ExpandCollapseHeaderModel(
                        onExpand,
                        tm,
                        onFavorite,
                        true,
                        StatsType.HOCKEY,
                        false,
                        false
                    ).apply {
                        id("${header.label}_${header.type.name}")
                        item(header)
                    }
                )
                if (!hidden) {
                    // Two filter options, translation keys for before and after; their positions 0
                    // and 1 are the values the when below switches on.
                    val tableState = StatisticsTableState(
                        type,
                        listOf(
                            "stats.filter.before",
                            "stats.filter.after"
                        )
                    ).apply {
                        // Unlike the goals and table sections, this filter is keyed by
                        // header.type.name, "HOME" or "AWAY", so each team's choice is looked up
                        // separately; with none stored, index 0, the previous matches, is shown.
                        selection = getFilterSelection(this, header.type.name) ?: 0
                    }
                    add(
                        StatsFilterHolderModel(
                            onFilterSelect,
                            tm,
                            header.type.name
                        ).apply {
                            // Id is the bare type name, so the home and away filters differ.
                            id(tableState.type.name)
                            filter(tableState)
                        }
                    )
                    // Selection 0 lists previous matches and 1 lists next matches; any other value
                    // adds nothing after the filter.
                    when (tableState.selection) {
                        0 -> {
                            // orEmpty turns a null list into an empty one, so both cases end in
                            // the no-data row.
                            teamDuel.previous.orEmpty().let { matches ->
                                if (matches.isNotEmpty()) {
                                    matches.forEach { match ->
                                        add(
                                            StatisticsMatchHolderModel().apply {
                                                // matchKey receives the section type name as well as
                                                // the match.
                                                idText(SportMarketsController.matchKey(type.name, match))
                                                item(match)
                                            }
                                        )
                                    }
                                } else {
                                    add(
                                        EmptyHolderModel().apply {
                                            // Id includes the filter index, e.g. an away team with
                                            // no next matches gives "AWAY1EMPTY".
                                            id("${header.type.name}${tableState.selection}EMPTY")
                                            item(
                                                tm.lookup("stats.duel.nodata")
                                            )
                                        }
                                    )
                                }
                            }
                        }

                        1 -> {
                            // Same handling as the previous-matches branch, reading teamDuel.next
                            // instead.
                            teamDuel.next.orEmpty().let { matches ->
                                if (matches.isNotEmpty()) {
                                    matches.forEach { match ->
                                        add(
                                            StatisticsMatchHolderModel().apply {
                                                idText(SportMarketsController.matchKey(type.name, match))
                                                item(match)
                                            }
                                        )
                                    }
                                } else {
                                    add(
                                        EmptyHolderModel().apply {
                                            id("${header.type.name}${tableState.selection}EMPTY")
                                            item(
                                                tm.lookup("stats.duel.nodata")
                                            )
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
     * Table
     */
    private fun createTables(
        favourite: Boolean,
        data: MatchDetailStatistics<HockeyMatch>
    ) {
        // The section needs a non-null, non-empty tables list; otherwise nothing, not even the
        // header, is added.
        data.match?.tables?.let { tables ->
            if (tables.isNotEmpty()) {
                val exists =
                    data.selectedFavoriteStats.contains(TableRowHelper.buildTableTypeKey(TableType.POINTS, null))
                if (favourite == exists) {
                    val hidden =
                        data.collapsedStats.contains(TableRowHelper.buildTableTypeKey(TableType.POINTS, null))
                    val header = ExpandableHeader(
                        TableType.POINTS,
                        !hidden,
                        "",
                        exists,
                        null
                    )
                    add(
                        ExpandCollapseHeaderModel(
                            onExpand,
                            tm,
                            onFavorite,
                            true,
                            StatsType.HOCKEY,
                            false,
                            false
                        ).apply {
                            id("${header.label}_${header.type.name}")
                            item(header)
                        }
                    )
                    if (!hidden) {
                        // Tie flag is taken from the first row of the first table's overall rows
                        // and then applies to every table and every filter choice; missing or
                        // empty rows give false.
                        val tie = tables[0].overall?.rows?.let { tableRows ->
                            if (tableRows.isNotEmpty()) {
                                tableRows[0].isTiePossible
                            } else {
                                false
                            }
                        } ?: false
                        // The four filter options exist only when the first table's overall rows
                        // are non-empty; otherwise values is null and the section shows just its
                        // header.
                        val values = tables[0].overall?.rows?.let {
                            if (it.isNotEmpty())
                                listOf(
                                    "stats.filter.total",
                                    "stats.filter.home",
                                    "stats.filter.away",
                                    "stats.filter.form"
                                )
                            else null
                        }
                        if (!values.isNullOrEmpty()) {
                            val state = StatisticsTableState(
                                TableType.POINTS,
                                values
                            ).apply {
                                // Default index 0 selects the total view; the stored choice is
                                // looked up under header.groupName.
                                selection = getFilterSelection(this, header.groupName) ?: 0
                            }
                            add(
                                StatsFilterHolderModel(
                                    onFilterSelect,
                                    tm,
                                    header.groupName
                                ).apply {
                                    id(state.type.name)
                                    filter(state)
                                }
                            )
                            // Every table is shown under the same filter choice. A division row
                            // carrying the table's name, or an empty name when null, as both id
                            // and text precedes each table only when there are two or more tables.
                            tables.forEach { table ->
                                if (tables.size > 1) {
                                    add(
                                        DivisionHolderModel().apply {
                                            id(
                                                table.name.orEmpty()
                                            )
                                            divisionName(
                                                table.name.orEmpty()
                                            )
                                        }
                                    )
                                }
                                // Selection picks the row set: 0 overall, 1 home, 2 away, 3 form.
                                // Each branch adds a leading row with item null and then one row
                                // per entry, and any other index adds no rows for that table.
                                when (state.selection) {
                                    0 -> {
                                        // With ties possible the tie variants are used, otherwise
                                        // the overtime variants; the same split repeats in every
                                        // branch.
                                        if (tie) {
                                            add(
                                                SportOverviewTieModel(tm, true).apply {
                                                    // Leading-row id joins type, marker and table name,
                                                    // e.g. a table named "A" gives
                                                    // "POINTSOVERVIEW_ROWA"; the table name keeps these
                                                    // ids apart when several tables are shown.
                                                    id("${header.type.name}OVERVIEW_ROW${table.name ?: ""}")
                                                    item(null)
                                                }
                                            )
                                            table.overall?.rows?.forEach { row ->
                                                add(
                                                    SportOverviewTieModel(tm, false).apply {
                                                        // rowKey gets the type name and the row's name;
                                                        // overall, home and away rows share this key
                                                        // function, and only one of those branches runs per
                                                        // build.
                                                        id(
                                                            SportMarketsController.rowKey(
                                                                header.type.name,
                                                                row.name
                                                            )
                                                        )
                                                        item(row)
                                                    }
                                                )
                                            }
                                        } else {
                                            add(
                                                SportOverviewOvertimeHolderModel(
                                                    tm,
                                                    true
                                                ).apply {
                                                    id("${header.type.name}OVERVIEW_ROW${table.name ?: ""}")
                                                    item(null)
                                                }
                                            )
                                            table.overall?.rows?.forEach { row ->
                                                add(
                                                    SportOverviewOvertimeHolderModel(tm, false).apply {
                                                        id(
                                                            SportMarketsController.rowKey(
                                                                header.type.name,
                                                                row.name
                                                            )
                                                        )
                                                        item(row)
                                                    }
                                                )
                                            }
                                        }
                                    }

                                    // Home rows, using the same leading-row id pattern as the
                                    // total view.
                                    1 -> {
                                        if (tie) {
                                            add(
                                                SportOverviewTieModel(tm, true).apply {
                                                    id("${header.type.name}OVERVIEW_ROW${table.name ?: ""}")
                                                    item(null)
                                                }
                                            )
                                            // A null home row set leaves only the leading row for
                                            // this table.
                                            table.home?.rows?.forEach { row ->
                                                add(
                                                    SportOverviewTieModel(tm, false).apply {
                                                        id(
                                                            SportMarketsController.rowKey(
                                                                header.type.name,
                                                                row.name
                                                            )
                                                        )
                                                        item(row)
                                                    }
                                                )
                                            }
                                        } else {
                                            add(
                                                SportOverviewOvertimeHolderModel(
                                                    tm,
                                                    true
                                                ).apply {
                                                    id("${header.type.name}OVERVIEW_ROW${table.name ?: ""}")
                                                    item(null)
                                                }
                                            )
                                            table.home?.rows?.forEach { row ->
                                                add(
                                                    SportOverviewOvertimeHolderModel(tm, false).apply {
                                                        id(
                                                            SportMarketsController.rowKey(
                                                                header.type.name,
                                                                row.name
                                                            )
                                                        )
                                                        item(row)
                                                    }
                                                )
                                            }
                                        }
                                    }

                                    // Away rows, following the same pattern as the home branch.
                                    2 -> {
                                        if (tie) {
                                            add(
                                                SportOverviewTieModel(tm, true).apply {
                                                    id("${header.type.name}OVERVIEW_ROW${table.name ?: ""}")
                                                    item(null)
                                                }
                                            )
                                            // A null away row set leaves only the leading row for
                                            // this table.
                                            table.away?.rows?.forEach { row ->
                                                add(
                                                    SportOverviewTieModel(tm, false).apply {
                                                        id(
                                                            SportMarketsController.rowKey(
                                                                header.type.name,
                                                                row.name
                                                            )
                                                        )
                                                        item(row)
                                                    }
                                                )
                                            }
                                        } else {
                                            add(
                                                SportOverviewOvertimeHolderModel(
                                                    tm,
                                                    true
                                                ).apply {
                                                    id("${header.type.name}OVERVIEW_ROW${table.name ?: ""}")
                                                    item(null)
                                                }
                                            )
                                            table.away?.rows?.forEach { row ->
                                                add(
                                                    SportOverviewOvertimeHolderModel(tm, false).apply {
                                                        id(
                                                            SportMarketsController.rowKey(
                                                                header.type.name,
                                                                row.name
                                                            )
                                                        )
                                                        item(row)
                                                    }
                                                )
                                            }
                                        }
                                    }

                                    // The form view uses its own models and an OVERVIEW_FORM_ROW
                                    // marker in the leading-row id.
                                    3 -> {
                                        if (tie) {
                                            add(
                                                SportOverviewFormTieHolderModel(tm, true).apply {
                                                    id("${header.type.name}OVERVIEW_FORM_ROW${table.name ?: ""}")
                                                    item(null)
                                                }
                                            )
                                            table.form?.rows?.forEach { row ->
                                                add(
                                                    SportOverviewFormTieHolderModel(tm, false).apply {
                                                        // Form rows take their ids from formKey instead of
                                                        // rowKey.
                                                        id(
                                                            SportMarketsController.formKey(
                                                                header.type.name,
                                                                row.name
                                                            )
                                                        )
                                                        item(row)
                                                    }
                                                )
                                            }
                                        } else {
                                            add(
                                                SportOverviewFormOvertimeHolderModel(
                                                    tm,
                                                    true
                                                ).apply {
                                                    id("${header.type.name}OVERVIEW_FORM_ROW${table.name ?: ""}")
                                                    item(null)
                                                }
                                            )
                                            table.form?.rows?.forEach { row ->
                                                add(
                                                    SportOverviewFormOvertimeHolderModel(tm, false).apply {
                                                        id(
                                                            SportMarketsController.formKey(
                                                                header.type.name,
                                                                row.name
                                                            )
                                                        )
                                                        item(row)
                                                    }
                                                )
                                            }
                                        }
                                    }
                                }
                                // the rank legend is shown only under the total view
                                if (state.selection == 0) {
                                    // Legend entries come from the overall rows through
                                    // TableRowHelper.collectRankFlags; a null result or null rows
                                    // add no legend.
                                    table.overall?.rows?.let { rows ->
                                        val flags = TableRowHelper.collectRankFlags(rows)
                                        flags?.forEach { rank ->
                                            add(
                                                LegendHolderModel(
                                                    tm
                                                ).apply {
                                                    // Id is the flag's name followed by the table name,
                                                    // so the same flag shown under two tables gets two
                                                    // ids.
                                                    id(rank.name + (table.name ?: ""))
                                                    rankFlag(rank)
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
    }

    /**
     * The order of these two calls fixes the layout: every favourite section, in builder order,
     * comes before all non-favourite ones.
     */
    override fun buildModels() {
        createModels(true)
        createModels(false)
    }

    /**
     * Each builder filters by the favourite flag itself, so this method only supplies the cast
     * data and the order of sections within a pass.
     */
    private fun createModels(favourite: Boolean) {
        // The stored value has a star-projected type; this cast lets the builders read HockeyMatch
        // fields, and because generic type arguments are erased at runtime, it checks only that
        // the value is a MatchDetailStatistics.
        val data = data as MatchDetailStatistics<HockeyMatch>
        createDuels(favourite, data)
        createPreviousNext(favourite, data)
        createTables(favourite, data)
        createOverUnder(favourite, data)
        createScorersLadder(favourite, data)
    }
}
