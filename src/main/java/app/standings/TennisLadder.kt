/*
 * Holds tennis standings rows for one gender and match type, all optional and null by default.
 */
package app.standings

import cz.pelvalin.fortuna.model.statistics.sport.enums.Gender
import cz.pelvalin.fortuna.model.statistics.sport.enums.RocketMatchType

data class TennisLadder(
    val gender: Gender? = null,
    val matchType: RocketMatchType? = null,
    val rows: List<StandingsRow>? = null
)
