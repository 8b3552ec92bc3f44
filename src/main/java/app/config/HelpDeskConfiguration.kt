/*
 * Holds help desk contact fields, each nullable and so possibly absent.
 */
package app.config

data class HelpDeskConfiguration(
    val phone: String?,
    val email: String?,
    val emailCopy: String?,
    val hours: String?,
)
