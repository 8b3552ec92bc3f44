package melnotro.debugmenu

/**
 * What the debug menu and the menu footer show and do: the app version, build number, flavour
 * (environment), API version, and clearing the stored accounts. Written from its implementer,
 * DebugMenuDataProviderImpl, and its callers, which name three of the members differently:
 * buildNumber (the version code), getEnvironmentName (the flavour) and reset (clearing accounts).
 */
interface DebugMenuDataProvider {
    fun appVersion(): String

    fun versionCode(): Int

    fun flavor(): String

    fun apiVersion(): String

    fun clearAccounts()

    fun buildNumber(): Int = versionCode()

    fun getEnvironmentName(): String = flavor()

    fun reset() = clearAccounts()
}
