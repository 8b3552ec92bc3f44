package cz.pelvalin.fortuna.repository

import melnotro.result.Outcome

/**
 * The sport ids LiveDetailStatisticsRepository picks the statistics endpoint by: a live match's sport
 * (LiveMatch.sport, the ids LiveMatchDeserializer reads, upper case), which the live detail hands over.
 */
object Sport {
    const val TENNIS = "TENNIS"
    const val BASEBALL = "BASEBALL"
    const val BASKETBALL = "BASKETBALL"
    const val FLOORBALL = "FLOORBALL"
    const val FOOTBALL = "FOOTBALL"
    const val FUTSAL = "FUTSAL"
    const val HANDBALL = "HANDBALL"
    const val HOCKEY = "HOCKEY"
    const val VOLLEYBALL = "VOLLEYBALL"
}

/** The statistics outcome of any sport's endpoint, as the one outcome type the flow emits. */
@Suppress("UNCHECKED_CAST")
internal fun updateStatsMapping(stats: Outcome<*>): Outcome<Any> = stats as Outcome<Any>
