package melnotro.account

/**
 * Answer of the change-username request: whether the username was changed, and the betting system's
 * error id when not.
 */
data class UsernameChangeResponse(
    val usernameChanged: Boolean? = null,
    val betsysId: Int? = null,
)

/** The name the client service and the login view model use for the same answer. */
typealias ChangeUsernameResponse = UsernameChangeResponse
