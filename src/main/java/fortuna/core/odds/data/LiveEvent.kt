package fortuna.core.odds.data

import org.joda.time.DateTime

/** A live event with its markets, as the live and esports services send it. */
data class LiveEvent(
    val id: String? = null,
    val name: String? = null,
    val names: Map<String, String>? = null,
    val participantH1: Map<String, String>? = null,
    val participantH2: Map<String, String>? = null,
    val participantA1: Map<String, String>? = null,
    val participantA2: Map<String, String>? = null,
    val eventTimestamp: Long = 0,
    val eventDateTime: DateTime? = null,
    val competitionOrder: Int? = null,
    val markets: List<Market>? = null,
    val marketsGroups: List<MarketGroup>? = null,
) {
    /** The name in [locale], else the plain name. */
    fun getName(locale: String): String? = names?.get(locale) ?: name

    /** Sorts the odds of every market by row and order. */
    fun sortOdds() {
        markets?.forEach { it.sortOdds() }
    }
}
