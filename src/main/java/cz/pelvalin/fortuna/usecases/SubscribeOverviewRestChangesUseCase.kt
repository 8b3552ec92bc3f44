/*
 * Turns a socket stream of live-event changes into LiveEventsSource items and converts each
 * change's tree-item payload into the REST models. observe() filters and wraps each change in a
 * RestChange. RestChange converts its payload once when it is built, through convert() and
 * buildMarketRest(). The smart-odds flag is read during that conversion, so it decides which
 * market list each change carries.
 */
package cz.pelvalin.fortuna.usecases

import fortuna.core.generated.domain.model.LiveEventTreeItemRest
import fortuna.core.generated.domain.model.LiveMarketRest
import fortuna.core.odds.data.Market
import fortuna.core.odds.domain.toLiveOddsRest
import app.config.FeatureFlagsProvider
import melnotro.homewidgets.LiveEventsObservable
import melnotro.homewidgets.LiveEventsSource
import app.sport.live.LiveEventTreeItem
import app.fentalio.TopLiveEventsLoader as SubscribeTopLiveEventsUseCase
import app.navargs.DorbeZoArgType
import melnotro.trackerdata.BetradarMatchTrackerDataRest
import melnotro.trackerdata.MarketSupportData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

class SubscribeOverviewRestChangesUseCase(
    private val subscribeTopLiveEventsChangesUseCase: SubscribeTopLiveEventsUseCase,
    private val remoteConfigRepository: FeatureFlagsProvider
): LiveEventsObservable {
    /**
     * Maps the tree item positionally onto the REST constructor, so argument order must match its
     * parameters; fields the tree item does not carry are passed as null.
     */
    private fun LiveEventTreeItem.convert(): LiveEventTreeItemRest {
        return LiveEventTreeItemRest(
            id,
            order,
            sportId,
            start,
            channelId,
            competitionNames,
            null, // sportNames
            if (remoteConfigRepository.data.value.isSmartOddsEnabled && popularMarkets != null) {
                // With the flag on and three popular markets the list has three entries; otherwise
                // it holds only the main market, or is null when there is no main market.
                popularMarkets?.map {
                    it.buildMarketRest()
                }
            } else {
                mainMarket?.let { listOf(it.buildMarketRest()) }
            },
            mainMarket?.buildMarketRest(),
            marketsCount,
            info,
            actual,
            gameTime,
            participantH1,
            participantA1,
            participantH1IconFileName,
            participantA1IconFileName,
            score,
            stream,
            streamMediaType?.let { LiveEventTreeItemRest.StreamMediaType.values().firstOrNull { v -> v.name == it.name } },
            matchTracker,
            // Always present; carries a null id when the event has no tracker data
            BetradarMatchTrackerDataRest(matchTrackerData?.id),
            null, // matchTrackerType
            null, // competitionId
            matchOrder,
            null, // secondsRemaining
            clockStopped,
            null, // prematchItem
            mirrorReflex,
            analysis,
            null, // scoreboard
            null // carouselOrder
        )
    }

    /**
     * Enum values are matched by name, and an unmatched name becomes null; a missing support group
     * becomes empty support data, while a missing extended group stays null.
     */
    private fun Market.buildMarketRest() = LiveMarketRest(
        id,
        subNames,
        sortOrder,
        eventId,
        odds?.map { it.toLiveOddsRest() }?.toMutableList(),
        eventKind?.let { LiveMarketRest.EventKind.values().firstOrNull { k -> k.name == it.name } },
        MarketSupportData(
            supportGroup?.markets ?: mapOf()
        ),
        supportGroupEx?.let {
            MarketSupportData(it.markets)
        },
        // Localized descriptions keyed by locale, skipping missing translations
        desc?.let {
            // If only en_US and cs_CZ are set, the result has exactly those two entries; an absent
            // desc yields null rather than an empty map.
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
        return subscribeTopLiveEventsChangesUseCase.openSocket().mapNotNull {
            // Exceptions thrown while building RestChange, including during payload conversion,
            // are swallowed and that change is dropped from the flow.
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
     * Inner so that conversion can reach the enclosing feature-flag provider.
     */
    inner class RestChange(private val change: DorbeZoArgType) : LiveEventsSource() {
        override fun getId() = change.id
        override fun getType() = change.type
        override fun getOperation() = change.operation
        override fun getSportId() = change.sportId
        /**
         * Converted once at construction, so getData returns the same object every call and
         * reflects the flag value at that moment.
         */
        private val convertedData = change.data?.convert()
        override fun getData() = convertedData
    }
}
