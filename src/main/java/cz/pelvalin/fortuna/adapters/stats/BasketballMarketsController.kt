/*
 * Builds the list of view models for a basketball match's statistics screen from the current
 * `MatchDetailStatistics`, one section at a time: duel, previous/next matches, competition tables
 * and average points. `buildModels` runs the section builders twice, first keeping only sections
 * whose key is in `favoritesStats` and then only the rest, so favourite sections come first. Every
 * section looks up its key in `collapsedStats` and, when it is found there, emits only its header.
 * Expand, favourite and filter taps go to the constructor callbacks, and filter choices are read
 * back through `getFilterSelection` on the next build.
 */
package cz.pelvalin.fortuna.adapters.stats

import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import melnotro.basketball.BasketballMatch
import cz.pelvalin.fortuna.model.statistics.view.TableType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.requestBuildOnChange
import app.matchdetail.MatchDetailStatistics
import melnotro.duel.DuelRatio
import melnotro.statistics.BasketballOverviewHolderModel as BasketballOverviewHolderModel_
import melnotro.statistics.DivisionHolderModel as DivisionHolderModel_
import melnotro.statistics.EmptyHolderModel as EmptyHolderModel_
import melnotro.statistics.ExpandCollapseHeaderModel as ExpandCollapseHeaderModel_
import melnotro.statistics.LegendHolderModel as LegendHolderModel_
import melnotro.statistics.MutualMatchesHolderModel as MutualMatchesHolderModel_
import melnotro.statistics.MutualPointsHolderModel as MutualPointsHolderModel_
import melnotro.statistics.SportOverviewFormHolderModel as SportOverviewFormHolderModel_
import melnotro.statistics.StatisticsMatchHolderModel as StatisticsMatchHolderModel_
import melnotro.statistics.StatsFilterHolderModel as StatsFilterHolderModel_
import app.statistics.ExpandableHeader
import app.statistics.StatisticsTableState
import app.util.TableRowHelper

/**
 * The three callbacks are passed unchanged into every header or filter model built here, and the
 * controller itself never calls them; `tm` supplies every translated label and placeholder text.
 */
