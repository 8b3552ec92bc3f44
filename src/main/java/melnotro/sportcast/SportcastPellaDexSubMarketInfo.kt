/*
 * Sub-market record with ids, status and per-culture translations, from which getLocaleTranslation
 * picks one description.
 */
package melnotro.sportcast

import fortuna.core.jalvedor.model.sportcast.SportcastPellaDexStatus

data class SportcastPellaDexSubMarketInfo(
    val globalIdLong: String? = null,
    val globalIdShort: String? = null,
    val status: SportcastPellaDexStatus? = null,
    val translation: List<SportcastTranslation>? = null
) {

    fun getLocaleTranslation(culture: String) = findCulture(culture)

    /**
     * Needs an exact culture match, and the first hit wins; gives null if translation is null,
     * nothing matches, or the match has no description.
     */
    private fun findCulture(culture: String) =
        translation?.find {
            it.culture == culture
        }?.description
}
