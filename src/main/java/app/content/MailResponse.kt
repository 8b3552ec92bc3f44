/*
 * Carries an optional message string that starts as null and can be reassigned.
 */
package app.content

data class MailResponse(
    var message: String? = null
)
