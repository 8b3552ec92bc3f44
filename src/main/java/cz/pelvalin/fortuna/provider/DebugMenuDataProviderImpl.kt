/*
 * Feeds the debug menu fixed version, build and environment values, plus the REST API version read
 * from an injected provider. setDrawerMenu must be called before reset, because the lateinit field
 * throws otherwise.
 */
package cz.pelvalin.fortuna.provider

import cz.pelvalin.fortuna.utils.DrawerMenu
import app.fentalio.RestApiVersionProvider
import melnotro.debugmenu.DebugMenuDataProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class DebugMenuDataProviderImpl : DebugMenuDataProvider, KoinComponent {

    private val store by inject<RestApiVersionProvider>()
    private lateinit var drawerMenu: DrawerMenu

    fun setDrawerMenu(drawerMenu: DrawerMenu) {
        this.drawerMenu = drawerMenu
    }

    override fun appVersion() = "3.40.1"

    override fun buildNumber() = 19700

    override fun getEnvironmentName(): String = "store"

    /**
     * Falls back to "not set" when the provider holds no version.
     */
    fun apiVersion() = store.restApiVersion ?: "not set"

    override fun reset() {
        drawerMenu.removeAccountsAsync()
    }
}
