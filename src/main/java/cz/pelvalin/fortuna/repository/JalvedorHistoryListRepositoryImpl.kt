/*
 * Loads a paged history list from a service and publishes it as an observable flow. loadFirstPage
 * resets the shared state and fetches from offset zero, and loadNextPage appends each successful
 * page to the stored list. Both methods fetch through fetchPage, and fetchJalvedorHistory derives
 * the offset from the page held in state, so state must be set before each fetch. observeUpdates
 * turns every state change into the list plus a flag saying whether more pages remain.
 */
package cz.pelvalin.fortuna.repository

import android.util.Log
import fortuna.core.betslipHistory.data.BetslipHistoryListDto
import fortuna.core.betslipHistory.data.SourceDto
import fortuna.core.betslipHistory.data.toBetslipHistoryList
import fortuna.core.network.exceptions.ApiException
import fortuna.core.network.exceptions.NoInternetException
import melnotro.api.JalvedorHistoryRepository
import melnotro.jalvedor2.JalvedorHistoryItem
import melnotro.jalvedor2.JalvedorHistoryResult
import melnotro.currency.CurrencyParser
import melnotro.dispatch.DispatcherProvider
import melnotro.result.Outcome
import melnotro.result2.Result2
import melnotro.result2.getOrNull
import melnotro.result2.toResult
import melnotro.tracker.TrackerRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import retrofit2.HttpException

class JalvedorHistoryListRepositoryImpl constructor(
    private val pageSize: Int,
    private val service: JalvedorHistoryRepository,
    private val currencyParser: CurrencyParser,
    private val dispatcher: DispatcherProvider,
) : TrackerRepository {
    /**
     * This holds the loaded list, the page index and the paging flag, and it is the only state
     * shared by the load methods and the flow.
     */
    private val state: MutableStateFlow<JalvedorHistoryListResult> = MutableStateFlow(
        JalvedorHistoryListResult(),
    )

    /**
     * This emits null while no result is stored, as just after the reset in loadFirstPage, so
     * observers can tell loading apart from an empty list.
     */
    private val resultFlow = state.map<JalvedorHistoryListResult, Result2<JalvedorHistoryResult>?> {
        when (val result = it.result) {
            is Result2.Failure -> @Suppress("UNCHECKED_CAST") (Result2.Failure(result.exception) as Result2<JalvedorHistoryResult>)
            is Result2.Success -> Result2.Success(JalvedorHistoryResult(result.value, it.hasMorePages))
            else -> null
        }
    }

    override suspend fun loadNextPage(): Unit = withContext(dispatcher.io) {
        val requestState = state.value
        // After a short page, further calls do nothing until loadFirstPage resets the flag.
        if (!requestState.hasMorePages) return@withContext

        val result = fetchPage()
        // Paging stays enabled after a failed request or a full page
        val newHasMorePages = result !is Outcome.Success || result.data.size == pageSize

        val outcomeResult = if (result is Outcome.Success) {
            Outcome.success(
                requestState.result?.getOrNull().orEmpty() +
                    toBetslipHistoryList(result.data, currencyParser),
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            result as Outcome<List<JalvedorHistoryItem>>
        }

        // The page index advances only on success, so after a failure the next call asks for the
        // same offset again. The stored result becomes that failure.
        state.value = JalvedorHistoryListResult(
            result = outcomeResult.toResult(),
            filterParameters = requestState.filterParameters,
            page = if (result is Outcome.Success) requestState.page + 1 else requestState.page,
            hasMorePages = newHasMorePages,
        )
    }

    override fun observeUpdates(): Flow<Result2<JalvedorHistoryResult>?> = resultFlow
    override suspend fun loadFirstPage(filterParameters: Any): Outcome<List<JalvedorHistoryItem>> =
        withContext(dispatcher.io) {
            // Resetting the page to -1 before fetching makes fetchPage request offset 0.
            state.emit(JalvedorHistoryListResult())

            val result = fetchPage()
            // With pageSize 20, a first page of 20 items keeps paging on, a page of 7 turns it
            // off, and an error keeps it on.
            val newHasMorePages = result !is Outcome.Success || result.data.size == pageSize

            val outcomeResult = if (result is Outcome.Success) {
                Outcome.success(toBetslipHistoryList(result.data, currencyParser))
            } else {
                @Suppress("UNCHECKED_CAST")
                result as Outcome<List<JalvedorHistoryItem>>
            }

            state.value = JalvedorHistoryListResult(
                result = outcomeResult.toResult(),
                filterParameters = filterParameters,
                page = 0,
                hasMorePages = newHasMorePages,
            )

            outcomeResult
        }

    /**
     * Cancellation is rethrown so the coroutine still cancels. Known network errors become error
     * outcomes with the response message and code, and any other error is logged and returned
     * without details.
     */
    private suspend fun fetchPage(): Outcome<BetslipHistoryListDto> = try {
        Outcome.success(fetchJalvedorHistory())
    } catch (e: Throwable) {
        when (e) {
            is CancellationException -> throw e
            is NoInternetException -> Outcome.error("No internet connection", null)
            is ApiException -> Outcome.error(e.response?.message(), e.code)
            is HttpException -> Outcome.error(e.response()?.message(), e.code())
            else -> {
                Log.e("APICALL", e.toString())
                Outcome.error()
            }
        }
    }

    private suspend fun fetchJalvedorHistory(): BetslipHistoryListDto {
        val requestState = state.value
        // The offset is the next page index times pageSize, so page -1 gives 0 and page 0 with
        // pageSize 20 gives 20.
        return service.loadJalvedorHistoryList(
            sources = listOf(SourceDto.SB_PREMATCH, SourceDto.SB_LIVE),
            limit = pageSize,
            offset = (requestState.page + 1) * pageSize,
        )
    }

    /**
     * This is the snapshot kept in state, and its defaults (null result, page -1) mean nothing has
     * been loaded yet.
     */
    data class JalvedorHistoryListResult(
        val result: Result2<List<JalvedorHistoryItem>>? = null,
        val filterParameters: Any = Any(),
        val page: Int = -1,
        val hasMorePages: Boolean = true,
    )
}
