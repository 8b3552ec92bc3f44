package app.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UrlUtilsKt {
    /**
     * Appends "/" only when missing, so "a/b" becomes "a/b/".
     */
    public static final String withTrailingSlash(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (!StringsKt.u(str, "/", false, 2, null)) {
            str = str + "/";
        }
        return str;
    }
}
