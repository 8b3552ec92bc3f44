/*
 * Handles one ticket update: it stores the ticket on the view model and re-emits it to the shared
 * flow. It then collects sub-market info from the history of each built bet, sets or clears the
 * error message, and publishes the collected groups.
 */
package cz.pelvalin.fortuna.viewmodel

import androidx.lifecycle.MutableLiveData
import fortuna.core.localisation.domain.StringKey
import fortuna.core.ticket.data.TicketKind
import melnotro.sportcast.SportcastPellaDexSubMarketInfo
import app.ticket3.TicketData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update

internal suspend fun handleTicketData(
    viewModel: TicketViewModel,
    it: TicketData?,
    sharedFlow: MutableSharedFlow<TicketData?>,
) {
    viewModel.ticketInfo = it
    sharedFlow.emit(it)

    // Keyed by builtBetId; a repeated id overwrites the earlier entry and a missing history stores
    // null.
    val eventsByGroup = mutableMapOf<String, List<SportcastPellaDexSubMarketInfo>?>()
    it?.ticket?.items?.forEach { item ->
        item.builtBetId?.let { builtBetId ->
            eventsByGroup[builtBetId] =
                viewModel.jalvedorRepository.loadTicketHistory(builtBetId)?.pellaDexSubMarketInfo
        }
    }

    if (it?.ticket?.isEmpty() == true &&
        it.ticket?.itemsCount != viewModel.ticketInfo?.ticket?.itemsCount &&
        it.ticket?.kind == TicketKind.MAIN
    ) {
        val message = viewModel.stringProvider.getString(StringKey.TICKET_ARENA_NOT_FOUND)
        viewModel.mutableErrorMessage.update { message }
    } else {
        viewModel.mutableErrorMessage.update { null }
    }

    // Left unchanged when no item has a built bet, so the previous groups stay published.
    if (eventsByGroup.isNotEmpty()) {
        (viewModel.getEventsByGroup() as MutableLiveData<Map<String, List<SportcastPellaDexSubMarketInfo>?>?>).value =
            eventsByGroup
    }
}
