package melnotro.navigation

/**
 * Where the toolbar's account button leads: the account screen for a logged-in user, else login
 * (AccountButtonViewModel).
 */
interface AccountNavigator {
    fun openAccount()

    fun openLogin()
}
