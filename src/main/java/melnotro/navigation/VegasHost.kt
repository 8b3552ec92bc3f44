package melnotro.navigation

import android.net.Uri

/**
 * Opens a link in the Vegas (casino) app when its configuration is loaded. Written from its
 * implementer, ModuleNavigation.
 */
interface VegasHost {
    fun openUri(uri: Uri?)
}
