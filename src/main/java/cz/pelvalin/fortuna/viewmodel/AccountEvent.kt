package cz.pelvalin.fortuna.viewmodel

/**
 * What the log-in screens react to (built from AccountEvent.java and its Kotlin callers, who use the
 * state-less events as objects and build the others with default arguments).
 */
sealed class AccountEvent {
    object Logout : AccountEvent()

    object Close : AccountEvent()

    /** Closes the log-in screen and hands its result to the caller. */
    object CloseWithResult : AccountEvent()

    object Back : AccountEvent()

    object Register : AccountEvent()

    object LoginSuccess : AccountEvent()

    data class LoginFailed(val betsysErrorId: Int?, val remainingTime: IntArray?) : AccountEvent()

    object Cancel : AccountEvent()

    object ResetPassword : AccountEvent()

    object ForgotPassword : AccountEvent()

    /** Opens the change-password dialog. */
    object ChangePassword : AccountEvent()

    object Retry : AccountEvent()

    data class ChangeUsername(val optional: Boolean) : AccountEvent()

    data class UsernameChanged(val newUsername: String) : AccountEvent()

    data class UsernameChangeError(val usernameExists: Boolean = false) : AccountEvent()

    /** The log-in needs the client's verification before it completes. */
    object VerificationRequired : AccountEvent()

    data class VerificationFailed(val betsysErrorId: Int?) : AccountEvent()

    data class PasswordChanged(val newPassword: String) : AccountEvent()

    object ShowLimits : AccountEvent()

    /** Offers to switch biometric log-in on after a successful log-in. */
    object OfferBiometricLogin : AccountEvent()

    data class BiometricLoginError(val errorString: CharSequence? = null) : AccountEvent()

    data class DailyLimitExceeded(val playerMessage: String? = null) : AccountEvent()

    data class FinishPreregistration(val webViewUrl: String) : AccountEvent()

    data class AcceptTc(val tcUrl: String, val tcVersion: String) : AccountEvent()

    /** Dismisses the log-in dialog without a result. */
    object Dismiss : AccountEvent()
}
