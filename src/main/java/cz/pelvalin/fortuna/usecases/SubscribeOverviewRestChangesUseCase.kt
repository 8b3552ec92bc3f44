package cz.pelvalin.fortuna.usecases

import fortuna.core.generated.domain.model.LiveEventTreeItemRest
import fortuna.core.generated.domain.model.LiveMarketRest
import fortuna.core.odds.data.Market
import fortuna.core.odds.domain.toLiveOddsRest
import app.config.FeatureFlagsProvider
import melnotro.homewidgets.LiveEventsObservable
import melnotro.homewidgets.LiveEventsSource
import app.sport.live.LiveEventTreeItem
import melnotro.fentalio.SubscribeTopLiveEventsUseCase
import app.navargs.DorbeZoArgType
import melnotro.trackerdata.BetradarMatchTrackerDataRest
import melnotro.trackerdata.MarketSupportData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

class SubscribeOverviewRestChangesUseCase(
    private val subscribeTopLiveEventsChangesUseCase: SubscribeTopLiveEventsUseCase,
    private val remoteConfigRepository: FeatureFlagsProvider
): LiveEventsObservable {
    private fun LiveEventTreeItem.convert(): LiveEventTreeItemRest {
        return LiveEventTreeItemRest(
            id = id,
            order = order,
            sportId = sportId,
            zonedStart = start,
            channelId = channelId,
            names = competitionNames,
            popularMarkets = if (remoteConfigRepository.data.value.isSmartOddsEnabled && popularMarkets != null) {
                popularMarkets?.map {
                    it.buildMarketRest()
                }
            } else {
                mainMarket?.let { listOf(it.buildMarketRest()) }
            },
            mainMarket = mainMarket?.buildMarketRest(),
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
            streamMediaType = streamMediaType?.let { LiveEventTreeItemRest.StreamMediaType.valueOf(it.name) },
            matchTracker = matchTracker,
            // Always present; carries a null id when the event has no tracker data
            matchTrackerData = BetradarMatchTrackerDataRest(matchTrackerData?.id),
            matchOrder = matchOrder,
            clockStopped = clockStopped,
            mirrorReflex = mirrorReflex,
            analysis = analysis
        )
    }

    /**
     * supportGroup is always built, with an empty map when the source has none, while
     * supportGroupEx stays null when absent.
     */
    private fun Market.buildMarketRest() = LiveMarketRest(
        id = id,
        subNames = subNames,
        sortOrder = sortOrder,
        eventId = eventId,
        odds = odds?.map { it.toLiveOddsRest() }?.toMutableList(),
        eventKind = eventKind?.let { LiveMarketRest.EventKind.valueOf(it.name) },
        supportGroup = MarketSupportData(
            markets = supportGroup?.markets ?: mapOf()
        ),
        supportGroupEx = supportGroupEx?.let {
            MarketSupportData(markets = it.markets)
        },
        // Localized descriptions keyed by locale, skipping missing translations
        desc = desc?.let {
            // With only en_US and cs_CZ set, the result holds just those two keys.
            mapOf(
                "hr_HR" to it.hr_HR,
                "pl_PL" to it.pl_PL,
                "ro_RO" to it.ro_RO,
                "en_US" to it.en_US,
                "sk_SK" to it.sk_SK,
                "cs_CZ" to it.cs_CZ
            ).mapNotNull { kv -> kv.value?.let { value -> kv.key to value } }.toMap()
        }
    )

    override fun observe(): Flow<LiveEventsSource> {
        return subscribeTopLiveEventsChangesUseCase.changes().mapNotNull {
            try {
                // Only changes of type DorbeZoArgType are forwarded; any other change maps
                // to null and is dropped by mapNotNull.
                if (it is DorbeZoArgType) {
                    RestChange(it)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Inner so that data can use the enclosing convert(); data is null when the change carries
     * none.
     */
    inner class RestChange(change: DorbeZoArgType) : LiveEventsSource() {
        override var id = change.id
        override val type = change.type
        override val operation = change.operation
        override val sportId = change.sportId
        override val data = change.data?.convert()
    }
}
