package melnotro.dispatch2;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionChecker {
    public static final PermissionChecker INSTANCE = new PermissionChecker();

    private PermissionChecker() {
    }

    /**
     * The result comes from the first entry equal to permission, read at the same index in iArr.
     * Only 0 counts as granted. A permission not in the list gives false. iArr must be at least as
     * long as strArr.
     */
    public final boolean isPermissionGranted(String[] strArr, int[] iArr, String str) {
        Intrinsics.checkNotNullParameter(strArr, "grantPermissions");
        Intrinsics.checkNotNullParameter(iArr, "grantResults");
        Intrinsics.checkNotNullParameter(str, "permission");
        int i = 0;
        for (String str2 : strArr) {
            int i2 = i + 1;
            if (Intrinsics.areEqual(str, str2)) {
                if (iArr[i] == 0) {
                    return true;
                }
                return false;
            }
            i = i2;
        }
        return false;
    }
}
