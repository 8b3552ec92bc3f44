/*
 * Requests a Livebox URL from StreamApi.getLBXUrl using a stream that carries StreamAuthParams.
 */
package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.services.rest.api.StreamApi
import app.livestream.LiveStreamBase
import app.stream.StreamAuthParams

internal suspend fun requestLiveboxUrl(
    api: StreamApi,
    stream: LiveStreamBase?,
) = (stream as StreamAuthParams).let {
    // The arguments are positional: a fixed "json" string comes first, then eight stream fields in
    // this order.
    api.getLBXUrl(
        "json",
        stream.clientIp,
        stream.apiKey,
        stream.timestamp,
        stream.auth,
        stream.tts,
        stream.userId,
        stream.version,
        stream.eventId,
    )
}
