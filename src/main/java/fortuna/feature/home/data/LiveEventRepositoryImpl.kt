/*
 * Fetches the top live events from the API, turns each transfer object into its domain model and
 * keeps the list, sorted by carousel order, in a state flow that observers read. Callers must
 * invoke request() to fill or refresh that state; until the first call finishes, observe() yields
 * null. The mapping functions nest: an event maps its markets, each market maps its odds and
 * support groups, and the event also maps its tracker data. The feature flag is read while
 * mapping, so it decides which markets an event carries at each request.
 */
package fortuna.feature.home.data

import fortuna.core.generated.api.SportsbookmobileApi
import fortuna.core.generated.api.model.LiveEventTreeItemRestDtoV4x17x0
import fortuna.core.generated.api.model.LiveMarketRestDtoV4x17x0
import fortuna.core.generated.api.model.LiveOddsRestDtoV4x17x0
import fortuna.core.generated.domain.model.LiveEventTreeItemRest
import fortuna.core.generated.domain.model.LiveMarketRest
import fortuna.core.generated.domain.model.LiveOddsRest
import fortuna.core.odds.domain.convertSafely
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import melnotro.dto.BetradarMatchTrackerDataDto
import melnotro.dto.MarketSupportDataDto
import melnotro.homewidgets.LiveEventsRepository
import melnotro.result2.Result2
import melnotro.trackerdata.BetradarMatchTrackerDataRest
import melnotro.trackerdata.MarketSupportData
import app.config.FeatureFlagsProvider

class LiveEventRepositoryImpl(
    private val api: SportsbookmobileApi,
    private val remoteConfigRepository: FeatureFlagsProvider
) : LiveEventsRepository {

    /**
     * Null means no request has finished yet; each request then replaces the value with either a
     * success or a failure, never both.
     */
    private val eventsState: MutableStateFlow<Result2<List<LiveEventTreeItemRest>>?> =
        MutableStateFlow(null)

    /**
     * Errors from the call or from mapping are stored as a Failure instead of being thrown to the
     * caller.
     */
    override suspend fun request() {
        try {
            // Sport names are passed as null, so every event here carries none; sortedBy is
            // stable, so events with equal carouselOrder keep the API's order.
            val events = api.getLiveWidgetTopEventsV4x21x0()
                .map { it.toTreeItem(sportNames = null) }
                .sortedBy { it.carouselOrder }

            eventsState.value = Result2.Success(events)
        } catch (e: Exception) {
            eventsState.value = Result2.Failure(e) as Result2<List<LiveEventTreeItemRest>>
        }
    }

    /**
     * Exposed read-only; a new collector gets the current value at once, including null before the
     * first request.
     */
    override fun observe(): Flow<Result2<List<LiveEventTreeItemRest>>?> = eventsState.asStateFlow()

    fun LiveEventTreeItemRestDtoV4x17x0.toTreeItem(sportNames: Map<String, String>?): LiveEventTreeItemRest {
        return LiveEventTreeItemRest(
            id = itemId,
            order = order,
            sportId = sportId,
            zonedStart = zonedStart,
            channelId = channelId,
            names = names,
            sportNames = sportNames,
            // Smart odds show the popular markets, otherwise only the main market
            popularMarkets = if (remoteConfigRepository.data.value.isSmartOddsEnabled && popularMarkets != null) {
                // A non-null but empty list stays empty and does not fall back to the main market;
                // with the flag off, a missing main market leaves the field null.
                popularMarkets?.map { it.toMarket() }
            } else {
                mainMarket?.let { listOf(it.toMarket()) }
            },
            marketsCount = marketsCount,
            info = info,
            actual = actual,
            gameTime = gameTime,
            participantH1 = participantH1,
            participantA1 = participantA1,
            participantH1IconFileName = participantH1IconFileName,
            participantA1IconFileName = participantA1IconFileName,
            score = score,
            stream = stream,
            streamMediaType = streamMediaType?.value?.convertSafely(LiveEventTreeItemRest.StreamMediaType::valueOf),
            matchTracker = matchTracker,
            matchTrackerData = matchTrackerData?.toMatchTracker(),
            matchTrackerType = matchTrackerType?.value?.convertSafely(
                LiveEventTreeItemRest.MatchTrackerType::valueOf
            ),
            competitionId = competitionId,
            matchOrder = matchOrder,
            secondsRemaining = secondsRemaining,
            clockStopped = clockStopped,
            prematchItem = prematchItem,
            mirrorReflex = mirrorReflex,
            analysis = analysis,
            scoreboard = scoreboard,
            carouselOrder = carouselOrder
        )
    }

    /**
     * Null odds stay null rather than becoming an empty list.
     */
    fun LiveMarketRestDtoV4x17x0.toMarket(): LiveMarketRest {
        return LiveMarketRest(
            id = marketId,
            subNames = subNames,
            sortOrder = sortOrder,
            eventId = eventId,
            odds = odds?.map { it.toOdds() },
            eventKind = eventKind?.value?.convertSafely(LiveMarketRest.EventKind::valueOf),
            supportGroup = supportGroup?.toMarketReference(),
            supportGroupEx = supportGroupEx?.toMarketReference(),
            desc = desc
        )
    }

    fun LiveOddsRestDtoV4x17x0.toOdds(): LiveOddsRest {
        return LiveOddsRest(
            id = id,
            names = names,
            displayOrder = displayOrder,
            displayRow = displayRow,
            displayCount = displayCount,
            displayType = displayType?.value?.convertSafely(LiveOddsRest.DisplayType::valueOf),
            marketId = marketId,
            value = value,
            info = info,
            readOnly = readOnly,
            relatedContingency = relatedContingency
        )
    }

    /**
     * Only the id is carried into the domain model.
     */
    fun BetradarMatchTrackerDataDto.toMatchTracker(): BetradarMatchTrackerDataRest {
        return BetradarMatchTrackerDataRest(
            id
        )
    }

    /**
     * Only the markets value is carried over.
     */
    fun MarketSupportDataDto.toMarketReference(): MarketSupportData {
        return MarketSupportData(
            markets
        )
    }
}
