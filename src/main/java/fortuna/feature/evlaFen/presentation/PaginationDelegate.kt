/*
 * Wraps three supplied functions into a paging helper: the first page is requested on demand,
 * later pages go through a guard against overlapping requests, and loaded states are read from the
 * observed flow with null entries dropped.
 */
package fortuna.feature.evlaFen.presentation

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import melnotro.paging.DataState

class PaginationDelegate<T>(
    private val requestFirstBets: suspend () -> Unit,
    private val requestNextBets: suspend () -> Unit,
    private val observeBets: () -> Flow<DataState.Loaded<T>?>
) {
    private var nextPageJob: Job? = null

    /**
     * coroutineScope waits for its launched child, so this returns only once requestNextBets has
     * finished.
     */
    suspend fun onNextPage() {
        // A next-page request is still running
        if (nextPageJob != null && nextPageJob?.isActive == true) return
        coroutineScope {
            nextPageJob = launch {
                requestNextBets()

                // Clearing the job lets the next call through; if requestNextBets throws, this is
                // skipped, but the failed job is no longer active, so the guard still passes.
                nextPageJob = null
            }
        }
    }

    suspend fun collectBets(onLoaded: (DataState.Loaded<T>) -> Unit) {
        // Suspends for as long as the observed flow runs, handing each non-null Loaded state to
        // onLoaded in order.
        observeBets().filterNotNull().collect(object : FlowCollector<DataState.Loaded<T>> {
            override suspend fun emit(value: DataState.Loaded<T>) {
                onLoaded(value)
            }
        })
    }

    fun betsFlow() = observeBets().filterNotNull()

    fun getBetsFlow() = observeBets().filterNotNull()

    suspend fun requestFirstPage() {
        requestFirstBets()
    }
}
