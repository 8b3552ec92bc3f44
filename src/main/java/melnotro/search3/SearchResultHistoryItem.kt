/*
 * Wraps a search result for the history list, stamped with the creation time.
 */
package melnotro.search3

data class SearchResultHistoryItem(
    val office: SearchResultItem
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; copy runs the
     * constructor, so a copy gets a fresh timestamp.
     */
    var roomId: Long = System.currentTimeMillis()
}
