package fortuna.core.user.model

/** A message of the in-app notification websocket; only its type is read. */
data class InAppNotification(
    val type: Type? = null,
) {
    enum class Type {
        LOGOUT,
        BALANCE,
    }
}
