package fortuna.core.odds.domain

/**
 * This text converted, or null when the converter throws (e.g. enum valueOf on an unmatched name).
 */
fun <O> String.convertSafely(converter: (String) -> O): O? =
    try {
        converter(this)
    } catch (ex: Exception) {
        null
    }
