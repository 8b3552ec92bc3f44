package melnotro.util

import android.content.pm.PackageManager

/** Reads a permission request's result (called by the retail deposit screen). */
object PermissionHelper {
    fun isPermissionGranted(permissions: Array<out String>, grantResults: IntArray, permission: String): Boolean {
        val index = permissions.indexOf(permission)
        return index >= 0 && index < grantResults.size && grantResults[index] == PackageManager.PERMISSION_GRANTED
    }
}
