/*
 * Holds one live search hit and builds its live deeplink and display name; sorting orders hits by
 * sport, then competition, then event display order.
 */
package melnotro.search3

import app.util.TextFormatter

data class LiveSearchResult(
    val sportId: String? = null,
    private val sportDisplayOrder: Int = 0,
    val competitionName: String? = null,
    private val competitionDisplayOrder: Int = 0,
    val eventId: String? = null,
    val eventName: String? = null,
    private val eventDisplayOrder: Int = 0,
    val ikonaApp: String? = null,
    val participantA1: String? = null,
    val participantH1: String? = null,
) : Comparable<LiveSearchResult> {
    fun createDeeplink(isDirect: Boolean): String {
        val destination = if (isDirect) {
            eventId?.substring(3)?.let {
                "/$it"
            } ?: ""
        } else {
            buildString {
                // Example: sportId "xyz7" with competitionName "Cup" gives
                // "?filter=7&competition=Cup"; if both are null, no "?" is added and the name is
                // appended unencoded.
                val sportQueryValue = sportId?.substring(3)?.let {
                    "filter=$it"
                }
                val competitionQueryValue = competitionName?.let {
                    "competition=$it"
                }

                if (sportQueryValue != null || competitionQueryValue != null) append("?")
                if (sportQueryValue != null) append(sportQueryValue)
                if (competitionQueryValue != null) {
                    if (sportQueryValue != null) append("&")
                    append(competitionQueryValue)
                }
            }
        }

        return buildString {
            append("ftnro://live")

            append(destination)
        }
    }

    /**
     * Falls back to participantH1 joined with participantA1 by "-" through TextFormatter, and to
     * "" when that join yields null.
     */
    val compositeEventName: String get() =
        if (eventName.isNullOrEmpty()) {
            with(TextFormatter) { participantH1.joinNonEmpty(participantA1, "-") } ?: ""
        } else {
            eventName
        }

    /**
     * The first nonzero difference decides; zero means all three orders match.
     */
    override fun compareTo(other: LiveSearchResult): Int =
        sportDisplayOrder.minus(other.sportDisplayOrder).let {
            if (it == 0) {
                competitionDisplayOrder.minus(other.competitionDisplayOrder)
            } else {
                it
            }
        }.let {
            if (it == 0) {
                eventDisplayOrder.minus(other.eventDisplayOrder)
            } else {
                it
            }
        }
}
