package melnotro.account

/** The body of a password change. */
data class ChangePasswordRequest(val newPassword: String)
