/*
 * A divider item between search results.
 */
package melnotro.search3

data class SearchResultDivider(
    val index: Int,
    val betweenLive: Boolean = false,
    val prefix: String = ""
) : IdentifiableItem() {
    /**
     * Example: prefix "live", index 2 gives "live-divider-2".
     */
    override val id = "$prefix-divider-$index"
}
