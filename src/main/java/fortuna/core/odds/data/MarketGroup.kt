/*
 * Groups market ids under a name map. Equality and hashing use only id, so groups with the same id
 * match even when their names or market lists differ.
 */
package fortuna.core.odds.data

data class MarketGroup(
    val id: String,
    val name: Map<String, String>,
    val marketIds: List<String>? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as MarketGroup

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
