/*
 * Closed set of access-gate states; because the class is sealed, a when over it can cover every
 * case without an else branch.
 */
package melnotro.gate

import app.content.AppUpdateInfo

sealed class AccessState {
    object Ready : AccessState()

    data class AccessRestricted(val geoPosition: String?, val selfRestricted: Boolean) : AccessState()
    data class VersionCheckRequired(val versionInfo: AppUpdateInfo) : AccessState()

    /**
     * Nested sealed group whose members are still AccessState values.
     */
    sealed class AccessOutcome : AccessState() {
        object Pending : AccessOutcome()
        object Blocked : AccessOutcome()
        object Retry : AccessOutcome()
        object Timeout : AccessOutcome()
        object Offline : AccessOutcome()
    }

    object Unavailable : AccessState()
}
