package melnotro.account

/** The answer to a password change: whether it changed, else the error code. */
data class PasswordChangeResponse(
    val passwordChanged: Boolean? = null,
    val errorCode: Int? = null,
)

typealias ChangePasswordResponse = PasswordChangeResponse
