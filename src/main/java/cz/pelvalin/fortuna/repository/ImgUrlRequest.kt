/*
 * Requests an image stream URL from StreamApi.getIMGUrl using the fields of an ImgStream.
 */
package cz.pelvalin.fortuna.repository

import cz.pelvalin.fortuna.services.rest.api.StreamApi
import app.livestream.ImgStream
import app.livestream.LiveStreamBase

internal suspend fun requestImgUrl(
    api: StreamApi,
    stream: LiveStreamBase?,
) = (stream as ImgStream).let {
    api.getIMGUrl(stream.eventId, stream.operatorId, stream.auth, stream.timestamp)
}
