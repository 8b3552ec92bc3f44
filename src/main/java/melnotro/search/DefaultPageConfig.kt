package melnotro.search

/**
 * The page size of the ticket arena's search pages.
 */
class DefaultPageConfig(private val size: Int) {
    fun pageSize(): Int = size
}
