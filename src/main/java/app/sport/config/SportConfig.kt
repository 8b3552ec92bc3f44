/*
 * Holds per-sport table and ladder data as a closed set of variants, so callers can branch on the
 * concrete sport and read only the fields it carries. Every property defaults to null, so a
 * no-argument variant carries no data and readers must handle each field being absent.
 */
package app.sport.config

import melnotro.averagescore.AverageScoreRow
import melnotro.competition.CompetitionMatchPartLadderGroup
import melnotro.overunder.OverUnderRow
import melnotro.overunder.OverUnderTableGroup
import melnotro.stats.PlayerStats as FootballScorerItem
import melnotro.playerstats.PlayerStatsItem
import app.competition2.CompetitionTable
import app.standings.TennisLadder
import app.tournament.TournamentLadder

/**
 * Being sealed, a when over SportConfig can cover all nine variants without an else branch, and
 * adding a variant requires extending such a when.
 */
sealed class SportConfig {
    /**
     * Volleyball and Baseball share identical fields but are distinct data classes, so instances
     * with equal values still compare unequal.
     */
    data class Volleyball(
        val tables: List<CompetitionTable>? = null,
        val overUnderLadders: List<OverUnderTableGroup<OverUnderRow>>? = null,
    ) : SportConfig()

    /**
     * Tennis carries no competition tables, only its two ladders.
     */
    data class Tennis(
        val tournamentLadder: TournamentLadder? = null,
        val tennisLadder: TennisLadder? = null,
    ) : SportConfig()

    data class Futsal(
        val tables: List<CompetitionTable>? = null,
        val matchPartLadders: List<CompetitionMatchPartLadderGroup>? = null,
    ) : SportConfig()

    data class Floorball(
        val tables: List<CompetitionTable>? = null,
        val overUnderLadders: List<OverUnderTableGroup<OverUnderRow>>? = null,
        val matchPartLadders: List<CompetitionMatchPartLadderGroup>? = null,
    ) : SportConfig()

    data class Basketball(
        val tables: List<CompetitionTable>? = null,
        val averageScoreLadder: List<AverageScoreRow>? = null,
    ) : SportConfig()

    data class Baseball(
        val tables: List<CompetitionTable>? = null,
        val overUnderLadders: List<OverUnderTableGroup<OverUnderRow>>? = null,
    ) : SportConfig()

    data class Hockey(
        val tables: List<CompetitionTable>? = null,
        val overUnderLadders: List<OverUnderTableGroup<OverUnderRow>>? = null,
        val matchPartLadders: List<CompetitionMatchPartLadderGroup>? = null,
        val scorerLadder: List<PlayerStatsItem>? = null,
    ) : SportConfig()

    data class Handball(
        val tables: List<CompetitionTable>? = null,
        val averageScoreLadder: List<AverageScoreRow>? = null,
    ) : SportConfig()

    /**
     * The scorer ladder uses PlayerStats, imported as FootballScorerItem, not the PlayerStatsItem
     * type Hockey uses.
     */
    data class Football(
        val tables: List<CompetitionTable>? = null,
        val overUnderLadders: List<OverUnderTableGroup<OverUnderRow>>? = null,
        val matchPartLadders: List<CompetitionMatchPartLadderGroup>? = null,
        val scorerLadder: List<FootballScorerItem>? = null,
    ) : SportConfig()
}
