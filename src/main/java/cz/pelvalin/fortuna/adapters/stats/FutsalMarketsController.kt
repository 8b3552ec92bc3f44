/*
 * Builds the futsal statistics list of a match detail screen as a sequence of header, filter, row
 * and empty-state models. buildModels goes twice over three sections (head-to-head duels, each
 * team's previous and next matches, and league tables). The first pass emits only sections whose
 * key is in the favourites set, and the second emits the rest, so each section appears once and
 * favourites come first. Each section starts with an expandable header, and its body is built only
 * when the section's key is absent from the collapsed set. Expand, favourite and filter taps leave
 * through the constructor callbacks, and their effect returns through data.
 */
package cz.pelvalin.fortuna.adapters.stats

import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.model.statistics.view.TableType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.requestBuildOnChange
import melnotro.futsal.FutsalMatch
import app.matchdetail.MatchDetailStatistics
import melnotro.statistics.DivisionHolderModel
import melnotro.statistics.EmptyHolderModel
import melnotro.statistics.ExpandCollapseHeaderModel
import melnotro.statistics.LegendHolderModel
import melnotro.statistics.MutualMatchesHolderModel
import melnotro.statistics.SportOverviewFormOvertimeHolderModel
import melnotro.statistics.SportOverviewFormTieHolderModel
import melnotro.statistics.SportOverviewOvertimeHolderModel
import melnotro.statistics.SportOverviewTieModel
import melnotro.statistics.StatisticsMatchHolderModel
import melnotro.statistics.StatsFilterHolderModel
import app.util.TableRowHelper
import app.statistics.ExpandableHeader
import app.statistics.StatisticsTableState

/**
 * The three callbacks are never invoked here; they are only handed to the header and filter
 * models. Each header also receives the sport and the row flags, and tm supplies every translated
 * label and placeholder text.
 */
