package app.stream

import cz.pelvalin.fortuna.model.live.stream.response.MobengaErrorType

/**
 * One error of a stream reply; its type is null when the server sends one the app does not know.
 */
data class StreamError(
    val type: MobengaErrorType? = null,
    val message: String? = null,
)
