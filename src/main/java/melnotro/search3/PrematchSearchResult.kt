/*
 * Holds one prematch search hit with sport, league and competition ids, builds its prematch
 * deeplink and display name, and sorts like live hits by sport, competition, then event display
 * order.
 */
package melnotro.search3

import app.util.TextFormatter

data class PrematchSearchResult(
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
    val sportName: String? = null,
    val leagueId: String? = null,
    val competitionId: String? = null,
    val participantH2: String? = null,
    val participantA2: String? = null,
) : Comparable<PrematchSearchResult> {
    fun createDeeplink(isDirect: Boolean): String = buildString {
        append("ftnro://prematch")
        append(
            if (isDirect) {
                "/$sportId" +
                    "/$leagueId" +
                    "/$competitionId" +
                    "/$eventId"
            } else {
                "/$sportId" +
                    "/$leagueId" +
                    "/$competitionId"
            }
        )
    }

    val compositeEventName: String get() =
        if (eventName.isNullOrEmpty()) {
            // H1 and H2 form the home side with ",", A1 and A2 the away side, then both sides are
            // joined with "-", and a null outcome becomes "".
            val homeParticipant = with(TextFormatter) { participantH1.joinNonEmpty(participantH2, ",") }
            val awayParticipant = with(TextFormatter) { participantA1.joinNonEmpty(participantA2, ",") }
            with(TextFormatter) { homeParticipant.joinNonEmpty(awayParticipant, "-") } ?: ""
        } else {
            eventName
        }

    /**
     * Same three-level ordering as live hits: the first nonzero display-order difference wins.
     */
    override fun compareTo(other: PrematchSearchResult): Int =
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
