/*
 * Loads a keyed list page by page through the supplied call and maps each row. The combined list
 * is kept in a state flow that observe exposes. requestFirstPage must run first, because it stores
 * the key that later pages reuse and clears the cursor. Each request publishes a loading state
 * holding the current items, then a success or error state.
 */
package fortuna.feature.evlaFen.data

import melnotro.paging.DataState as PaginationRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * call receives the key, page index, page size and cursor. Rows for which mapper returns null are
 * dropped.
 */
class PaginationRepositoryImpl<K : Any, A : Any, D : Any>(
    private val call: suspend (K, Int, Int, String?) -> PaginationRepository.Success<A>,
    private val mapper: ((A) -> D?),
    private val pageSize: Int,
) : PaginationRepository<K, List<D>> {
    /**
     * Stays null until the first request or clean, so observers can tell that nothing has been
     * loaded yet.
     */
    private val list = MutableStateFlow<PaginationRepository.Loaded<List<D>>?>(null)
    private var hasNext = true
    private var key: K? = null

    /**
     * Returned with the first page and sent along with every following page request.
     */
    private var firstRequestTime: String? = null

    private suspend fun requestPage(key: K, isFirstPage: Boolean) {
        val currentList = list.value?.data.orEmpty()
        list.value = if (isFirstPage) {
            PaginationRepository.Loaded.RefreshResult(
                data = currentList,
            )
        } else {
            PaginationRepository.Loaded.NextPageResult(
                data = currentList,
            )
        }

        list.value = try {
            // After the server reports no next page, next-page requests skip the call and
            // republish the current items as a success.
            if (hasNext || isFirstPage) {
                val filteredResults =
                    call(key, if (isFirstPage) 0 else currentList.size / pageSize, pageSize, firstRequestTime).let {
                        if (isFirstPage) {
                            firstRequestTime = it.pagingConfig.cursor
                        }
                        val mappedResults = it.content.mapNotNull(mapper::invoke)
                        hasNext = it.pagingConfig.hasNext
                        mappedResults
                    }

                PaginationRepository.Loaded.SuccessResult(
                    data = if (isFirstPage) {
                        filteredResults
                    } else {
                        currentList + filteredResults
                    },
                )
            } else {
                PaginationRepository.Loaded.SuccessResult(
                    data = currentList,
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            // A failed first page leaves an empty list; a failed next page keeps the loaded items.
            PaginationRepository.Loaded.ErrorResult(
                data = if (isFirstPage) emptyList() else currentList,
            )
        }
    }

    override suspend fun requestFirstPage(key: K) {
        this.key = key
        firstRequestTime = null
        requestPage(key, true)
    }

    /**
     * Only the published state is emptied; key, hasNext and the cursor keep their values.
     */
    fun clean() {
        list.value = PaginationRepository.Loaded.SuccessResult(emptyList())
    }

    override fun observe(): Flow<PaginationRepository.Loaded<List<D>>?> {
        return list.asStateFlow()
    }

    override suspend fun requestNextPage() {
        // checkNotNull throws IllegalStateException when requestFirstPage has not run yet.
        requestPage(checkNotNull(key), false)
    }
}
