/*
 * Holds ten nullable settings, all null by default: minimums, exclusion day counts, and whitelists
 * of state IDs and business-phase strings, with no logic of its own.
 */
package app.config

data class AppRatingConfiguration(
    val secondsPerDay: Int? = null,
    val whitelistedStateIds: List<Int>? = null,
    val whitelistedBusinessPhases: List<String>? = null,
    val minimalBalance: Long? = null,
    val minimalNumberOfTickets: Int? = null,
    val minimalNumberOfDaysInUse: Int? = null,
    val shortExclusionDays: Int? = null,
    val longExclusionDays: Int? = null,
    val majorNumberIncrementForExclusion: Int? = null,
    val minimalNumberOfDaysFromLastCrash: Int? = null,
)
