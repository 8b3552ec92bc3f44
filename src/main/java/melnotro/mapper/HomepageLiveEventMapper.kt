package melnotro.mapper

import app.home.model2.HomepageLiveEvent
import app.sport.live.LiveEventTreeItem

/**
 * A home page live event (a websocket change's item) as the live event that the home page's top live
 * events list holds; the fields carry over under their names, and an event without an id gives null.
 */
fun HomepageLiveEvent.toMatchModel(): LiveEventTreeItem? {
    val eventId = id ?: return null
    return LiveEventTreeItem(
        id = eventId,
        order = order,
        matchOrder = matchOrder,
        sportId = sportId,
        start = zonedStart,
        channelId = channelId,
        competitionNames = names,
        popularMarkets = popularMarkets,
        mainMarket = mainMarket,
        marketsCount = marketsCount,
        info = info,
        actual = actual,
        gameTime = gameTime,
        participantH1 = participantH1,
        participantH1IconFileName = participantH1IconFileName,
        participantA1 = participantA1,
        participantA1IconFileName = participantA1IconFileName,
        score = score,
        stream = stream,
        streamMediaType = streamMediaType,
        matchTracker = matchTracker ?: false,
        matchTrackerData = matchTrackerData,
        competitionId = competitionId,
    )
}
