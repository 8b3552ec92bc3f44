/*
 * Reports device and app identity values: fields from android.os.Build, a hard-coded version name
 * and code, a version and an app tag derived from fixed strings, and a random identifier. Each
 * method is stateless and reads only constants or Build fields, so every call returns the same
 * value except generateDeviceId.
 */
package app.util;

import android.os.Build;

import melnotro.collections.CollectionsKt;
import melnotro.internal.Intrinsics;
import melnotro.text.Strings;

import java.util.List;
import java.util.ListIterator;
import java.util.UUID;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.text.Regex;

public final class DeviceInfo {

    public static final DeviceInfo instance = new DeviceInfo();

    /**
     * Returns the first whitespace-separated token of the version name only if it is dotted
     * digits; e.g. "2.5 beta" gives "2.5", while a name starting with whitespace yields an empty
     * first token and so null.
     */
    public final String getSemanticVersion() {
        List parts = null;
        String versionName = getAppVersionName();
        List<String> tokens = new Regex("\\s+").split(versionName, 0);
        if (!tokens.isEmpty()) {
            ListIterator<String> listIterator = tokens.listIterator(tokens.size());
            while (listIterator.hasPrevious()) {
                if (listIterator.previous().length() != 0) {
                    // nextIndex() + 1 is the count of tokens up to and including the last
                    // non-empty one.
                    parts = CollectionsKt___CollectionsKt.take(tokens, listIterator.nextIndex() + 1);
                    break;
                }
            }
        }
        // trailing empty tokens are dropped; nothing left gives an empty list
        if (parts == null) {
            parts = CollectionsKt.emptyList();
        }
        String[] strArr = (String[]) parts.toArray(new String[0]);
        // The anchors require the whole token to be digits separated by single dots, e.g. "1.2.3"
        // passes and "1.2-rc" fails.
        if (!(strArr.length == 0) && new Regex("^\\d+(\\.\\d+)*$").matches(strArr[0])) {
            return strArr[0];
        }
        return null;
    }

    /**
     * Builds an upper-cased prefix, a space and the first whitespace-separated token of the fixed
     * version string.
     */
    public final String getAppTag() {
        List parts = null;
        StringBuilder sb = new StringBuilder();
        String upperCase = "ro".toUpperCase();
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
        sb.append(upperCase);
        sb.append(' ');
        List<String> tokens = new Regex("\\s+").split("3.40.1", 0);
        if (!tokens.isEmpty()) {
            ListIterator<String> listIterator = tokens.listIterator(tokens.size());
            while (listIterator.hasPrevious()) {
                if (listIterator.previous().length() != 0) {
                    parts = CollectionsKt___CollectionsKt.take(tokens, listIterator.nextIndex() + 1);
                    break;
                }
            }
        }
        if (parts == null) {
            parts = CollectionsKt.emptyList();
        }
        sb.append(((String[]) parts.toArray(new String[0]))[0]);
        return sb.toString();
    }

    public final String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public final int getVersionCode() {
        return 19700;
    }

    public final String getManufacturer() {
        String str = Build.MANUFACTURER;
        Intrinsics.checkNotNullExpressionValue(str, "MANUFACTURER");
        return str;
    }

    public final String getDeviceModel() {
        return Build.BRAND + " " + Build.MODEL;
    }

    public final String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public final String getBuildTags() {
        String str = Build.TAGS;
        Intrinsics.checkNotNullExpressionValue(str, "TAGS");
        return str;
    }

    public final String getAppVersionName() {
        return "3.40.1";
    }

    /**
     * Returns a new random UUID with its hyphens removed, 32 hex characters, so each call gives a
     * different value and keeping one is up to the caller.
     */
    public final String generateDeviceId() {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        return Strings.replace$default(uuid, "-", "", false, 4, null);
    }
}
