/*
 * Holds the app layout configuration as nullable arrays plus a prematch block, and overrides
 * equality so arrays compare by content, not by reference.
 */
package app.config

import fortuna.core.config.data.ContactAndHelp
import fortuna.core.config.data.HomeScreenItem
import fortuna.core.config.data.MenuScreenItem
import fortuna.core.config.data.Settings

data class AppStructure(val homepage: Array<HomeScreenItem>? = null,
                        val menu: Array<MenuScreenItem>? = null,
                        val prematch: PrematchConfig? = null,
                        val contactAndHelp: Array<ContactAndHelp>? = null,
                        val settingsMenu: Array<Settings>? = null) {
    // Only homepage and menu take part in equality; hashCode uses homepage alone.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so an instance of a subclass never equals this one.
        if (javaClass != other?.javaClass) return false

        other as AppStructure

        // Both null counts as equal, one null against one non-null does not, and otherwise
        // contentEquals compares element by element.
        if (homepage != null) {
            if (other.homepage == null) return false
            if (!homepage.contentEquals(other.homepage)) return false
        } else if (other.homepage != null) return false
        if (menu != null) {
            if (other.menu == null) return false
            if (!menu.contentEquals(other.menu)) return false
        } else if (other.menu != null) return false

        return true
    }

    override fun hashCode(): Int {
        // Equal objects always have equal homepage contents, so hashing homepage alone stays
        // consistent with equals.
        return homepage?.contentHashCode() ?: 0
    }
}