class FutsalMarketsController(
    private val onExpand: Function3<@ParameterName(name = "tableType") ExpandableHeader, @ParameterName(name = "isExpanded") Boolean, @ParameterName(
        name = "sport"
    ) StatsType, Unit>,
    private val onFilterSelect: Function2<@ParameterName(name = "tableType") String, @ParameterName(
        name = "filterId"
    ) Int, Unit>,
    private val onFavorite: Function3<@ParameterName(name = "tab") ExpandableHeader, @ParameterName(
        name = "isFavorite"
    ) Boolean, @ParameterName(name = "sport") StatsType, Unit>,
    private val tm: TranslationsRepository
) : SportMarketsController() {

    /**
     * The property is typed with a star projection, but createModels always reads it as futsal
     * statistics. It starts from an empty futsal match with empty lists and an empty map, and
     * every assignment goes through the requestBuildOnChange delegate.
     */
    override var data: MatchDetailStatistics<*> by requestBuildOnChange(MatchDetailStatistics(FutsalMatch(), emptyList(), emptyList(), emptyMap()))

    private fun createDuels(selected: Boolean, item: MatchDetailStatistics<FutsalMatch>) {
        val type = TableType.DUEL
        // With selected true, the section is emitted only if the DUEL key is a favourite; with
        // false, only if it is not. For example, if the favourites contain the DUEL key, the true
        // pass emits it and the false pass skips it.
        if (selected == item.getFavoritesStats().contains(TableRowHelper.buildTableTypeKey(type, null))) {
            // Despite its name, open is true when the key is in the collapsed set. The header gets
            // !open as its expanded flag, and the duel rows below are added only when open is
            // false.
            val open = item.getCollapsedStats().contains(TableRowHelper.buildTableTypeKey(type, null))
            val state = ExpandableHeader(
                type,
                (!open),
                tm.getTranslation("stats.header.duel"),
                item.getFavoritesStats().contains(TableRowHelper.buildTableTypeKey(type, null)),
                null
            )
            ExpandCollapseHeaderModel(onExpand, tm, onFavorite, true, StatsType.FUTSAL, false, false).apply {
                // The id joins the translated label and the type name, so a label "Duels" gives
                // "Duels_DUEL". Every header in this controller follows the same label_type
                // pattern.
                id("${state.label}_${state.type.name}")
                header(state)
            }.addTo(this)

            // When duel data is missing, the no-data row is added even while the section is
            // collapsed. When the data is present but collapsed, only the header is shown.
            if (item.matchPreviewView?.duelMatches != null) {
                if (!open) {
                    // The win-ratio row is optional, and the result rows below are still listed
                    // when it is null.
                    item.matchPreviewView?.duelMatches?.winRatio?.let {
                        MutualMatchesHolderModel(tm).apply {
                            id(state.type.name)
                            item(it)
                            // The qualified this passes the controller's own selected property,
                            // not this function's selected parameter.
                            selected(this@FutsalMarketsController.selected)
                        }.addTo(this)
                    }
                    item.matchPreviewView?.duelMatches?.results?.forEach {
                        StatisticsMatchHolderModel().apply {
                            // Each result row is keyed by its match id, so the same match
                            // appearing twice in results would repeat an id.
                            id(it.matchId())
                            item(it)
                        }.addTo(this)
                    }
                }
            } else {
                EmptyHolderModel().apply {
                    id("${state.type.name}EMPTY")
                    item(tm.getTranslation("stats.duel.nodata"))
                }.addTo(this)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun createModels(selected: Boolean) {
        (data as MatchDetailStatistics<FutsalMatch>).let {
            createDuels(selected, it)
            createPreviousNext(selected, it)
            createTables(selected, it)
        }
    }

    private fun createPreviousNext(selected: Boolean, item: MatchDetailStatistics<FutsalMatch>) {
        // Index 0 is shown as the home team, and every later index as the away team. So a third
        // entry would also be labelled AWAY and share its keys.
        item.matchPreviewView?.previousNextTeamMatches?.forEachIndexed { index, teamMatches ->
            val type = if (index == 0) TableType.HOME else TableType.AWAY

            // The label is fetched for every entry, even one that the favourite check below then
            // skips. A null label becomes an empty string in the header text.
            val categoryText = getPreviousNextLabel(index, item.matchPreviewView)
            // This is the same favourite-pass check as the duel section, made per team, so the
            // home and away sections can land in different passes.
            if (selected == item.getFavoritesStats().contains(TableRowHelper.buildTableTypeKey(type, null))) {
                val collapsed = item.getCollapsedStats().contains(TableRowHelper.buildTableTypeKey(type, null))
                val state = ExpandableHeader(
                    type,
                    !collapsed,
                    tm.getFormattedTranslation("stats.header.matches", categoryText.orEmpty()),
                    item.getFavoritesStats().contains(TableRowHelper.buildTableTypeKey(type, null)),
                    null
                )
                ExpandCollapseHeaderModel(onExpand, tm, onFavorite, true, StatsType.FUTSAL, false, false).apply {
                    id("${state.label}_${state.type.name}")
                    header(state)
                }.addTo(this)

                if (!collapsed) {
                    val filterTypes = listOf(
                        "stats.filter.before",
                        "stats.filter.after"
                    )
                    val holder = StatisticsTableState(type, filterTypes)
                    // The stored selection is looked up under the table type name, such as "HOME".
                    // Without an entry it falls back to 0, the first filter.
                    holder.selection = getFilterSelection(holder, state.type.name) ?: 0
                    StatsFilterHolderModel(onFilterSelect, tm, state.type.name).apply {
                        id(holder.type.name)
                        filter(holder)
                    }.addTo(this)

                    // Selection 0 lists previous matches and 1 lists next matches. Any other
                    // stored value leaves the section with only its header and filter row.
                    when (holder.selection) {
                        0 -> {
                            if (teamMatches.previous.isNullOrEmpty()) {
                                EmptyHolderModel().apply {
                                    // The placeholder id includes the selection, such as
                                    // "HOME0EMPTY" versus "HOME1EMPTY", so the previous and next
                                    // placeholders never share an id.
                                    id("${state.type.name}${holder.selection}EMPTY")
                                    item(tm.getTranslation("stats.duel.nodata"))
                                }.addTo(this)
                            } else {
                                teamMatches.previous?.forEach {
                                    StatisticsMatchHolderModel().apply {
                                        // The previous and next rows get ids from separate
                                        // helpers, previousId and nextId, built from the type name
                                        // and the match.
                                        id(previousId(type.name, it))
                                        item(it)
                                    }.addTo(this)
                                }
                            }
                        }

                        1 -> {
                            if (teamMatches.next.isNullOrEmpty()) {
                                EmptyHolderModel().apply {
                                    id("${state.type.name}${holder.selection}EMPTY")
                                    item(tm.getTranslation("stats.duel.nodata"))
                                }.addTo(this)
                            } else {
                                teamMatches.next?.forEach {
                                    StatisticsMatchHolderModel().apply {
                                        id(nextId(type.name, it))
                                        item(it)
                                    }.addTo(this)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun createTables(selected: Boolean, item: MatchDetailStatistics<FutsalMatch>) {
        // When there are no tables, the whole section is skipped, header included, in both passes.
        item.matchPreviewView?.let { view ->
            if (view.tables.isNullOrEmpty()) {
                return
            }
            val type = TableType.POINTS
            if (selected == item.getFavoritesStats().contains(TableRowHelper.buildTableTypeKey(type, null))) {
                val collapsed = item.getCollapsedStats().contains(TableRowHelper.buildTableTypeKey(type, null))
                // The header text is an empty string, so this header's id comes out as "_POINTS".
                val state = ExpandableHeader(
                    type,
                    !collapsed,
                    "",
                    item.getFavoritesStats().contains(TableRowHelper.buildTableTypeKey(type, null)),
                    null
                )
                ExpandCollapseHeaderModel(onExpand, tm, onFavorite, true, StatsType.FUTSAL, false, false).apply {
                    id("${state.label}_${state.type.name}")
                    header(state)
                }.addTo(this)

                // The body needs an expanded header and a non-empty overall row list in the first
                // table. Otherwise only the header shows, even if later tables have rows.
                if (!collapsed && !item.matchPreviewView?.tables?.getOrNull(0)?.overall?.rows.isNullOrEmpty()) {
                    // The tie or overtime layout is decided once, from the first row of the first
                    // table, and used for every table and all four filters. A missing value
                    // selects the overtime layout.
                    val tieAllowed =
                        item.matchPreviewView?.tables?.getOrNull(0)?.overall?.rows?.getOrNull(0)?.isTiePossible
                            ?: false
                    val filterTypes = listOf(
                        "stats.filter.total", "stats.filter.home", "stats.filter.away", "stats.filter.form"
                    )
                    val holder = StatisticsTableState(type, filterTypes)
                    // Unlike the previous and next section, the filter state here is read and
                    // reported under state.groupName rather than the type name.
                    holder.selection = getFilterSelection(holder, state.groupName) ?: 0
                    StatsFilterHolderModel(onFilterSelect, tm, state.groupName).apply {
                        id(holder.type.name)
                        filter(holder)
                    }.addTo(this)

                    // The filter row is added once for all tables, and each table then appends its
                    // own division label, rows and legend in list order.
                    item.matchPreviewView?.tables?.forEach { table ->
                        if ((item.matchPreviewView?.tables?.size ?: 0) > 1) {
                            DivisionHolderModel().apply {
                                id(table.name ?: "")
                                divisionName(table.name ?: "")
                            }.addTo(this)
                        }
                        // Selections 0 to 3 pick the overall, home, away and form rows. Any other
                        // value adds no rows, and the legend appears only for 0.
                        when (holder.selection) {
                            0 -> {
                                if (tieAllowed) {
                                    // The true flag with a null item makes a column-header row.
                                    // Its id combines type, selection and table name, so "Group A"
                                    // under selection 0 gives "POINTS0Group A".
                                    SportOverviewTieModel(tm, true).apply {
                                        id("${state.type.name}${holder.selection}${table.name ?: ""}")
                                        item(null)
                                    }.addTo(this)
                                    table.overall?.rows?.forEach { row ->
                                        SportOverviewTieModel(tm, false).apply {
                                            // Rows are keyed by rowId from the type name and the
                                            // team row name, with no selection or table name
                                            // passed in.
                                            id(rowId(state.type.name, row.name))
                                            item(row)
                                        }.addTo(this)
                                    }
                                } else {
                                    SportOverviewOvertimeHolderModel(tm, true).apply {
                                        id("${state.type.name}${holder.selection}${table.name ?: ""}")
                                        item(null)
                                    }.addTo(this)
                                    table.overall?.rows?.forEach { row ->
                                        SportOverviewOvertimeHolderModel(tm, false).apply {
                                            id(rowId(state.type.name, row.name))
                                            item(row)
                                        }.addTo(this)
                                    }
                                }
                            }

                            1 -> {
                                if (tieAllowed) {
                                    SportOverviewTieModel(tm, true).apply {
                                        id("${state.type.name}${holder.selection}${table.name ?: ""}")
                                        item(null)
                                    }.addTo(this)
                                    table.home?.rows?.forEach { row ->
                                        SportOverviewTieModel(tm, false).apply {
                                            id(rowId(state.type.name, row.name))
                                            item(row)
                                        }.addTo(this)
                                    }
                                } else {
                                    SportOverviewOvertimeHolderModel(tm, true).apply {
                                        id("${state.type.name}${holder.selection}${table.name ?: ""}")
                                        item(null)
                                    }.addTo(this)
                                    table.home?.rows?.forEach { row ->
                                        SportOverviewOvertimeHolderModel(tm, false).apply {
                                            id(rowId(state.type.name, row.name))
                                            item(row)
                                        }.addTo(this)
                                    }
                                }
                            }

                            2 -> {
                                if (tieAllowed) {
                                    SportOverviewTieModel(tm, true).apply {
                                        id("${state.type.name}${holder.selection}${table.name ?: ""}")
                                        item(null)
                                    }.addTo(this)
                                    table.away?.rows?.forEach { row ->
                                        SportOverviewTieModel(tm, false).apply {
                                            id(rowId(state.type.name, row.name))
                                            item(row)
                                        }.addTo(this)
                                    }
                                } else {
                                    SportOverviewOvertimeHolderModel(tm, true).apply {
                                        id("${state.type.name}${holder.selection}${table.name ?: ""}")
                                        item(null)
                                    }.addTo(this)
                                    table.away?.rows?.forEach { row ->
                                        SportOverviewOvertimeHolderModel(tm, false).apply {
                                            id(rowId(state.type.name, row.name))
                                            item(row)
                                        }.addTo(this)
                                    }
                                }
                            }

                            3 -> {
                                if (tieAllowed) {
                                    SportOverviewFormTieHolderModel(tm, true).apply {
                                        id("${state.type.name}${holder.selection}${table.name ?: ""}")
                                        item(null)
                                    }.addTo(this)
                                    table.form?.rows?.forEach { row ->
                                        SportOverviewFormTieHolderModel(tm, false).apply {
                                            // Form rows use formId instead of rowId, so their keys
                                            // come from a separate helper.
                                            id(formId(state.type.name, row.name))
                                            item(row)
                                        }.addTo(this)
                                    }
                                } else {
                                    SportOverviewFormOvertimeHolderModel(tm, true).apply {
                                        id("${state.type.name}${holder.selection}${table.name ?: ""}")
                                        item(null)
                                    }.addTo(this)
                                    table.form?.rows?.forEach { row ->
                                        SportOverviewFormOvertimeHolderModel(tm, false).apply {
                                            id(formId(state.type.name, row.name))
                                            item(row)
                                        }.addTo(this)
                                    }
                                }
                            }
                        }

                        // the legend is shown only under the overall table
                        if (holder.selection == 0) {
                            // Rank flags are collected from the overall rows only, and each flag's
                            // name with the table's name is its legend entry id.
                            table.overall?.rows?.let { TableRowHelper.collectRankFlags(it) }?.forEach { flag ->
                                LegendHolderModel(tm).apply {
                                    // The legend id appends the table name to the flag name, so a
                                    // flag repeated under several tables gets a different id for
                                    // each table.
                                    id("${flag.name}${table.name ?: ""}")
                                    rankFlag(flag)
                                }.addTo(this)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the two passes in a fixed order on each rebuild, so favourite sections always come
     * before the rest.
     */
    override fun buildModels() {
        // favourite sections first, then the rest
        createModels(true)
        // The second pass emits every section that is not a favourite, so it covers all sections
        // the first pass skipped.
        createModels(false)
    }
}
