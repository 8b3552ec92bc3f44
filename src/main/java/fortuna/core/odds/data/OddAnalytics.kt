/*
 * Carries a required from string plus optional sport and feature flags, defaulting null.
 */
package fortuna.core.odds.data

data class OddAnalytics(
    val from: String,
    val sportName: String? = null,
    val hasStream: Boolean? = null,
    val hasLiveTracker: Boolean? = null,
    val hasStatistics: Boolean? = null,
    val hasAnalysis: Boolean? = null
)
