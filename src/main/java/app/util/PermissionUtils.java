/*
 * Interprets permission request results and current grant state: three methods read the parallel
 * name and result arrays of a request, matching names to results by index, and one asks the
 * context which permissions are still denied.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PermissionUtils {

    public static final PermissionUtils instance = new PermissionUtils();

    /**
     * Checks the first permissions.length results; an empty request counts as all granted, while a
     * null array gives false.
     */
    public final boolean allGranted(String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null) {
            return false;
        }
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True as soon as one required permission is granted in the results; an empty required list
     * gives false.
     */
    public final boolean isAnyPermissionGranted(String[] grantPermissions, int[] grantResults, String... required) {
        Intrinsics.checkNotNullParameter(grantPermissions, "grantPermissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        Intrinsics.checkNotNullParameter(required, "required");
        for (String permission : required) {
            if (instance.isPermissionGranted(grantPermissions, grantResults, permission)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isPermissionGranted(String[] grantPermissions, int[] grantResults, String permission) {
        Intrinsics.checkNotNullParameter(grantPermissions, "grantPermissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        Intrinsics.checkNotNullParameter(permission, "permission");
        // The first index whose name matches decides, so a repeated name uses its first result; a
        // name absent from the request counts as not granted.
        for (int i = 0; i < grantPermissions.length; i++) {
            if (Intrinsics.areEqual(permission, grantPermissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }

    public final String[] getDeniedPermissions(Context context, String... permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        if (context == null) {
            return null;
        }
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // Null is returned both for a missing context and for nothing denied, so the result cannot
        // tell these apart; otherwise denied names keep the order given.
        if (denied.isEmpty()) {
            return null;
        }
        return denied.toArray(new String[0]);
    }
}
