/*
 * Holds one upcoming match as an immutable value: its sport, league and competition identifiers,
 * its start time as a Joda DateTime, its participants, and the MarketItem entries offered on it.
 */
package app.home.model2

import fortuna.core.odds.data.MarketItem
import org.joda.time.DateTime

/**
 * Only the sport name and id, start time, match, competition and league ids, and markets are
 * required; every other field defaults to null, so callers can leave it out. The generated equals,
 * hashCode and copy cover all fields, including the whole markets list.
 */
data class UpcomingEvent(
    val nameSport: String,
    val sportId: String,
    val ikonaApp: String? = null,
    val nameLeague: String? = null,
    val matchDateTimeZonedTime: DateTime,
    val nameMatch: String? = null,
    val matchId: String,
    val note: String? = null,
    val marketsSize: Int? = null,
    val analysis: Boolean? = null,
    val statsAvailable: Boolean? = null,
    val sportcastId: Long? = null,
    val participantH1: String? = null,
    val participantA1: String? = null,
    val competitionId: String,
    val leagueId: String,
    val participantH1IconFileName: String? = null,
    val participantA1IconFileName: String? = null,
    val nameCompetition: String? = null,
    val liveId: String? = null,
    val markets: List<MarketItem>,
    val sportOrder: Int? = null,
    val liabilityJalvedorCount: Int? = null,
    val liabilityOddsId: String? = null,
)
