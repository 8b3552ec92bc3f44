package melnotro.client

/** The body of a log-in: credentials (no password on an automatic re-login), remember-me and the login page. */
data class LoginRequest(
    val username: String,
    val password: String?,
    val rememberMe: Boolean,
    val rememberMeToken: String?,
    val loginUrl: String,
)
