/*
 * Each load method passes one e-sport API call and the caller's callback to CancellableCall.create
 * and returns the resulting call. The API comes from ApiHolder, and the class keeps no state
 * between loads.
 */
package melnotro.api

import cz.pelvalin.fortuna.services.rest.api.ESportApi
import esport.to.ESportItem
import esport.to.ESportResponseResult
import esport.to.ESportStreamResponse
import esport.to.ESportsResponse
import melnotro.response.LiveEventResponseProcessor
import melnotro.response.SportsResponseProcessor
import melnotro.call.CancellableCall
import melnotro.call.DataCallback
import melnotro.call.ResponseCallback
import melnotro.result.ApiHolder
import fortuna.core.odds.data.LiveEvent

class EsportRepository(
    api: ESportApi
): ApiHolder<ESportApi>(api) {

    fun loadEvents(sportId: String, callback: DataCallback<List<LiveEvent>>): CancellableCall<*, *> =
        CancellableCall.create(api.getEvents(sportId), callback)

    fun loadNextEvent(sportId: String, previousId: String, callback: LiveEventResponseProcessor): CancellableCall<*, *> =
        CancellableCall.create(api.getEvent(sportId, previousId), callback)

    fun loadResult(sportId: String, resultId: Long?, callback: ResponseCallback<ESportResponseResult>): CancellableCall<*, *> =
        CancellableCall.create(if (resultId != null) api.getResult(sportId, resultId) else api.getResult(sportId), callback)

    /**
     * Only this loader spells out its call types: an ESportsResponse mapped into a pair of an
     * ESportItem list and a Long.
     */
    fun loadSports(callback: SportsResponseProcessor): CancellableCall<ESportsResponse, Pair<List<ESportItem>, Long>> =
        CancellableCall.create(api.getEsports(), callback)

    fun loadStream(sportId: String, callback: ResponseCallback<ESportStreamResponse>): CancellableCall<*, *> =
        CancellableCall.create(api.getStream(sportId), callback)
}
