package melnotro.detail

import app.match.detail.SportItemUi

/**
 * One group of the prematch sports list: its title and its sports.
 */
data class SportModel(
    val title: String,
    val sports: List<SportItemUi>,
)
