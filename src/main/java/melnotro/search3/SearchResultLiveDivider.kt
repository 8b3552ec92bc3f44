/*
 * Divider row whose id is taken from index, so dividers with the same index share an id.
 */
package melnotro.search3

data class SearchResultLiveDivider(
    val index: Int
) : IdentifiableItem() {
    override val id: String = "live-divider-$index"
}
