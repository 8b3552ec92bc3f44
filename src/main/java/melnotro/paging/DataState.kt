package melnotro.paging

import kotlinx.coroutines.flow.Flow

/**
 * A paged source keyed by K whose loaded content is D: observe() publishes each state, and the two
 * request calls load the first or the following page. The arena's PaginationRepository is this
 * type.
 */
interface DataState<K, D> {
    fun observe(): Flow<Loaded<D>?>

    suspend fun requestFirstPage(key: K)

    suspend fun requestNextPage()

    /**
     * What observe() publishes: the content so far, and whether a refresh or a next page is
     * loading, the last load succeeded or it failed.
     */
    sealed class Loaded<T> {
        abstract val data: T

        data class RefreshResult<T>(override val data: T) : Loaded<T>()

        data class NextPageResult<T>(override val data: T) : Loaded<T>()

        data class SuccessResult<T>(override val data: T) : Loaded<T>()

        data class ErrorResult<T>(override val data: T) : Loaded<T>()
    }

    /**
     * One page as a source call returns it.
     */
    data class Page<T>(val results: T, val pagingInfo: PagingInfo)

    data class PagingInfo(val firstRequestTime: String?, val hasNext: Boolean)

    /**
     * One page as read from a paged response: the cursor header and the paging flags.
     */
    data class Success<T>(val pagingConfig: PagingConfig, val content: List<T>)

    data class PagingConfig(val cursor: String?, val hasPrevious: Boolean, val hasNext: Boolean)

    data class PageInfo(val seed: String?, val hasMore: Boolean, val isLoading: Boolean)
}
