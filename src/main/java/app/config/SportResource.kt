/*
 * Wraps one nullable background string, which may be absent.
 */
package app.config

data class SportResource(
    val background: String?,
)
