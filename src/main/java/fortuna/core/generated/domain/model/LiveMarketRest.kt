package fortuna.core.generated.domain.model

import melnotro.trackerdata.MarketSupportData

/**
 * Value holder for one live market. All fields are nullable and stored by reference without
 * copying. Kotlin because its callers name the arguments; LiveMarketRest.java is the decompiled
 * form.
 */
data class LiveMarketRest(
    val id: String? = null,
    val subNames: Map<String, String>? = null,
    val sortOrder: Long? = null,
    val eventId: String? = null,
    val odds: List<LiveOddsRest>? = null,
    val eventKind: EventKind? = null,
    val supportGroup: MarketSupportData? = null,
    val supportGroupEx: MarketSupportData? = null,
    val desc: Map<String, String>? = null,
) {
    /** value holds the wire string, equal to each constant's name. */
    enum class EventKind(val value: String) {
        MAIN("MAIN"),
        LIVE("LIVE"),
        EGAMES("EGAMES"),
        WORLD_LOTTERIES("WORLD_LOTTERIES"),
    }
}
