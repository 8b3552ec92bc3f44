package cz.pelvalin.fortuna.repository

import melnotro.result.Outcome

/**
 * The sport resource ids LiveDetailStatisticsRepository picks the statistics endpoint by (the ids
 * SportResourceResolver.toStatsType reads, lower case).
 */
object Sport {
    const val TENNIS = "tennis"
    const val BASEBALL = "baseball"
    const val BASKETBALL = "basketball"
    const val FLOORBALL = "floorball"
    const val FOOTBALL = "football"
    const val FUTSAL = "futsal"
    const val HANDBALL = "handball"
    const val HOCKEY = "hockey"
    const val VOLLEYBALL = "volleyball"
}

/** The statistics outcome of any sport's endpoint, as the one outcome type the flow emits. */
@Suppress("UNCHECKED_CAST")
internal fun updateStatsMapping(stats: Outcome<*>): Outcome<Any> = stats as Outcome<Any>
