/*
 * Requests a Perform stream URL from StreamApi.getPerformUrl using the fields of a PerformStream.
 */
package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.services.rest.api.StreamApi
import app.livestream.LiveStreamBase
import app.livestream.PerformStream

internal suspend fun requestPerformUrl(
    api: StreamApi,
    stream: LiveStreamBase,
) = (stream as PerformStream).let {
    api.getPerformUrl(stream.partnerId, stream.eventId, stream.userId, stream.key)
}
