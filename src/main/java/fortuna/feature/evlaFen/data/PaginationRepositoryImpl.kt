package fortuna.feature.evlaFen.data

import melnotro.paging.DataState as PaginationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class PaginationRepositoryImpl<K : Any, A : Any, D : Any>(
    private val call: suspend (K, Int, Int, String?) -> PaginationRepository.Page<List<A>>,
    private val mapper: ((A) -> D?),
    private val pageSize: Int,
) : PaginationRepository<K, List<D>> {
    private val list = MutableStateFlow<PaginationRepository.Loaded<List<D>>?>(null)
    private var hasNext = true
    private var key: K? = null

    /**
     * Returned with the first page and sent along with every following page request.
     */
    private var firstRequestTime: String? = null

    private suspend fun requestPage(key: K, isFirstPage: Boolean) {
        val currentList = list.value?.data.orEmpty()
        // Publishes a loading state that keeps the current items, so observers see a refresh or
        // next-page load before the call returns.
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
            // Once the server reports no next page, further next-page requests skip the call; a
            // first-page request always calls.
            if (hasNext || isFirstPage) {
                val filteredResults =
                    call(key, if (isFirstPage) 0 else currentList.size / pageSize, pageSize, firstRequestTime).let {
                        if (isFirstPage) {
                            firstRequestTime = it.pagingInfo.firstRequestTime
                        }
                        val mappedResults = it.results.mapNotNull(mapper::invoke)
                        hasNext = it.pagingInfo.hasNext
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
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any failure replaces the list with an empty one.
            PaginationRepository.Loaded.ErrorResult(
                data = emptyList(),
            )
        }
    }

    override suspend fun requestFirstPage(key: K) {
        this.key = key
        // Cleared so the first page is requested without a time and the server's new value is kept
        // for later pages.
        firstRequestTime = null
        requestPage(key, true)
    }

    fun clean() {
        list.value = PaginationRepository.Loaded.SuccessResult(emptyList())
    }

    override fun observe(): Flow<PaginationRepository.Loaded<List<D>>?> {
        return list.asStateFlow()
    }

    override suspend fun requestNextPage() {
        // Throws IllegalStateException if requestFirstPage has not run yet.
        requestPage(checkNotNull(key), false)
    }
}
