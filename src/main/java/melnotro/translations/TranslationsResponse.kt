/*
 * Carries a timestamp and a map of translations, defaulting to zero and null.
 */
package melnotro.translations

data class TranslationsResponse(var timestamp: Long = 0, var translations: Map<String, String>? = null)
