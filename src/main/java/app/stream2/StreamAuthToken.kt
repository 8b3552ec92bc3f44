/*
 * Holds a stream authorisation reply: a success flag and stream details, both nullable.
 */
package app.stream2

data class StreamAuthToken(
    val success: Boolean? = null,
    val stream: StreamInfo? = null
)
