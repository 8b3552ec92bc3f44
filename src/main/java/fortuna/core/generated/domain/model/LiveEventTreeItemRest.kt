/*
 * Models one live event entry as a data class, so equals, hashCode and copy cover all constructor
 * properties, and nested maps and lists compare by content. Numbers are boxed so that absent
 * values stay null rather than zero. Markets nest as LiveMarketRest values, and tracker details
 * sit in a separate object.
 */
package fortuna.core.generated.domain.model

import melnotro.trackerdata.BetradarMatchTrackerDataRest
import org.joda.time.DateTime

/**
 * Value holder for one live event entry. Every field is nullable; maps, lists and nested objects
 * are stored as the same references. Kotlin because its callers name the arguments;
 * LiveEventTreeItemRest.java is the decompiled form.
 */
data class LiveEventTreeItemRest(
    val id: String? = null,
    val order: Int? = null,
    val sportId: String? = null,
    val zonedStart: DateTime? = null,
    val channelId: Int? = null,
    val names: Map<String, String>? = null,
    val sportNames: Map<String, String>? = null,
    val popularMarkets: List<LiveMarketRest>? = null,
    val mainMarket: LiveMarketRest? = null,
    val marketsCount: Long? = null,
    val info: Map<String, String>? = null,
    val actual: Map<String, String>? = null,
    val gameTime: Map<String, String>? = null,
    val participantH1: Map<String, String>? = null,
    val participantA1: Map<String, String>? = null,
    val participantH1IconFileName: String? = null,
    val participantA1IconFileName: String? = null,
    val score: String? = null,
    val stream: Boolean? = null,
    val streamMediaType: StreamMediaType? = null,
    val matchTracker: Boolean? = null,
    val matchTrackerData: BetradarMatchTrackerDataRest? = null,
    val matchTrackerType: MatchTrackerType? = null,
    val competitionId: String? = null,
    val matchOrder: Int? = null,
    val secondsRemaining: Long? = null,
    val clockStopped: Boolean? = null,
    val prematchItem: Int? = null,
    val mirrorReflex: Boolean? = null,
    val analysis: Boolean? = null,
    val scoreboard: Map<String, Int>? = null,
    val carouselOrder: Int? = null,
) {
    /**
     * value holds each constant's string form, which here is identical to its name.
     */
    enum class MatchTrackerType(val value: String) {
        BETRADAR("BETRADAR"),
        IMG("IMG"),
    }

    /**
     * Follows the same pattern, where the value equals the name, for streamMediaType.
     */
    enum class StreamMediaType(val value: String) {
        AUDIO("AUDIO"),
        VIDEO("VIDEO"),
    }
}
