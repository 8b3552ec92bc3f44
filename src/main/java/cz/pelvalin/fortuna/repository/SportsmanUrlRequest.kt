/*
 * Requests a Sportsman stream URL from StreamApi.getSportsmanUrl using the fields of a
 * SportsmanStream.
 */
package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.services.rest.api.StreamApi
import app.livestream.LiveStreamBase
import app.livestream.SportsmanStream

internal suspend fun requestSportsmanUrl(
    api: StreamApi,
    stream: LiveStreamBase,
) = (stream as SportsmanStream).let {
    api.getSportsmanUrl(
        stream.partnerId,
        stream.streamId,
        stream.streamId,
        stream.partnerId,
        stream.timestamp,
        stream.auth,
        "hls",
    )
}
