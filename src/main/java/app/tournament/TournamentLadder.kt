package app.tournament

import cz.pelvalin.fortuna.model.statistics.sport.enums.Gender
import cz.pelvalin.fortuna.model.statistics.sport.enums.RocketMatchType
import cz.pelvalin.fortuna.model.statistics.sport.enums.SurfaceType

/**
 * TournamentLadder
 *
 * collection of rows with players, together with gender, match type and win ratio surface type
 *
 * @constructor Create empty Ladder tournament
 */
data class TournamentLadder(
    val gender: Gender? = null,
    val matchType: RocketMatchType? = null,
    val winRatioSurfaceType: SurfaceType? = null,
    val rows: List<TournamentRow>? = null
)
