package melnotro.account

/**
 * Answer of the change-password request: whether the password was changed, and the error code when not.
 */
data class PasswordChangeResponse(
    val passwordChanged: Boolean? = null,
    val errorCode: Int? = null,
)

/** The name the client service and the change-password dialog use for the same answer. */
typealias ChangePasswordResponse = PasswordChangeResponse
