/*
 * Adapts a JalvedorRepository to the OddsViewModel contract. Ticket state comes from the
 * repository's results flow with nulls dropped. Add and remove commands run as coroutines on the
 * IO dispatcher. Selection checks are synchronous repository reads.
 */
package cz.pelvalin.fortuna.viewmodel

import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.odds.data.OddsCommand
import melnotro.dispatch.DispatcherProvider
import app.ticket3.TicketData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

open class LegacyJalvedorViewModel(
    private val fragmentName: String,
    private val repository: JalvedorRepository,
    appDispatchers: DispatcherProvider,
) : OddsViewModel(appDispatchers) {
    /**
     * filterNotNull means observers receive nothing until the repository publishes a non-null
     * result.
     */
    private val jalvedorFlow = repository.observeResults().filterNotNull()

    override fun observeState(): Flow<TicketData> = jalvedorFlow

    override fun addOdds(command: OddsCommand.Add) = launch(kotlinx.coroutines.Dispatchers.IO) {
        // A mismatched kind throws inside the launched coroutine, not in the caller, and no bet is
        // added. The message includes fragmentName to show which screen created this instance.
        if (command.kind != repository.ticketKind) {
            throw IllegalStateException("Odd command kind(${command.kind}) != repository kind(${repository.ticketKind}), $fragmentName created this viewmodel")
        }
        repository.addBet(command.value, command.oddId, command.info, command.marketMap, command.market)
    }

    override fun removeOdds(command: OddsCommand.Remove) = launch(kotlinx.coroutines.Dispatchers.IO) {
        repository.removeBet(command.oddId, command.info, command.market)
    }

    override fun isSelected(command: OddsCommand.IsSelected): Boolean {
        return repository.isSelected(command.oddId)
    }
}
