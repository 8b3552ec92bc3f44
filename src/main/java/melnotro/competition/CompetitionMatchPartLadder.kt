/*
 * Holds one match part's code with its standings rows, both optional.
 */
package melnotro.competition

import app.competition2.ScoreStandingsRow

data class CompetitionMatchPartLadder(val partCode: String? = null, val rows: List<ScoreStandingsRow>? = null)
