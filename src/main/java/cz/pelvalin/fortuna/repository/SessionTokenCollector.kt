package cz.pelvalin.fortuna.repository

import android.net.Uri
import fortuna.core.log.FortunaLogger
import io.socket.SocketIO
import kotlinx.coroutines.flow.FlowCollector

internal class SessionTokenCollector(
    private val socket: SocketIO,
    private val repository: ChatRepositoryImpl,
    private val userId: String,
) : FlowCollector<Uri?> {
    override suspend fun emit(value: Uri?) {
        // The query holds the session token, so it is left out of the log
        FortunaLogger.logDebug("${value?.buildUpon()?.clearQuery()?.build()}")
        // Nothing is sent when the URI is null or has no sessionToken parameter; otherwise the
        // token is sent with userId as a login message.
        value?.getQueryParameter("sessionToken")?.let { socket.send(repository.buildTokenLoginJson(userId, it)) }
    }
}
