/*
 * Adds a suppressed exception to its cause, using Throwable.addSuppressed when the Android SDK
 * level allows it and the PlatformSupport fallback otherwise. The level is read once by reflection
 * in BuildVersion's static initializer and compared by isSdkAtLeast.
 */
package app.exception;

import kotlin.jvm.internal.Intrinsics;
import melnotro.platform.PlatformSupport;

public class ExceptionHandler extends PlatformSupport {

    public static final class BuildVersion {
        public static final BuildVersion INSTANCE = new BuildVersion();
        // Android SDK level read by reflection; null when unavailable or not positive
        public static final Integer sdkVersion;

        static {
            Integer version;
            try {
                // Off Android this class lookup fails, and the catch leaves the level null.
                Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    version = (Integer) value;
                } else {
                    version = null;
                }
            } catch (Throwable unused) {
                version = null;
            }
            // A zero or negative SDK_INT is treated like a missing one, so isSdkAtLeast then
            // returns true.
            sdkVersion = (version == null || version.intValue() <= 0) ? null : version;
        }
    }

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed exists on Android only from API level 19.
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    // An unknown SDK level counts as recent enough
    public final boolean isSdkAtLeast(int version) {
        Integer sdkVersion = BuildVersion.sdkVersion;
        return sdkVersion == null || sdkVersion.intValue() >= version;
    }
}
