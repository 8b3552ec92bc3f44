package melnotro.livebox

/**
 * The livebox answer to a live-stream request: the HLS address of the stream, null when the
 * answer has none.
 */
data class LiveboxResponse(
    val hls: String? = null,
)
