package cz.pelvalin.fortuna.viewmodel

import fortuna.core.jalvedor.domain.JalvedorRepository
import fortuna.core.odds.data.OddsCommand
import melnotro.a00.Dispatchers
import melnotro.a00.Job
import melnotro.a00.launch
import melnotro.d00.c
import melnotro.d00.u
import melnotro.dispatch.DispatcherProvider
import app.ticket3.TicketData

open class CombinedJalvedorViewModel(
    private val fragmentName: String,
    private val repository: JalvedorRepository,
    appDispatchers: DispatcherProvider
) : OddsViewModel(appDispatchers) {

    private val bets = repository
        .observeResults()
        .u()

    override fun observeState(): c<TicketData> {
        return bets
    }

    /**
     * The repository write runs in a launched coroutine, so callers can join or cancel the
     * returned Job.
     */
    override fun addOdds(command: OddsCommand.Add): Job =
        launch(Dispatchers.b()) {
            repository.addBet(
                command.value,
                command.oddId,
                command.info,
                command.marketMap,
                command.market
            )
        }

    override fun removeOdds(command: OddsCommand.Remove): Job =
        launch(Dispatchers.b()) {
            repository.removeBet(
                command.oddId,
                command.info,
                command.market
            )
        }

    /**
     * Reads repository state synchronously. It may not yet reflect an addOdds or removeOdds whose
     * Job is still running.
     */
    override fun isSelected(command: OddsCommand.IsSelected): Boolean =
        repository.isSelected(
            command.oddId
        )


}
