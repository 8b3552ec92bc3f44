/*
 * Validates nicknames and adds app, platform and version query parameters to web URLs, logging the
 * URL before and after.
 */
package app.util;

import android.net.Uri;
import android.util.Patterns;

import fortuna.core.log.FortunaLogger;

import melnotro.logging.Logger;

import kotlin.text.Regex;

public final class UrlUtilsKt {

    public static final boolean isValidNickname(String str) {
        // The whole string must be 5 to 20 lowercase ASCII letters or digits; e.g. "abc12" passes,
        // "Abc12" and "abcd" fail, and null or empty gives false.
        return !(str == null || str.length() == 0) && str.length() >= 5 && str.length() <= 20 && new Regex("[a-z0-9]+").matches(str);
    }

    public static final String appendUtmParams(String str) {
        FortunaLogger fortunaLogger = FortunaLogger.instance;
        Logger.DefaultImpls.log(fortunaLogger, "withUtmParams before decor: " + str, null, 2, null);
        if (str != null) {
            // Null, or a string the platform web-URL pattern rejects, comes back unchanged.
            if (Patterns.WEB_URL.matcher(str).matches()) {
                Uri parse = Uri.parse(str);
                Uri.Builder buildUpon = parse.buildUpon();
                // Each parameter is added only when absent, so values already in the query are
                // kept; e.g. a URL with app=x keeps it and gains only platform and version.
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
                Logger.DefaultImpls.log(fortunaLogger, "withUtmParams after decor:  " + uri, null, 2, null);
                return uri;
            }
        }
        return str;
    }
}
