/*
 * Pair of optional event and fight ids, both null by default.
 */
package fortuna.core.odds.data

data class ImgWidget(
    val eventId: String? = null,
    val fightId: String? = null
)
