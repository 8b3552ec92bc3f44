/*
 * Wraps an optional CompetitionData with a league id, ikonaApp and its own names map, and exposes
 * the inner competition's fields through null-safe getters.
 */
package app.home.model2

data class CompetitionDataWithIkonaApp(
    val ikonaApp: String?,
    val competitionData: CompetitionData?,
    val leagueId: String?,
    val names: Map<String, String> = mapOf()
) {
    /**
     * Each getter reads competitionData on every access and yields null when it is absent.
     */
    val competitionId get() = competitionData?.id
    val competitionNames get() = competitionData?.names
    val sportId get() = competitionData?.sportId

    /**
     * Needs leagueId, a non-empty outer names map and a valid inner competition; a null
     * competitionData gives false, and ikonaApp is not checked.
     */
    fun hasValidData(
    ): Boolean = leagueId != null && names.isNotEmpty() && (competitionData?.hasValidData() ?: false)
}
