/*
 * Live stream response carrying the stream, a success flag and errors, with helpers that check for
 * errors and list their types.
 */
package app.stream

import app.livestream.LiveStreamBase

import cz.pelvalin.fortuna.model.live.stream.response.MobengaErrorType

data class LiveStreamResponse(
    val stream: LiveStreamBase? = null,
    val success: Boolean? = null,
    val errors: List<StreamError>? = null
) {
    val hasErrors: Boolean get() = errors?.isNotEmpty() ?: false
    /**
     * Null when errors is null; errors with a null type are dropped.
     */
    val errorTypes: List<MobengaErrorType>?
        get() =
            errors?.mapNotNull { error ->
                error.type
            }
}
