/*
 * Builds the rows of the tennis statistics screen: a duel section, the home and away players'
 * recent matches and a ranking ladder. buildModels runs the four section builders twice through
 * createModels. The first pass adds only the sections whose key is in favoritesStats and the
 * second adds the rest, so favorites are listed first. Each section starts with an expandable
 * header, and when the section's key is in collapsedStats, only that header is added. Ladder rows
 * are highlighted when a rank name matches one of the match participants.
 */
package cz.pelvalin.fortuna.adapters.stats

import cz.pelvalin.fortuna.model.statistics.sport.StatsType
import cz.pelvalin.fortuna.model.statistics.sport.enums.Gender
import cz.pelvalin.fortuna.model.statistics.sport.enums.RocketMatchType
import melnotro.tennis.TennisMatch
import cz.pelvalin.fortuna.model.statistics.view.TableType
import cz.pelvalin.fortuna.repository.TranslationsRepository
import cz.pelvalin.fortuna.requestBuildOnChange
import app.matchdetail.MatchDetailStatistics
import melnotro.statistics.EmptyHolderModel
import melnotro.statistics.ExpandCollapseHeaderModel
import melnotro.statistics.StatisticsTennisMatchHolderModel
import melnotro.statistics.TennisLadderHeaderHolderModel
import melnotro.statistics.TennisLadderItemModel
import melnotro.statistics.TennisMutualMatchesHolderModel
import melnotro.statistics.TennisRingHolderModel
import app.statistics.ExpandableHeader
import app.util.TableRowHelper
import app.util.TextFormatter as TextUtil

/**
 * Every section header gets the same onExpand and onFavorite callbacks, tagged StatsType.TENNIS,
 * and tm supplies all labels and placeholder texts.
 */
