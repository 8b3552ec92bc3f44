package fortuna.feature.evlaFen.presentation

import fortuna.core.localisation.domain.StringKey

/**
 * The top tickets' time span: value is what the request and analytics carry, resource the
 * button's label. YEAR is the span the first load uses, the only one the code names.
 */
enum class TimeSpan(val value: String, val resource: StringKey) {
    YEAR("year", StringKey.TICKET_ARENA_TOP_BETS_TITLE),
}
