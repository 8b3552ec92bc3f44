/*
 * Applies incremental live-event changes to a FentaLioModel: dispatchChange routes each change by
 * its operation string to an insert, update or remove helper. Each helper mirrors the change into
 * the stream page, the favorite page and, when findSportIndex finds the sport, the matching entry
 * of sportPagesCopy. Inserted and updated events are first extracted and get their favorite flag
 * from the model's favorites. When smart odds are disabled, the extracted event's main market is
 * converted with toMarketItem.
 */
package app.fentalio

import cz.pelvalin.fortuna.model.live.overview.SportOverview
import app.navargs.DorbeZoArgType
import melnotro.liveevent.LiveEvent2
import melnotro.markets.toMarketItem
import app.live.overview.FentaLioModel
import melnotro.smartodds.SmartOddsChecker
import app.sport.live.LiveEventTreeItem

class LiveEventChangeHandler(
    private val isSmartOddsEnabled: SmartOddsChecker,
) {
    fun dispatchChange(actualState: FentaLioModel, change: LiveEvent2<*>) {
        // Operations other than created, deleted and updated are ignored.
        when (change.operation) {
            "created" -> insertEvent2(actualState, change)
            "deleted" -> removeEvent2(actualState, change)
            "updated" -> updateEvent2(actualState, change)
            else -> Unit
        }
    }

    fun extractEvent(change: LiveEvent2<*>): LiveEventTreeItem? {
        // Throws ClassCastException if the change is not a FentaLioEventChange.
        val event = (change as DorbeZoArgType).data

        // With smart odds off, a copy carrying the converted main market is returned; a null
        // event, or smart odds being on, returns the data unchanged.
        return if (!isSmartOddsEnabled.isSmartOddsEnabled && event != null) {
            event.copy(
                mainMarket = event.mainMarket?.toMarketItem(),
            )
        } else {
            event
        }
    }

    fun insertEvent2(liveModel: FentaLioModel, change: LiveEvent2<*>) {
        // Insert takes the sport id from the change, while update reads it from the event itself.
        val sportId = change.sportId
        val event = extractEvent(change)

        if (sportId != null && event != null) {
            event.isFavorite = liveModel.favorites.contains(event.id)

            liveModel.streamPage.insertEvent(sportId, event)
            liveModel.favoritePage.insertEvent(sportId, event)

            // A sport absent from the model (index -1) means only the stream and favorite pages
            // change.
            val sportIndex = liveModel.findSportIndex(sportId)
            val sportOverview =
                if (sportIndex != -1) liveModel.sportPagesCopy[sportIndex] else null

            sportOverview?.insertEvent(sportId, event)
        }
    }

    fun updateEvent2(liveModel: FentaLioModel, change: LiveEvent2<*>) {
        val event = extractEvent(change)
        val sportId = event?.sportId

        if (event != null && sportId != null) {
            event.isFavorite = liveModel.favorites.contains(event.id)
            liveModel.streamPage.updateEvent(sportId, event)
            liveModel.favoritePage.updateEvent(sportId, event)

            val sportIndex = liveModel.findSportIndex(sportId)
            val sportOverview =
                if (sportIndex != -1) liveModel.sportPagesCopy[sportIndex] else null
            sportOverview?.updateEvent(sportId, event)
        }
    }

    fun removeEvent2(liveModel: FentaLioModel, change: LiveEvent2<*>) {
        val sportId = change.sportId
        // Removal needs only the ids, so the event data is never extracted here.
        val id = change.id
        if (sportId != null) {
            liveModel.streamPage.removeEvent(sportId, id)
            liveModel.favoritePage.removeEvent(sportId, id)

            val sportIndex = liveModel.findSportIndex(sportId)
            val sportOverview =
                if (sportIndex != -1) liveModel.sportPagesCopy[sportIndex] else null
            sportOverview?.removeEvent(sportId, id)
        }
    }
}
