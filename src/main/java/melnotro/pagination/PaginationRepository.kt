package melnotro.pagination

import kotlinx.coroutines.flow.Flow

/**
 * A paged list keyed by its request: the first page replaces the list, each next page appends.
 */
interface PaginationRepository<K, D> {
    suspend fun requestFirstPage(key: K)

    suspend fun requestNextPage()

    fun observe(): Flow<Loaded<D>?>

    /**
     * One page as the API returns it.
     */
    data class Page<T>(
        val pagingInfo: PagingInfo,
        val results: T,
    )

    data class PagingInfo(
        val hasNext: Boolean,
        val firstRequestTime: String?,
    )

    /**
     * The list after a request: while a refresh or a next page loads, after success, after an error.
     */
    sealed class Loaded<D>(val data: D) {
        class RefreshResult<D>(data: D) : Loaded<D>(data)
        class NextPageResult<D>(data: D) : Loaded<D>(data)
        class SuccessResult<D>(data: D) : Loaded<D>(data)
        class ErrorResult<D>(data: D) : Loaded<D>(data)
    }
}
