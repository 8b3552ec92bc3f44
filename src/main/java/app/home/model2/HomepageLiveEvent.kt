/*
 * Holds what one live event on the homepage carries: its id, ordering and start time, text maps
 * and the two participants with their icon file names, the main and popular markets with their
 * counts, the score, and flags for streaming and match tracking with their details.
 */
package app.home.model2

import cz.pelvalin.fortuna.model.live.stream.LiveStreamType
import cz.pelvalin.fortuna.model.live.stream.StreamMediaType
import cz.pelvalin.fortuna.model.statistics.MatchTrackerData
import fortuna.core.odds.data.Market
import org.joda.time.DateTime

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields; generated equality, hashing and copy compare all of them together.
 */
data class HomepageLiveEvent(
    val id: String? = null,
    val order: Int? = null,
    val sportId: String? = null,
    val zonedStart: DateTime? = null,
    val channelId: Int? = null,
    val names: Map<String, String>? = null,
    val popularMarkets: List<Market>? = null,
    val mainMarket: Market? = null,
    val marketsCount: Long? = null,
    val info: Map<String, String>? = null,
    val actual: Map<String, String>? = null,
    val gameTime: Map<String, String>? = null,
    val participantH1: Map<String, String>? = null,
    val participantH1IconFileName: String? = null,
    val participantA1: Map<String, String>? = null,
    val participantA1IconFileName: String? = null,
    val score: String? = null,
    val stream: Boolean? = null,
    val streamProvider: LiveStreamType? = null,
    val streamMediaType: StreamMediaType? = null,
    val matchTracker: Boolean? = null,
    val matchTrackerData: MatchTrackerData? = null,
    val matchTrackerType: String? = null,
    val competitionId: String? = null,
    val matchOrder: Int? = null,
    val otherMarketsCount: Long? = null
)
