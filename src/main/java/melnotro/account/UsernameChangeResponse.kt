package melnotro.account

/** The answer to a username change: whether it changed, else the betting system's error id. */
data class UsernameChangeResponse(
    val usernameChanged: Boolean? = null,
    val betsysId: Int? = null,
)

typealias ChangeUsernameResponse = UsernameChangeResponse
