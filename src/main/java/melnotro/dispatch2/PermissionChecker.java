package melnotro.dispatch2;

import android.content.pm.PackageManager;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionChecker {
    public static final PermissionChecker INSTANCE = new PermissionChecker();

    private PermissionChecker() {
    }

    /**
     * The result comes from the first entry equal to permission, read at the same index in
     * grantResults. Only PERMISSION_GRANTED counts as granted. A permission not in the list gives
     * false. grantResults must be at least as long as grantPermissions.
     */
    public final boolean isPermissionGranted(String[] grantPermissions, int[] grantResults, String permission) {
        Intrinsics.checkNotNullParameter(grantPermissions, "grantPermissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        Intrinsics.checkNotNullParameter(permission, "permission");
        int index = 0;
        for (String granted : grantPermissions) {
            int next = index + 1;
            if (Intrinsics.areEqual(permission, granted)) {
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
                return false;
            }
            index = next;
        }
        return false;
    }
}
