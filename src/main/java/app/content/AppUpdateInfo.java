/*
 * Holds one update descriptor: the newest version, the last mandatory version, a download url, a
 * description, a minimum OS level kept as text, and a rollout percentage. Gson fills
 * supportedOsVersionString from the JSON key supportedOsVersion. isUpdate and isMandatoryUpdate
 * read the running app's semantic version from DeviceInfo and pass it to the shared comparator,
 * together with the target version and the parsed OS level. Both return false when the running
 * version is unknown.
 */
package app.content;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.util.DeviceInfo;
import kotlin.text.StringsKt;

import kotlin.text.Regex;

public final class AppUpdateInfo {
    public static final int $stable = 0;
    /**
     * Stateless and shared by every instance; isUpdate and isMandatoryUpdate go through it.
     */
    public static final VersionComparator Companion = new VersionComparator(null);
    private final String actualVersion;
    private final String description;
    private final String lastMandatoryVersion;
    private final Integer rollOutPercentage;

    @SerializedName("supportedOsVersion")
    private final String supportedOsVersionString;
    private final String url;

    public static final class VersionComparator {

        public VersionComparator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Turns one version part into a number. Null (a missing part), empty, non-numeric text
         * such as "3-beta", and values too large for an int all become 0.
         */
        private final int fromString(String part) {
            if (part == null || part.length() == 0) {
                return 0;
            }
            try {
                return Integer.parseInt(part);
            } catch (NumberFormatException unused) {
                return 0;
            }
        }

        private VersionComparator() {
        }

        // Compares dot-separated versions part by part; missing or non-numeric parts count as 0.
        public final int compareVersions(String left, String right) {
            Intrinsics.checkNotNullParameter(left, "left");
            Intrinsics.checkNotNullParameter(right, "right");
            // Splits on a literal dot. Any empty parts that result are read as 0 by fromString.
            String[] leftParts = new Regex("\\.").split(left, 0).toArray(new String[0]);
            String[] rightParts = new Regex("\\.").split(right, 0).toArray(new String[0]);
            // The shorter version is padded with zeros, so "1.2" and "1.2.0" compare equal. For
            // "1.10" against "1.9", the second part gives 10 > 9, so the result is 1.
            int partCount = Math.max(leftParts.length, rightParts.length);
            for (int i = 0; i < partCount; i++) {
                int leftPart = fromString(i < leftParts.length ? leftParts[i] : null);
                int rightPart = fromString(i < rightParts.length ? rightParts[i] : null);
                if (leftPart != rightPart) {
                    // Returns only -1, 0 or 1, decided at the first part that differs.
                    return leftPart < rightPart ? -1 : 1;
                }
            }
            return 0;
        }

        public final boolean isUpdate(String applicationVersion, String serverVersion, Integer supportedOsVersion) {
            Intrinsics.checkNotNullParameter(applicationVersion, "applicationVersion");
            Intrinsics.checkNotNullParameter(serverVersion, "serverVersion");
            // True only when the app version is strictly older and the device SDK level is at
            // least the minimum. A null minimum becomes 0, so any device passes. Example: app
            // "2.3.1", server "2.4", minimum 26, device 25 gives false.
            return compareVersions(applicationVersion, serverVersion) < 0 && Build.VERSION.SDK_INT >= (supportedOsVersion != null ? supportedOsVersion.intValue() : 0);
        }
    }

    public AppUpdateInfo(String actualVersion, String lastMandatoryVersion, String url, String description, String supportedOsVersionString, Integer rollOutPercentage) {
        Intrinsics.checkNotNullParameter(actualVersion, "actualVersion");
        Intrinsics.checkNotNullParameter(lastMandatoryVersion, "lastMandatoryVersion");
        this.actualVersion = actualVersion;
        this.lastMandatoryVersion = lastMandatoryVersion;
        this.url = url;
        this.description = description;
        this.supportedOsVersionString = supportedOsVersionString;
        this.rollOutPercentage = rollOutPercentage;
    }

    public final String getActualVersion() {
        return this.actualVersion;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getLastMandatoryVersion() {
        return this.lastMandatoryVersion;
    }

    public final Integer getRollOutPercentage() {
        return this.rollOutPercentage;
    }

    /**
     * Returns null both when the text is absent and when it is not a whole number. Either way,
     * isUpdate then places no OS restriction.
     */
    public final Integer getSupportedOsVersion() {
        String str = this.supportedOsVersionString;
        if (str != null) {
            return StringsKt.toIntOrNull(str);
        }
        return null;
    }

    public final String getSupportedOsVersionString() {
        return this.supportedOsVersionString;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Uses lastMandatoryVersion as the target, so it is true when the running build is older than
     * the last version that must be installed.
     */
    public final boolean isMandatoryUpdate() {
        VersionComparator versionComparator = Companion;
        String semanticVersion = DeviceInfo.instance.getSemanticVersion();
        return semanticVersion != null && versionComparator.isUpdate(semanticVersion, this.lastMandatoryVersion, getSupportedOsVersion());
    }

    public final boolean isUpdate() {
        VersionComparator versionComparator = Companion;
        String semanticVersion = DeviceInfo.instance.getSemanticVersion();
        return semanticVersion != null && versionComparator.isUpdate(semanticVersion, this.actualVersion, getSupportedOsVersion());
    }
}
