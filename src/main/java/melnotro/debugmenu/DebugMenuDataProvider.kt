package melnotro.debugmenu

/**
 * The build facts and test actions that the menu footer, the drawer and the debug menu show.
 */
interface DebugMenuDataProvider {
    fun appVersion(): String

    fun versionCode(): Int

    fun flavor(): String

    fun apiVersion(): String

    fun clearAccounts()

    /** The build number shown after the version: the version code. */
    fun buildNumber(): Int = versionCode()

    /** The environment the build runs against, named by its flavour ("openshift" shows the debug menu). */
    fun getEnvironmentName(): String = flavor()

    /** Changing the endpoint starts over without the accounts of the old one. */
    fun reset() {
        clearAccounts()
    }
}
