/*
 * Turns each emitted id list into an id-to-label map, replaces the model's marketChecker contents
 * with that map, then sends the same map downstream.
 */
package fortuna.feature.prematch.presentation.detail

import fortuna.core.ticket.data.TicketKind
import kotlinx.coroutines.flow.FlowCollector

internal class LabelsMappingCollector(
    private val collector: FlowCollector<Map<Int, String>>,
    private val model: PrematchOfferViewModel,
) : FlowCollector<List<Int>?> {
    override suspend fun emit(value: List<Int>?) {
        // Label per id: ticket kind letter, brand name and the id itself
        val labels = mutableMapOf<Int, String>()
        value?.forEach {
            labels[it] = "${TicketKind.MAIN.firstLetter}${model.loadBrandUseCase.loadBrand().name}$it"
        }
        // Clearing first drops ids from earlier emissions, so a null list leaves marketChecker
        // empty.
        model.marketChecker.clear()
        model.marketChecker.putAll(labels)
        collector.emit(labels)
    }
}
