/*
 * Keeps a STOMP subscription for in-app notifications open while a user session exists, and turns
 * pushed messages into clearing the user state or invalidating the session. invoke() first
 * connects if a user is already logged in. It then starts two coroutines on a shared IO scope, one
 * following user events and one following availability. Both drive connect, disconnect and
 * refreshSocket, which share the socket fields and are synchronized on this instance.
 */
package fortuna.core.user.domain

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import fortuna.core.user.model.InAppNotification
import app.config.AppConfiguration
import melnotro.dispatch.AvailabilityChecker
import melnotro.outcome.Balance
import melnotro.stomp.StompConnection
import melnotro.stomp.StompMessageListener
import melnotro.userstate.UserStateRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart

class ListenInAppNotificationUseCase(
    private val userStateRepository: UserStateRepository,
    private val configuration: AppConfiguration,
    private val lifecycleObserver: AvailabilityChecker
) : StompMessageListener {

    private var connected = false
    private var wsConnected = false
    private var webSocket: StompConnection? = null
    private var lastToken: String? = ""
    private val gson: Gson = GsonBuilder().create()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override fun onMessage(value: String) {
        // Receives frames from the subscription made in connect, because that call registers this
        // instance as the listener.
        val message = gson.fromJson(value, InAppNotification::class.java)

        when (message.type) {
            InAppNotification.Type.LOGOUT -> {
                userStateRepository.clearUserState()
            }

            InAppNotification.Type.BALANCE -> {
                userStateRepository.invalidateSession()
            }

            else -> Unit
        }
    }

    private suspend fun checkRatherUserLogged(): Boolean {
        val userState = userStateRepository.observeUserState().first()
        // Reads only the current first state; the user counts as logged in only when that state is
        // a Balance.UserBalance.
        return userState is Balance.UserBalance
    }

    private suspend fun firstControl() {
        // both operands are always evaluated; the connection state is read before suspending
        if (!connected and checkRatherUserLogged()) {
            connect()
        }
    }

    suspend operator fun invoke() {
        // wsConnected turns true only when the events flow starts collecting, and false if that
        // flow fails, so a later call can start the collectors again.
        if (wsConnected) return

        firstControl()

        scope.launch {
            userStateRepository
                .observeUserEvents()
                .onStart { wsConnected = true }
                .catch { wsConnected = false }
                .collect { event ->
                    when (event) {
                        UserEventType.LOGGED -> {
                            connect()
                        }

                        UserEventType.LOGGED_OUT,
                        UserEventType.NOT_REFRESHED -> {
                            disconnect()
                        }

                        UserEventType.REFRESHED -> {
                            refreshSocket()
                        }

                        else -> Unit
                    }
                }
        }

        scope.launch {
            // Reacts to availability separately from login events; connect still does nothing
            // without a session id.
            lifecycleObserver.isAvailable().collect {
                if (it) {
                    connect()
                } else {
                    disconnect()
                }
            }
        }
    }

    @Synchronized
    private fun refreshSocket() {
        if (!connected) return
        // Reconnects only if the session id changed since the socket opened; with lastToken "a"
        // and a refreshed id "b", the new URL carries "b".
        if (userStateRepository.getSessionId() == lastToken) return

        disconnect()
        connect()
    }

    @Synchronized
    fun connect() {
        // Does nothing if a socket already exists, there is no session id, or no notifications
        // topic is configured.
        if (webSocket == null &&
            userStateRepository.getSessionId() != null &&
            configuration.getTopicPath("notifications") != null
        ) {
            val path =
                configuration.getEndpointUrl("in-app-notification-ws") +
                    "?notification_token=${userStateRepository.getSessionId()}"
            lastToken = userStateRepository.getSessionId()
            webSocket =
                StompConnection.factory.getOrCreate(
                    path
                )

            val topic = configuration.getTopicPath("notifications")

            if (topic != null) {
                webSocket?.subscribe(
                    "in-app-notification",
                    topic,
                    this
                )
            }

            connected = true
        }
    }

    @Synchronized
    fun disconnect() {
        if (webSocket != null) {
            // Uses the subscription id given in connect; clearing the fields lets the next connect
            // open a new socket.
            webSocket?.unsubscribe("in-app-notification")
            webSocket = null
            lastToken = null
            connected = false
        }
    }
}
