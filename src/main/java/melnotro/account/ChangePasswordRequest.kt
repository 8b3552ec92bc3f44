package melnotro.account

/**
 * Body of the change-password request.
 */
data class ChangePasswordRequest(val newPassword: String)
