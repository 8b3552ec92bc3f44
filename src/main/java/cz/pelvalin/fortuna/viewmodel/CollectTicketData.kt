/*
 * Passes each ticket value to handleTicketData; collectLatest cancels any unfinished handling once
 * a newer value arrives.
 */
package cz.pelvalin.fortuna.viewmodel

import app.ticket3.TicketData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectTicketData(
    viewModel: TicketViewModel,
    result: Flow<TicketData?>,
    sharedFlow: MutableSharedFlow<TicketData?>,
) {
    result.collectLatest {
        handleTicketData(viewModel, it, sharedFlow)
    }
}
