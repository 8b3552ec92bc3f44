package melnotro.util

import android.content.pm.PackageManager

/** Reads a permission request's result, as the credit slip deposit screen checks the camera. */
object PermissionHelper {
    /** True when [permission] is among the requested ones and was granted. */
    fun isPermissionGranted(permissions: Array<out String>, grantResults: IntArray, permission: String): Boolean {
        val index = permissions.indexOf(permission)
        return index >= 0 && index < grantResults.size && grantResults[index] == PackageManager.PERMISSION_GRANTED
    }
}
