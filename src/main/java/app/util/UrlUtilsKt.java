/*
 * Returns str unchanged when q.u(str, "/") holds; otherwise it returns str with one "/" appended.
 */
package app.util;

import melnotro.mz.m;
import melnotro.vz.q;

public final class UrlUtilsKt {
    public static final String withTrailingSlash(String str) {
        m.l(str, "<this>");
        if (!q.u(str, "/", false, 2, null)) {
            str = str + "/";
        }
        return str;
    }
}
