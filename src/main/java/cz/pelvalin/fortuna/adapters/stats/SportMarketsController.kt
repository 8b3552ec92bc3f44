/*
 * Abstract Epoxy controller base: subclasses supply data and buildModels, and get a filter lookup,
 * a team-name helper and a companion of id parts and key builders. The key builders join fields of
 * a row or match into a model id string; several of them read names in the live locale from
 * ConfigurationHolder. Each one-line function after them forwards to one of those builders under
 * another name. selected starts false.
 */
package cz.pelvalin.fortuna.adapters.stats

import com.airbnb.epoxy.EpoxyController
import cz.pelvalin.fortuna.requestBuildOnChange
import app.competition2.ScoreStandingsRow
import app.cms.chat.ConfigurationHolder
import melnotro.duel.MatchInfo
import melnotro.duel.MatchResultInfo
import app.matchdetail.MatchDetailStatistics
import melnotro.matchpreview2.MatchPreviewState
import melnotro.overunder.OverUnderRow
import melnotro.playerstats.HockeyScorerItem
import melnotro.playerstats.PlayerStatsItem
import app.statistics.StatisticsTableState
import melnotro.tennis.MatchResult
import melnotro.stats.PlayerStats

abstract class SportMarketsController : EpoxyController() {

    /**
     * Starts false and is held through requestBuildOnChange.
     */
    var selected by requestBuildOnChange(false)

    /**
     * The star projection accepts MatchDetailStatistics of any config type.
     */
    abstract var data: MatchDetailStatistics<*>

    public abstract override fun buildModels()

    /**
     * The key is the table type's string form, an underscore and the group name: TABLE_POINTS and
     * "Liga" give "TABLE_POINTS_Liga", and a null group gives "TABLE_POINTS_null". Null is
     * returned when there is no filter map or no entry for the key.
     */
    fun getFilterSelection(filterHeader: StatisticsTableState, groupName: String?): Int? {
        return data.selectedFilters?.get("${filterHeader.type}_$groupName")
    }

    /**
     * Index 0 gives the home team's name and any other value gives the away team's, each read from
     * the name map for the live locale; a null anywhere along the chain yields null.
     */
    fun getPreviousNextLabel(selected: Int, match: MatchPreviewState): String? {
        return if (selected == 0) {
            match.preview?.home?.name?.get(ConfigurationHolder.configuration?.liveLocale)
        } else {
            match.preview?.away?.name?.get(ConfigurationHolder.configuration?.liveLocale)
        }
    }