class BasketballMarketsController(
        private val onExpand: (header: ExpandableHeader, expand: Boolean, type: StatsType) -> Unit,
        private val onFilterSelect: (type: String, selectedFilterItem: Int) -> Unit,
        private val onFavorite: (header: ExpandableHeader, favorite: Boolean, type: StatsType) -> Unit,
        private val tm: TranslationsRepository,
) : SportMarketsController() {

    /**
     * The delegate is given the controller and an empty statistics object (blank match, no
     * favourites, no collapsed sections, empty map), so a build before real data arrives has no
     * duel data and so shows one duel header plus its no-data row.
     */
    override var data: MatchDetailStatistics<*> by requestBuildOnChange(
            this,
            MatchDetailStatistics(BasketballMatch(), emptyList(), emptyList(), emptyMap())
    )

    /**
     * Two passes over the same builders: if DUEL is in `favoritesStats`, the first pass emits the
     * duel section and the second skips it, so every section appears exactly once and favourites
     * come first.
     */
    override fun buildModels() {
        /* Create model in which favorites are on top */
        createModels(true)
        createModels(false)
    }

    /**
     * Section order inside each pass is fixed (duel, previous/next, tables, average points), so
     * reordering these calls reorders the screen within the favourite and non-favourite groups.
     */
    private fun createModels(includeFavorites: Boolean) {
        // The builders below read basketball-only fields, so `data` is treated as basketball
        // statistics here.
        val data = data as MatchDetailStatistics<BasketballMatch>

        //---Duel Header---/
        createDuels(includeFavorites, data)

        //---Previous and Next matches---/
        createPreviousNext(includeFavorites, data)

        //---Competition table and tables filter---/
        createTables(includeFavorites, data)

        //---Average Points---/
        createAveragePoints(includeFavorites, data)
    }

    /**
     * Emits the head-to-head section: a header, then an optional win-ratio row and one row per
     * duel result, or a single no-data row when the match has no duel matches.
     */
    private fun createDuels(includeFavorites: Boolean, data: MatchDetailStatistics<BasketballMatch>) {
        val type = TableType.DUEL
        // The same key from `buildTableTypeKey(DUEL, null)` is looked up in both `favoritesStats`
        // and `collapsedStats`, so favourite and collapsed state are tracked per table type.
        val isFavorite = data.favoritesStats.contains(TableRowHelper.instance.buildTableTypeKey(type, null))
        // This gate lets a section through in only one of the two passes: the favourites pass
        // takes it when it is a favourite, the other pass when it is not.
        if (includeFavorites == isFavorite) {
            // A collapsed section keeps its header, which is built with expanded = false, while
            // its content rows are skipped.
            val removeModels = data.collapsedStats.contains(TableRowHelper.instance.buildTableTypeKey(type, null))
            val header = ExpandableHeader(
                    type,
                    !removeModels,
                    tm.getTranslation("stats.header.duel"),
                    isFavorite,
                    null,
            )
            // The header id joins the translated label and type name, for example label "Duel"
            // gives "Duel_DUEL".
            ExpandCollapseHeaderModel_(onExpand, tm, onFavorite, true, StatsType.BASKETBALL, false, false)
                    .id(header.label + "_" + header.type.name)
                    .item(header)
                    .addTo(this)

            // The no-data placeholder in the `else` branch is added whether or not the section is
            // collapsed, while the ratio and result rows need it to be expanded.
            val duelMatches = data.match?.duelMatches
            if (duelMatches != null) {
                if (!removeModels) {
                    // Either part of the duel data may be absent: a null ratio skips only the
                    // ratio row, and null results skip only the match rows.
                    val duelRatio: DuelRatio? = data.match.duelMatches.winRatio
                    if (duelRatio != null) {
                        MutualMatchesHolderModel_(tm)
                                .idText(header.type.name)
                                .item(duelRatio)
                                .selected(selected)
                                .addTo(this)
                    }
                    data.match.duelMatches.results?.forEach {
                        StatisticsMatchHolderModel_()
                                .idText(duelResultId(it))
                                .item(it)
                                .addTo(this)
                    }
                }
            } else {
                EmptyHolderModel_()
                        .id(header.type.name + "EMPTY")
                        .item(tm.getTranslation("stats.duel.nodata"))
                        .addTo(this)
            }
        }
    }

    /**
     * Emits one section per entry of `previousNextTeamMatches`, each with a before/after filter
     * and the rows for the chosen side; a null list emits nothing.
     */
    private fun createPreviousNext(includeFavorites: Boolean, data: MatchDetailStatistics<BasketballMatch>) {
        data.match?.previousNextTeamMatches?.forEachIndexed { index, teamMatch ->

            val type = if (index == 0) TableType.HOME else TableType.AWAY
            // A null label is passed as an empty string to the formatted "stats.header.matches"
            // translation.
            val matchName = getPreviousNextLabel(index, data.match)
            val isFavorite = data.favoritesStats.contains(TableRowHelper.instance.buildTableTypeKey(type, null))
            if (includeFavorites == isFavorite) {
                val removeModels = data.collapsedStats.contains(TableRowHelper.instance.buildTableTypeKey(type, null))
                val header = ExpandableHeader(
                        type,
                        !removeModels,
                        tm.getFormattedTranslation("stats.header.matches", matchName ?: ""),
                        isFavorite,
                        null,
                )
                ExpandCollapseHeaderModel_(onExpand, tm, onFavorite, true, StatsType.BASKETBALL, false, false)
                        .id(header.label + "_" + header.type.name)
                        .item(header)
                        .addTo(this)

                if (!removeModels) {
                    // Filter option 0 is "before" (`previous`) and option 1 is "after" (`next`); a
                    // fresh state is built on each build and its selection restored below.
                    val previousNextFilterState = StatisticsTableState(type, listOf("stats.filter.before", "stats.filter.after"))
                    // The type name is the lookup key for the stored choice; when nothing is
                    // stored (null) the filter starts on option 0.
                    val selection = getFilterSelection(previousNextFilterState, header.type.name)
                    previousNextFilterState.selection = selection ?: 0

                    // The filter model gets the same type-name string that was used for the lookup
                    // above, and its id is the type name too.
                    StatsFilterHolderModel_(onFilterSelect, tm, header.type.name)
                            .id(previousNextFilterState.type.name)
                            .filter(previousNextFilterState)
                            .addTo(this)

                    // Only selections 0 and 1 produce rows; any other stored value leaves the
                    // section with just its header and filter.
                    when (previousNextFilterState.selection) {
                        0 -> {
                            if (!teamMatch.previous.isNullOrEmpty()) {
                                teamMatch.previous.forEach { match ->
                                    StatisticsMatchHolderModel_()
                                            .idText(matchRowId(type.name, match))
                                            .item(match)
                                            .addTo(this)
                                }
                            } else {
                                // The selection is part of the placeholder id, so "HOME0EMPTY" and
                                // "HOME1EMPTY" differ when the user switches between before and
                                // after.
                                EmptyHolderModel_()
                                        .id(header.type.name + previousNextFilterState.selection + "EMPTY")
                                        .item(tm.getTranslation("stats.duel.nodata"))
                                        .addTo(this)
                            }
                        }

                        1 -> {
                            if (!teamMatch.next.isNullOrEmpty()) {
                                teamMatch.next.forEach { match ->
                                    StatisticsMatchHolderModel_()
                                            .idText(matchRowId(type.name, match))
                                            .item(match)
                                            .addTo(this)
                                }
                            } else {
                                EmptyHolderModel_()
                                        .id(header.type.name + previousNextFilterState.selection + "EMPTY")
                                        .item(tm.getTranslation("stats.duel.nodata"))
                                        .addTo(this)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Emits the competition table section only when `tables` is non-null and non-empty; its header
     * has an empty label.
     */
    private fun createTables(includeFavorites: Boolean, data: MatchDetailStatistics<BasketballMatch>) {
        data.match?.tables?.let { tables ->
            if (tables.isNotEmpty()) {
                val type = TableType.POINTS
                val isFavorite = data.favoritesStats.contains(TableRowHelper.instance.buildTableTypeKey(type, null))
                if (includeFavorites == isFavorite) {
                    val removeModels = data.collapsedStats.contains(TableRowHelper.instance.buildTableTypeKey(type, null))
                    val header = ExpandableHeader(
                            type,
                            !removeModels,
                            "",
                            isFavorite,
                            null,
                    )
                    ExpandCollapseHeaderModel_(onExpand, tm, onFavorite, true, StatsType.BASKETBALL, false, false)
                            .id(header.label + "_" + header.type.name)
                            .item(header)
                            .addTo(this)

                    if (!removeModels) {
                        // Four filter options: 0 total, 1 home, 2 away, 3 form, each picking a
                        // different row set from the table.
                        val filterState = StatisticsTableState(
                                type,
                                listOf("stats.filter.total", "stats.filter.home", "stats.filter.away", "stats.filter.form")
                        )
                        // Unlike the previous/next section, the stored choice is looked up and
                        // passed to the filter model under `header.groupName`, not the type name.
                        val selection = getFilterSelection(filterState, header.groupName)
                        filterState.selection = selection ?: 0

                        StatsFilterHolderModel_(onFilterSelect, tm, header.groupName)
                                .id(filterState.type.name)
                                .filter(filterState)
                                .addTo(this)

                        // Division headings appear only when there is more than one table; with a
                        // single table, rows follow the filter directly.
                        tables.forEach { competition2 ->
                            if (tables.size > 1) {
                                DivisionHolderModel_()
                                        .id(competition2.name ?: "")
                                        .divisionName(competition2.name ?: "")
                                        .addTo(this)
                            }
                            // Both flags are read from the second overall row (index 1) and
                            // applied to every filter; with fewer than two rows both are false.
                            val hasRating = competition2.overall?.rows?.getOrNull(1)?.rating != null
                            val tiePossible = competition2.overall?.rows?.getOrNull(1)?.isTiePossible ?: false
                            when (filterState.selection) {
                                // Each view starts with a header row built with `true` and item
                                // null; the competition name is part of the ids so the same team
                                // names in different divisions do not clash.
                                0 -> {
                                    BasketballOverviewHolderModel_(tm, true, tiePossible, hasRating)
                                            .idText(header.type.name + "OVERVIEW_ROW" + (competition2.name ?: ""))
                                            .item(null)
                                            .addTo(this)
                                    competition2.overall?.rows?.forEach {
                                        BasketballOverviewHolderModel_(tm, false, tiePossible, hasRating)
                                                .idText(overviewRowId(header.type.name, it.name))
                                                .item(it)
                                                .addTo(this)
                                    }
                                    // Rank-flag legend rows are built only for the total view,
                                    // from the overall rows; a null result from `collectRankFlags`
                                    // adds none.
                                    competition2.overall?.rows?.let { rows ->
                                        TableRowHelper.instance.collectRankFlags(rows)?.forEach { rankFlag ->
                                            LegendHolderModel_(tm).id(rankFlag.name + (competition2.name ?: "")).rankFlag(rankFlag).addTo(this)
                                        }
                                    }
                                }
                                1 -> {
                                    BasketballOverviewHolderModel_(tm, true, tiePossible, hasRating)
                                            .idText(header.type.name + "OVERVIEW_ROW" + (competition2.name ?: ""))
                                            .item(null)
                                            .addTo(this)
                                    competition2.home?.rows?.forEach {
                                        BasketballOverviewHolderModel_(tm, false, tiePossible, hasRating)
                                                .idText(overviewRowId(header.type.name, it.name))
                                                .item(it)
                                                .addTo(this)
                                    }
                                }
                                2 -> {
                                    BasketballOverviewHolderModel_(tm, true, tiePossible, hasRating)
                                            .idText(header.type.name + "OVERVIEW_ROW" + (competition2.name ?: ""))
                                            .item(null)
                                            .addTo(this)
                                    competition2.away?.rows?.forEach {
                                        BasketballOverviewHolderModel_(tm, false, tiePossible, hasRating)
                                                .idText(overviewRowId(header.type.name, it.name))
                                                .item(it)
                                                .addTo(this)
                                    }
                                }
                                // The form view uses a different model, taking a `key` rather than
                                // `idText` and no rating flag.
                                3 -> {
                                    SportOverviewFormHolderModel_(tm, true, tiePossible)
                                            .key(header.type.name + "OVERVIEW_FORM_ROW" + (competition2.name ?: ""))
                                            .item(null)
                                            .addTo(this)
                                    competition2.form?.rows?.forEach {
                                        SportOverviewFormHolderModel_(tm, false, tiePossible)
                                                .key(formRowId(header.type.name, it.name))
                                                .item(it)
                                                .addTo(this)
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
     * Requires at least two `averageScoreTable` entries and uses only the first two; with zero or
     * one entry the section, header included, is not emitted.
     */
    private fun createAveragePoints(includeFavorites: Boolean, data: MatchDetailStatistics<BasketballMatch>) {
        if (data.match?.averageScoreTable != null && data.match.averageScoreTable.size > 1) {
            val type = TableType.AVERAGE
            val isFavorite = data.favoritesStats.contains(TableRowHelper.instance.buildTableTypeKey(type, null))
            if (includeFavorites == isFavorite) {
                val removeModels = data.collapsedStats.contains(TableRowHelper.instance.buildTableTypeKey(type, null))
                val header = ExpandableHeader(
                        type,
                        !removeModels,
                        tm.getTranslation("stats.header.points"),
                        isFavorite,
                        null,
                )
                ExpandCollapseHeaderModel_(onExpand, tm, onFavorite, true, StatsType.BASKETBALL, false, false)
                        .id(header.label + "_" + header.type.name)
                        .item(header)
                        .addTo(this)

                if (!removeModels) {
                    // Entry 0 supplies the title and the secondary values and entry 1 the subtitle
                    // and the primary values, each as [avgFor, avgAgainst, avgTotal]; the id is
                    // "AVERAGE" followed by both entry names.
                    MutualPointsHolderModel_(tm, StatsType.BASKETBALL)
                            .idText(header.type.name + data.match.averageScoreTable[0].name + data.match.averageScoreTable[1].name)
                            .title(data.match.averageScoreTable[0].localizedName() ?: "")
                            .subtitle(data.match.averageScoreTable[1].localizedName() ?: "")
                            .secondaryIds(listOf(data.match.averageScoreTable[0].avgFor, data.match.averageScoreTable[0].avgAgainst, data.match.averageScoreTable[0].avgTotal))
                            .primaryIds(listOf(data.match.averageScoreTable[1].avgFor, data.match.averageScoreTable[1].avgAgainst, data.match.averageScoreTable[1].avgTotal))
                            .addTo(this)
                }
            }
        }
    }
}
