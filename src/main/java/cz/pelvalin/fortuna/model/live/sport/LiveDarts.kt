/*
 * Holds a darts match's live scores for both players, namely legs, sets, turn, best-of limits and
 * counts of 180s, on top of the shared LiveMatch fields.
 */
package cz.pelvalin.fortuna.model.live.sport

data class LiveDarts(
        val player1LegScore: Short = 0,
        val player2LegScore: Short = 0,
        val turn: Short = 0,
        val player1SetScore: Short = 0,
        val player2SetScore: Short = 0,
        val bestOfLegs: Short = 0,
        val bestOfSets: Short = 0,
        val player1OneHundredEighties: Short = 0,
        val player2OneHundredEighties: Short = 0,
        val type: LiveDartsMatchType? = null
) : LiveMatch() {
    enum class LiveDartsMatchType {
        LEGS_ONLY, SETS_AND_LEGS
    }
}
