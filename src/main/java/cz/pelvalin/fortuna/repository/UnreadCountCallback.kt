/*
 * Bridges the chat SDK's unread-message callback to a suspended caller by resuming its
 * continuation with the unread count.
 */
package cz.pelvalin.fortuna.repository

import com.yellowmessenger.ymchat.models.YellowDataCallback
import com.yellowmessenger.ymchat.models.YellowUnreadMessageResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class UnreadCountCallback(
    private val continuation: Continuation<Int>,
    private val repository: ChatRepositoryImpl,
) : YellowDataCallback {
    override fun <T> success(data: T) {
        // The count goes through parseDigits before resuming, and the cast expects the data to be
        // an unread message response.
        continuation.resume(repository.parseDigits((data as YellowUnreadMessageResponse).unreadCount))
    }

    override fun failure(errorMessage: String?) {
        // Failure resumes with 0, so the caller sees no unread messages rather than an error, and
        // the message is dropped.
        continuation.resume(0)
    }
}
