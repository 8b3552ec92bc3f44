package app.util;

import android.net.Uri;
import android.util.Patterns;

import fortuna.core.log.FortunaLogger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class UrlUtilsKt {
    /**
     * Appends "/" only when missing, so "a/b" becomes "a/b/".
     */
    public static final String withTrailingSlash(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (!StringsKt.endsWith(str, "/", false)) {
            str = str + "/";
        }
        return str;
    }

    /**
     * Accepts 5 to 20 characters of lower-case ASCII letters and digits, checked against the whole
     * string. "abc12" passes; "Abc12" and "ab_cd" fail.
     */
    public static final boolean isValidNickname(String str) {
        return !(str == null || str.length() == 0) && str.length() >= 5 && str.length() <= 20 && new Regex("[a-z0-9]+").matches(str);
    }

    public static final String appendUtmParams(String str) {
        FortunaLogger fortunaLogger = FortunaLogger.INSTANCE;
        fortunaLogger.logDebug("withUtmParams before decor: " + str, null);
        // Null or non-web-URL input comes back unchanged. Each parameter is added only when
        // absent, so values already in the URL are kept.
        if (str != null) {
            if (Patterns.WEB_URL.matcher(str).matches()) {
                Uri parse = Uri.parse(str);
                Uri.Builder buildUpon = parse.buildUpon();
                if (parse.getQueryParameter("app") == null) {
                    buildUpon.appendQueryParameter("app", "sportsbook");
                }
                if (parse.getQueryParameter("platform") == null) {
                    buildUpon.appendQueryParameter("platform", "android");
                }
                if (parse.getQueryParameter("version") == null) {
                    buildUpon.appendQueryParameter("version", "3.40.1");
                }
                buildUpon.build();
                String uri = buildUpon.toString();
                fortunaLogger.logDebug("withUtmParams after decor:  " + uri, null);
                return uri;
            }
        }
        return str;
    }
}
