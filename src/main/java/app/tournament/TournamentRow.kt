package app.tournament

import melnotro.ranking.PlayerRanking

/**
 * Ladder Row
 *
 * One row of ladder containing one or 2 players
 *
 * @property playerA first player
 * @property playerB single player has this empty
 * @constructor Create empty Ladder row
 */
data class TournamentRow(
    /**
     * Pair is "IN"
     */
    val `in`: Boolean = false,

    /**
     * first player
     */
    val playerA: PlayerRanking? = null,

    /**
     * pair player
     */
    val playerB: PlayerRanking? = null,

    /**
     * Seed number
     */
    val seed: Int = 0,

    /**
     * Win ratio season
     */
    val winRatioSeason: String = "",

    /**
     * Win ratio surface
     */
    val winRatioSurface: String = ""
) {

    /**
     * Is single
     *
     * @return true - no pair player
     */
    private fun isSingle(): Boolean {
        // Only playerB decides this, so a row is single even when playerA is also null.
        return playerB == null
    }

}
