/*
 * Rewrites format placeholders such as %@, %lu, %Lf, %O and %p into the conversion letters s, d,
 * f, o and x. Each rule runs over the whole string in array order.
 */
package cz.pelvalin.fortuna.utils

object TranslationsFixer {
    /**
     * Keeps a match up to its positional $, or else up to its last %, and appends the rule's
     * letter. So "%1$@" becomes "%1$s", "%lu" becomes "%d", and "%%%@" becomes "%%%s".
     */
    fun fixFormatSpecifiers(string: String): String {
        return formatSpecifierRules.fold(string) { acc, (rx, ending) ->
            acc.replace(rx) { match ->
                val value = match.value
                val percentIndex = value.lastIndexOf('%')
                val dollarIndex = value.indexOf('$')
                if (dollarIndex >= 0) {
                    value.substring(0, dollarIndex + 1) + ending
                } else if (percentIndex >= 0) {
                    value.substring(0, percentIndex + 1) + ending
                } else {
                    value
                }
            }
        }
    }

    /**
     * (?<!%) with %(%%)* takes the whole % run, so escaped "%%" pairs stay in front. The second
     * rule also turns a bare length modifier such as "%l" into "%d".
     */
    private val formatSpecifierRules = arrayOf(
        "(?<!%)%(%%)*([0-9]+\\$)?[@S]".toRegex() to "s",
        "(?<!%)%(%%)*([0-9]+\\$)?(((h|hh|l|ll|q|z|t|j|D|u|U)[douxX])|(h|hh|l|ll|q|z|t|j|D|u|U))".toRegex() to "d",
        "(?<!%)%(%%)*([0-9]+\\$)?(L[aAeEfFgG])".toRegex() to "f",
        "(?<!%)%(%%)*([0-9]+\\$)?O".toRegex() to "o",
        "(?<!%)%(%%)*([0-9]+\\$)?p".toRegex() to "x"
    )
}
