/*
 * Maps each emitted TicketData to the selectedId values of its ticket items, or to null when the
 * data, ticket or items are missing.
 */
package cz.pelvalin.fortuna.repository

import app.ticket3.TicketData
import kotlinx.coroutines.flow.FlowCollector

internal class TicketIdCollector(private val collector: FlowCollector<List<Int>?>) : FlowCollector<TicketData?> {
    override suspend fun emit(value: TicketData?) {
        val items = value?.ticket?.items
        if (items == null) {
            collector.emit(null)
        } else {
            collector.emit(ArrayList<Int>().apply {
                for (item in items) {
                    val selectedId = item.selectedId
                    // Items without a selectedId are skipped, so the list can be shorter than
                    // items or empty.
                    if (selectedId != null) add(selectedId)
                }
            })
        }
    }
}
