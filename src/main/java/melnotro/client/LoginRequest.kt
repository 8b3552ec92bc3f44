package melnotro.client

/**
 * Body of the native log-in request: the credentials, or the username with the remember-me token for an
 * automatic log-in, and the device id the session is bound to.
 */
data class LoginRequest(
    val username: String?,
    val password: String?,
    val rememberMe: Boolean,
    val rememberMeToken: String?,
    val deviceId: String?,
)
