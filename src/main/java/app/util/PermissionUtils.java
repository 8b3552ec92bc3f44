package app.util;

import android.content.Context;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PermissionUtils {

    public static final PermissionUtils instance = new PermissionUtils();

    /**
     * Results are matched to permissions by index, and a result of 0 means granted. Null arrays
     * give false, an empty permission array gives true, and extra results are ignored.
     */
    public final boolean allGranted(String[] strArr, int[] iArr) {
        if (strArr == null || iArr == null) {
            return false;
        }
        int length = strArr.length;
        int i = 0;
        while (i < length) {
            String str = strArr[i];
            int i2 = i + 1;
            if (iArr[i] != 0) {
                return false;
            }
            i = i2;
        }
        return true;
    }

    /**
     * Returns true as soon as one required permission is granted. No required permissions gives
     * false.
     */
    public final boolean isAnyPermissionGranted(String[] strArr, int[] iArr, String... strArr2) {
        Intrinsics.checkNotNullParameter(strArr, "grantPermissions");
        Intrinsics.checkNotNullParameter(iArr, "grantResults");
        Intrinsics.checkNotNullParameter(strArr2, "required");
        for (String str : strArr2) {
            if (instance.isPermissionGranted(strArr, iArr, str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first entry with that name decides, using the result at the same index. A name absent
     * from the request gives false.
     */
    public final boolean isPermissionGranted(String[] strArr, int[] iArr, String str) {
        Intrinsics.checkNotNullParameter(strArr, "grantPermissions");
        Intrinsics.checkNotNullParameter(iArr, "grantResults");
        Intrinsics.checkNotNullParameter(str, "permission");
        int length = strArr.length;
        int i = 0;
        int i2 = 0;
        while (i < length) {
            String str2 = strArr[i];
            int i3 = i2 + 1;
            if (Intrinsics.areEqual(str, str2)) {
                return iArr[i2] == 0;
            }
            i++;
            i2 = i3;
        }
        return false;
    }

    /**
     * Returns only the permissions not yet granted. A null context, or every permission granted,
     * gives null, never an empty array.
     */
    public final String[] getDeniedPermissions(Context context, String... strArr) {
        Intrinsics.checkNotNullParameter(strArr, "permissions");
        if (context == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (String str : strArr) {
            if (ContextCompat.checkSelfPermission(context, str) != 0) {
                arrayList.add(str);
            }
        }
        if (arrayList.isEmpty()) {
            return null;
        }
        return (String[]) arrayList.toArray(new String[0]);
    }
}
