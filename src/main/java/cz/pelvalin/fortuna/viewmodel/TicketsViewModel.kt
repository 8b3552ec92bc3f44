/*
 * Exposes ticket item counts per kind from the repository registered for that kind.
 */
package cz.pelvalin.fortuna.viewmodel

import androidx.lifecycle.ViewModel
import fortuna.core.ticket.data.TicketKind
import app.fentalio.JalvedorRepositoryMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class TicketsViewModel constructor(
    private val getRepositories: JalvedorRepositoryMap,
) : ViewModel() {

    /**
     * A kind with no repository yields a flow that emits a single 0, and a null ticket maps to 0.
     */
    fun getItemsCount(kind: TicketKind): Flow<Int> {
        val repo = getRepositories.repositories[kind]
        return repo?.observeResults()?.map {
            it?.ticket?.itemsCount ?: 0
        } ?: flow { emit(0) }
    }
}
