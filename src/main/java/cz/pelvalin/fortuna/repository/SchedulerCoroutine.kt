package cz.pelvalin.fortuna.repository

import melnotro.ticket2.ActualizeRequest
import kotlinx.coroutines.flow.first

internal class SchedulerCoroutine(private val repository: TicketRepository) {
    suspend operator fun invoke(value: Boolean) {
        val requireSingleEvent = value
        val scheduler = repository.scheduler
        // Reads only the current ticket; later changes never update the scheduler.
        val ticketData = repository.ticketDataFlow.first()
        val odds = ActualizeRequest.fromTicket(ticketData?.ticket).odds
        // Null and empty odds count alike.
        val noOdds = (odds == null || odds.isEmpty())
        // Scheduling only runs when the flag is off and the ticket has odds
        scheduler.schedulerEnabled = (!requireSingleEvent && !noOdds)
    }
}
