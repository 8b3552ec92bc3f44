package melnotro.debugmenu

/**
 * What the menu footer, the menu and the debug menu read about the build, and the debug menu's reset.
 */
interface DebugMenuDataProvider {
    fun appVersion(): String

    fun buildNumber(): Int

    fun getEnvironmentName(): String

    fun reset()
}