    // region -- [builder] ------------------------------------------------------------------------
    companion object {
        /**
         * The three FILTER_SELECT values are selection indexes; the strings below are suffixes
         * joined into model ids.
         */
        const val FILTER_SELECT_0 = 0
        const val FILTER_SELECT_1 = 1
        const val FILTER_SELECT_2 = 2
        const val DUEL = "DUEL"
        const val HEADER = "HEADER"
        const val OVERVIEW_FORM_ROW = "OVERVIEW_FORM_ROW"
        const val OVERVIEW_ROW = "OVERVIEW_ROW"
        const val OVER_UNDER = "OVER_UNDER"
        const val AWAY = "AWAY"
        const val HOME = "HOME"
        const val PREVIOUS_NEXT = "PREVIOUS_NEXT"
        const val EMPTY = "EMPTY"
        const val MATCH_PART = "MATCH_PART"
        const val HOCKEY_SCORER = "HOCKEY_SCORER"
        const val TENNIS_RING = "TENNIS_RING"
        const val FAVORITES_ENABLED = true
        const val COUNT_ENABLED = false
        const val ICON_ENABLED = false

        /**
         * Type, year, dayMonth and date, then PREVIOUS_NEXT, separated by single spaces.
         */
        fun buildPreviousNextKey(type: String, result: MatchInfo): String {
            return "$type ${result.year} ${result.dayMonth} ${result.date} $PREVIOUS_NEXT"
        }

        /**
         * The same date fields without a type, ending in DUEL.
         */
        fun buildDuelKey(result: MatchResultInfo): String {
            return "${result.year} ${result.dayMonth} ${result.date} $DUEL"
        }

        /**
         * A null map, or one with no entry for the locale, embeds the text "null". For example,
         * header "Liga" and a name mapping the live locale to "Team" give "LigaTeamOVERVIEW_ROW".
         */
        fun buildOverviewRowKey(headerType: String, map: Map<String, String>?): String {
            return "$headerType${map?.get(ConfigurationHolder.configuration?.liveLocale)}$OVERVIEW_ROW"
        }

        /**
         * Like the overview key but ends in OVERVIEW_FORM_ROW, so a form row and an overview row
         * with the same header and name get different ids.
         */
        fun buildOverviewFormRowKey(headerType: String, map: Map<String, String>?): String {
            return "$headerType${map?.get(ConfigurationHolder.configuration?.liveLocale)}$OVERVIEW_FORM_ROW"
        }

        /**
         * Only the localized row name plus OVER_UNDER, with no header part.
         */
        fun buildOverUnderKey(row: OverUnderRow): String {
            return "${row.name?.get(ConfigurationHolder.configuration?.liveLocale)}$OVER_UNDER"
        }

        fun buildMatchPartKey(row: ScoreStandingsRow): String {
            return "${row.name?.get(ConfigurationHolder.configuration?.liveLocale)}$MATCH_PART"
        }

        /**
         * Fields are joined with no separator: team "A", player "B", 1 assist and 2 goals give
         * "AB12".
         */
        fun buildPlayerStatsKey(row: PlayerStatsItem): String {
            return "${row.teamName?.get(ConfigurationHolder.configuration?.liveLocale)}${row.playerName}${row.assists}${row.goals}"
        }

        /**
         * Like the player key but without assists.
         */
        fun buildHockeyScorerKey(row: HockeyScorerItem): String {
            return "${row.teamName?.get(ConfigurationHolder.configuration?.liveLocale)}${row.playerName}${row.goals}"
        }

        /**
         * Team names and date fields joined directly, with no locale lookup.
         */
        fun buildMatchKey(match: MatchResult): String {
            return "${match.homeName}${match.awayName}${match.year}${match.dayMonth}${match.date}"
        }

        // Row ids under the names the sport controllers call them by; each is one of the keys above.
        fun tableRowId(headerType: String, map: Map<String, String>?): String = buildOverviewRowKey(headerType, map)

        fun standingRowId(headerType: String, map: Map<String, String>?): String = buildOverviewRowKey(headerType, map)

        fun standingsRowId(headerType: String, map: Map<String, String>?): String = buildOverviewRowKey(headerType, map)

        fun overviewRowId(headerType: String, map: Map<String, String>?): String = buildOverviewRowKey(headerType, map)

        fun rowId(headerType: String, map: Map<String, String>?): String = buildOverviewRowKey(headerType, map)

        fun formRowId(headerType: String, map: Map<String, String>?): String = buildOverviewFormRowKey(headerType, map)

        fun getFormRowId(headerType: String, map: Map<String, String>?): String = buildOverviewFormRowKey(headerType, map)

        fun overUnderRowId(row: OverUnderRow): String = buildOverUnderKey(row)

        fun goalsRowId(row: OverUnderRow): String = buildOverUnderKey(row)

        fun matchPartRowId(row: ScoreStandingsRow): String = buildMatchPartKey(row)

        fun scoreRowId(row: ScoreStandingsRow): String = buildMatchPartKey(row)

        fun ladderRowId(row: ScoreStandingsRow): String = buildMatchPartKey(row)

        fun getLadderRowId(row: ScoreStandingsRow): String = buildMatchPartKey(row)

        fun matchRowId(type: String, result: MatchInfo): String = buildPreviousNextKey(type, result)

        fun getTableRowId(headerType: String, map: Map<String, String>?): String = buildOverviewRowKey(headerType, map)

        fun rowKey(headerType: String, map: Map<String, String>?): String = buildOverviewRowKey(headerType, map)

        fun formKey(headerType: String, map: Map<String, String>?): String = buildOverviewFormRowKey(headerType, map)

        fun teamMatchId(type: String, result: MatchInfo): String = buildPreviousNextKey(type, result)

        fun previousId(type: String, result: MatchInfo): String = buildPreviousNextKey(type, result)

        fun nextId(type: String, result: MatchInfo): String = buildPreviousNextKey(type, result)

        /**
         * Extension form, called on a MatchResultInfo; same result as buildDuelKey(this).
         */
        fun MatchResultInfo.matchId(): String = buildDuelKey(this)

        fun matchId(type: String, result: MatchInfo): String = buildPreviousNextKey(type, result)

        fun formId(headerType: String, map: Map<String, String>?): String = buildOverviewFormRowKey(headerType, map)

        fun duelResultId(result: MatchResultInfo): String = buildDuelKey(result)

        fun matchKey(type: String, result: MatchInfo): String = buildPreviousNextKey(type, result)

        fun resultId(result: MatchResultInfo): String = buildDuelKey(result)

        fun resultRowId(result: MatchResultInfo): String = buildDuelKey(result)

        fun resultKey(result: MatchResultInfo): String = buildDuelKey(result)

        fun playerRowId(row: PlayerStatsItem): String = buildPlayerStatsKey(row)

        /**
         * Built inline in the same shape as buildHockeyScorerKey, but from PlayerStats: team name
         * in the live locale, player name, then goals.
         */
        fun scorerRowId(row: PlayerStats): String =
            "${row.teamName?.get(ConfigurationHolder.configuration?.liveLocale)}${row.playerName}${row.goals}"

        /**
         * Extension form of buildMatchKey, called on the MatchResult itself.
         */
        fun MatchResult.matchKey(): String = buildMatchKey(this)
    }
    // endregion -- [builder] ---------------------------------------------------------------------
}
