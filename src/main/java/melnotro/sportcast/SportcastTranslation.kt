/*
 * A culture/description pair searched by getLocaleTranslation; both fields may be null.
 */
package melnotro.sportcast

data class SportcastTranslation(
    val culture: String? = null,
    val description: String? = null
)
