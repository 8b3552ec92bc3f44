/*
 * Describes a stream's type, auth value and timestamp, all optional strings.
 */
package app.stream2

data class StreamInfo(
    val type: String? = null,
    val auth: String? = null,
    val timestamp: String? = null
)
