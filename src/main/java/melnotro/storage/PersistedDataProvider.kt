package melnotro.storage

/**
 * The stored remember-me token that ClientService's relogin reads and replaces. Written from its
 * caller; no Koin module provides an implementation yet.
 */
interface PersistedDataProvider {
    fun getToken(): String?

    fun setToken(token: String?)
}
