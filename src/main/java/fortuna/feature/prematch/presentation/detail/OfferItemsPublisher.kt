/*
 * Holds one match detail and its diff items; publish builds offer data from them through the model
 * and emits it into cardsState.
 */
package fortuna.feature.prematch.presentation.detail

import fortuna.core.odds.data.MatchDetailModel
import melnotro.diffadapter.AsyncListDiffer as ListDiffer

internal class OfferItemsPublisher(
    private val model: PrematchOfferViewModel,
    private val detail: MatchDetailModel,
    private val items: List<ListDiffer.DiffItem>,
) {
    suspend fun publish() {
        model.cardsState.emit(model.createOfferDataFor(detail, items))
    }
}
