/*
 * Connects odds commands to a JalvedorRepository: state comes from the repository's results with
 * nulls dropped, add and remove commands run as coroutines on the IO dispatcher, and selection
 * checks call the repository directly on the caller's thread.
 */
package cz.pelvalin.fortuna.viewmodel

import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.odds.data.OddsCommand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import melnotro.dispatch.DispatcherProvider
import app.ticket3.TicketData

open class CombinedJalvedorViewModel(
    private val fragmentName: String,
    private val repository: JalvedorRepository,
    appDispatchers: DispatcherProvider
) : OddsViewModel(appDispatchers) {

    /**
     * Null results are filtered out, so observers of observeState only see emissions once the
     * repository holds a value.
     */
    private val bets = repository
        .observeResults()
        .filterNotNull()

    override fun observeState(): Flow<TicketData> {
        return bets
    }

    /**
     * Returns the launched Job, so callers can wait for or cancel the write; the call itself does
     * not block.
     */
    override fun addOdds(command: OddsCommand.Add): Job =
        launch(Dispatchers.IO) {
            repository.addBet(
                command.value,
                command.oddId,
                command.info,
                command.marketMap,
                command.market
            )
        }

    override fun removeOdds(command: OddsCommand.Remove): Job =
        launch(Dispatchers.IO) {
            repository.removeBet(
                command.oddId,
                command.info,
                command.market
            )
        }

    override fun isSelected(command: OddsCommand.IsSelected): Boolean =
        repository.isSelected(
            command.oddId
        )


}
