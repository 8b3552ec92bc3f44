/*
 * Header row among search results; its id is built from titleKey on each read, so headers with
 * equal keys get equal ids.
 */
package melnotro.search3

data class SearchResultHeader(
    val titleKey: String
) : IdentifiableItem() {
    override val id: String
        get() = "header-$titleKey"
}
