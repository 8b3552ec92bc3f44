package app.stream2

/**
 * Both fields default to null, so callers must null-check success and stream.
 */
data class UfcStreamAuthToken(
    val success: Boolean? = null,
    val stream: StreamInfo? = null
)