class TennisMarketsController(
    private val onExpand: (ExpandableHeader, Boolean, StatsType) -> Unit,
    private val onFavorite: (ExpandableHeader, Boolean, StatsType) -> Unit,
    private val tm: TranslationsRepository,
) : SportMarketsController() {
    /**
     * The initial value has an empty TennisMatch, empty favorite and collapsed lists and an empty
     * map, so buildModels can run before real statistics are assigned.
     */
    override var data: MatchDetailStatistics<*> by requestBuildOnChange(
        MatchDetailStatistics(TennisMatch(), emptyList(), emptyList(), emptyMap(), null),
    )

    /**
     * Adds the away player's section; nothing at all is added when statistics.match is null.
     */
    private fun createAwayPlayerStats(isFavorite: Boolean, statistics: MatchDetailStatistics<TennisMatch>) {
        statistics.match?.let { tennisMatch ->
            val awayName = tennisMatch.preview?.away?.name
            val favoritesContains = statistics.favoritesStats.contains(TableRowHelper.buildTableTypeKey(TableType.AWAY, null))

            // This test makes each section appear in exactly one of the two passes, e.g. a
            // favorited away table is added in the true pass and skipped in the false pass.
            if (isFavorite == favoritesContains) {
                val isCollapsed = statistics.collapsedStats.contains(TableRowHelper.buildTableTypeKey(TableType.AWAY, null))
                val header = ExpandableHeader(
                    type = TableType.AWAY,
                    isExpanded = !isCollapsed,
                    label = tm.getFormattedTranslation("stats.header.matches", awayName ?: ""),
                    isFavorited = favoritesContains,
                    groupName = null,
                )
                val headerModel =
                    ExpandCollapseHeaderModel(
                        onExpand,
                        tm,
                        onFavorite,
                        true,
                        StatsType.TENNIS,
                        false,
                        false,
                    ).apply {
                        // The id joins label and type, e.g. a translated label "Matches X" gives
                        // "Matches X_AWAY".
                        id(header.label + "_" + header.type.name)
                        item(header)
                    }
                add(headerModel)
                // return@let leaves only this lambda, so a collapsed section keeps its header but
                // gets no ring or match rows.
                if (isCollapsed) return@let
                // The ring summary is added only when awayTeamMatches exists, while its results
                // are listed separately below.
                tennisMatch.awayTeamMatches?.let {
                    add(
                        TennisRingHolderModel(tm).apply {
                            id(awayName + "TENNIS_RING")
                            item(it)
                            selected(selected)
                        },
                    )
                }
                tennisMatch.awayTeamMatches?.results?.forEach {
                    add(
                        StatisticsTennisMatchHolderModel(tm).apply {
                            // The "AWAY" suffix keeps these ids apart from the same match shown in
                            // the home or duel lists.
                            id(it.matchKey() + "AWAY")
                            item(it)
                        },
                    )
                }
            }
        }
    }

    /**
     * Unlike the player sections, the duel header is built even when statistics.match is null, and
     * the empty placeholder is then shown beneath it.
     */
    private fun createDuels(isFavorite: Boolean, statistics: MatchDetailStatistics<TennisMatch>) {
        val favoritesContains = statistics.favoritesStats.contains(TableRowHelper.buildTableTypeKey(TableType.DUEL, null))

        if (isFavorite == favoritesContains) {
            val isCollapsed = statistics.collapsedStats.contains(TableRowHelper.buildTableTypeKey(TableType.DUEL, null))
            val header =
                ExpandableHeader(
                    type = TableType.DUEL,
                    isExpanded = !isCollapsed,
                    label = tm.getTranslation("stats.header.duel"),
                    isFavorited = favoritesContains,
                    groupName = null,
                )
            val headerModel =
                ExpandCollapseHeaderModel(
                    onExpand,
                    tm,
                    onFavorite,
                    true,
                    StatsType.TENNIS,
                    false,
                    false,
                ).apply {
                    id(header.label + "_" + header.type.name)
                    item(header)
                }
            add(headerModel)
            // Here a plain return exits the whole method, because this code is not inside a let.
            if (isCollapsed) return

            // A null match, null duelMatches, null results or an empty results list all lead to
            // the "no data" row.
            if (statistics.match?.duelMatches?.results.isNullOrEmpty()) {
                add(
                    EmptyHolderModel().apply {
                        id(header.type.name + "EMPTY")
                        item(tm.getTranslation("stats.duel.nodata"))
                    },
                )
            } else {
                // The win ratio row is skipped when winRatio is null, but the duel results are
                // still listed.
                statistics.match?.duelMatches?.winRatio?.let { ratio ->
                    add(
                        TennisMutualMatchesHolderModel().apply {
                            id(header.type.name)
                            item(ratio)
                            selected(selected)
                        },
                    )
                }
                statistics.match?.duelMatches?.results?.forEach { result ->
                    add(
                        StatisticsTennisMatchHolderModel(tm).apply {
                            // Duel rows use the bare matchKey, while home and away rows add a
                            // suffix.
                            id(result.matchKey())
                            item(result)
                        },
                    )
                }
            }
        }
    }

    /**
     * Mirrors the away section, using homeName, homeTeamMatches and the "HOME" id suffix.
     */
    private fun createHomePlayerStats(isFavorite: Boolean, statistics: MatchDetailStatistics<TennisMatch>) {
        statistics.match?.let { tennisMatch ->
            val homeName = tennisMatch.preview?.home?.name
            val favoritesContains = statistics.favoritesStats.contains(TableRowHelper.buildTableTypeKey(TableType.HOME, null))

            if (isFavorite == favoritesContains) {
                val isCollapsed = statistics.collapsedStats.contains(TableRowHelper.buildTableTypeKey(TableType.HOME, null))
                val header = ExpandableHeader(
                    type = TableType.HOME,
                    isExpanded = !isCollapsed,
                    label = tm.getFormattedTranslation("stats.header.matches", homeName ?: ""),
                    isFavorited = favoritesContains,
                    groupName = null,
                )
                val headerModel =
                    ExpandCollapseHeaderModel(
                        onExpand,
                        tm,
                        onFavorite,
                        true,
                        StatsType.TENNIS,
                        false,
                        false,
                    ).apply {
                        id(header.label + "_" + header.type.name)
                        item(header)
                    }
                add(headerModel)
                if (isCollapsed) return@let
                tennisMatch.homeTeamMatches?.let {
                    add(
                        TennisRingHolderModel(tm).apply {
                            id(homeName + "TENNIS_RING")
                            item(it)
                            selected(selected)
                        },
                    )
                }

                tennisMatch.homeTeamMatches?.results?.forEach {
                    add(
                        StatisticsTennisMatchHolderModel(tm).apply {
                            id(it.matchKey() + "HOME")
                            item(it)
                        },
                    )
                }
            }
        }
    }

    private fun createLadder(isFavorite: Boolean, statistics: MatchDetailStatistics<TennisMatch>) {
        // Without a ladder, not even a header is added, so the section disappears from both
        // passes.
        statistics.match?.tennisLadder?.let { ladder ->
            val headerTitle =
                when (ladder.gender) {
                    // Any gender other than M, including null, gets the women's header.
                    Gender.M -> tm.getTranslation("stats.tennis.ladder.header.men")
                    else -> tm.getTranslation("stats.tennis.ladder.header.women")
                }

            val favoritesContains = statistics.favoritesStats.contains(TableRowHelper.buildTableTypeKey(TableType.TENNIS, null))

            if (isFavorite == favoritesContains) {
                val isCollapsed = statistics.collapsedStats.contains(TableRowHelper.buildTableTypeKey(TableType.TENNIS, ""))
                val header =
                    ExpandableHeader(
                        type = TableType.TENNIS,
                        isExpanded = !isCollapsed,
                        label = headerTitle,
                        isFavorited = favoritesContains,
                        groupName = "",
                    )
                val headerModel =
                    ExpandCollapseHeaderModel(
                        onExpand,
                        tm,
                        onFavorite,
                        true,
                        StatsType.TENNIS,
                        false,
                        false,
                    ).apply {
                        id(header.label + "_" + header.type.name)
                        item(header)
                    }

                add(headerModel)
                if (isCollapsed) return@let

                val rocketMatchType = ladder.matchType
                // Doubles prefer the participant names from the match detail, falling back to the preview
                val awayLadderName =
                    if (rocketMatchType == RocketMatchType.DOUBLE) {
                        statistics.matchDetail?.data?.participantA1 ?: statistics.match?.preview?.away?.name
                    } else {
                        statistics.match?.preview?.away?.name
                    }
                val homeLadderName =
                    if (rocketMatchType == RocketMatchType.DOUBLE) {
                        statistics.matchDetail?.data?.participantH1 ?: statistics.match?.preview?.home?.name
                    } else {
                        statistics.match?.preview?.home?.name
                    }

                add(
                    TennisLadderHeaderHolderModel(tm).apply {
                        id(header.type.name)
                        // A null gender falls back to M for the column header.
                        gender(ladder.gender ?: Gender.M)
                    },
                )

                ladder.rows?.forEach { rank ->
                    add(
                        TennisLadderItemModel().apply {
                            // Rows are keyed by rank name, so every row needs a distinct name to
                            // get a distinct id.
                            id(rank.name)
                            item(rank)
                            // Highlight if player is same as ladder
                            highlighted(highlight(rocketMatchType, awayLadderName, homeLadderName, rank.name))
                        },
                    )
                }
            }
        }
    }

    /**
     * The cast is unchecked. Within a pass, the sections are always added in the order duel, home,
     * away, ladder.
     */
    private fun createModels(isFavoriteCreation: Boolean) {
        @Suppress("UNCHECKED_CAST")
        val statistics = data as MatchDetailStatistics<TennisMatch>
        createDuels(isFavoriteCreation, statistics)
        createHomePlayerStats(isFavoriteCreation, statistics)
        createAwayPlayerStats(isFavoriteCreation, statistics)
        createLadder(isFavoriteCreation, statistics)
    }

    /**
     * Decides whether a ladder row belongs to a participant of this match. A null rank name is
     * never highlighted.
     */
    private fun highlight(
        matchType: RocketMatchType?,
        awayLadderName: String?,
        homeLadderName: String?,
        rankPlayerName: String?,
    ): Boolean {
        if (rankPlayerName != null) {
            if (matchType == RocketMatchType.SINGLE) {
                // For singles, the check is a plain case-sensitive substring test against either
                // participant name, with no diacritic removal. For example, rank "Doe" matches the
                // participant "John Doe".
                return (homeLadderName?.contains(rankPlayerName) == true) ||
                        (awayLadderName?.contains(rankPlayerName) == true)
            }
            // Other match types: match "first word + initial of second" or "second word + initial of first"
            val splitRank = rankPlayerName.split(" ")
            // Splitting on a space always yields at least one element (an empty name gives one
            // empty string), so this branch runs for every non-null name.
            if (splitRank.isNotEmpty()) {
                val firstInitial: String?
                val secondInitial: String?
                val firstWord: String?
                val secondWord: String?
                if (splitRank.size == 1) {
                    // For a one-word name, both patterns become the word followed by a space. For
                    // example, "Doe" gives "Doe ", so a participant name must contain "Doe"
                    // followed by a space.
                    firstWord = splitRank[0]
                    secondWord = splitRank[0]
                    firstInitial = null
                    secondInitial = null
                } else {
                    // Only the first two words are used. For example, "Doe John" gives the
                    // patterns "Doe J" and "John D", so the participant "Doe J." matches.
                    firstInitial = splitRank[0].first().toString()
                    secondInitial = splitRank[1].first().toString()
                    firstWord = splitRank[0]
                    secondWord = splitRank[1]
                }

                val firstWordWithInitial = "${firstWord ?: ""} ${secondInitial ?: ""}"
                val secondWordWithInitial = "${secondWord ?: ""} ${firstInitial ?: ""}"

                // Only the participant names have their diacritics removed; the patterns built
                // from the rank name are compared unchanged.
                val ladderNames = listOf(
                    TextUtil.removeDiacritics(homeLadderName ?: ""),
                    TextUtil.removeDiacritics(awayLadderName ?: ""),
                )
                for (ladderName in ladderNames) {
                    if (ladderName.contains(firstWordWithInitial) || ladderName.contains(secondWordWithInitial)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Favorites are built first, so the sections the user has favorited appear above all the
     * others.
     */
    override fun buildModels() {
        createModels(true)
        createModels(false)
    }
}
