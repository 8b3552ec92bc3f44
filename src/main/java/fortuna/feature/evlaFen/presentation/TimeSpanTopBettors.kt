package fortuna.feature.evlaFen.presentation

import fortuna.core.localisation.domain.StringKey

/**
 * The leaderboard's time span: value is what analytics and the leaderboard request carry, resource
 * the button's label. ALL is the unfiltered leaderboard, the only span the code names.
 */
enum class TimeSpanTopBettors(val value: String, val resource: StringKey) {
    ALL("all", StringKey.TICKET_ARENA_TAB_BETTORS),
}
