/*
 * Holds one competition's id, names map, order and sport id.
 */
package app.home.model2

data class CompetitionData(
    val id: String?,
    val names: Map<String, String> = mapOf(),
    val order: Int?,
    val sportId: String?,
) {
    /**
     * True only when sportId and id are non-null and names has at least one entry; order is not
     * checked.
     */
    fun hasValidData(): Boolean {
        return (sportId != null && id != null && names.isNotEmpty())
    }
}
