/*
 * Decides whether the device's Android API level is high enough, by comparing it against a
 * configured minimum.
 */
package app.home;

import android.os.Build;

import app.config.AppConfiguration;

public final class AndroidVersionCheckImpl implements AndroidVersionCheck {
    public final AppConfiguration configuration;

    public AndroidVersionCheckImpl(AppConfiguration appConfiguration) {
        this.configuration = appConfiguration;
    }

    @Override // app.home.AndroidVersionCheck
    public boolean isSupported() {
        int currentApiVersion = Build.VERSION.SDK_INT;
        int minVersion = 0;
        AppConfiguration appConfiguration = this.configuration;
        // A null configuration or a missing value leaves the minimum at 0, so every device passes.
        Integer lastSupportedAndroidApiVersion = appConfiguration != null ? appConfiguration.getLastSupportedAndroidApiVersion() : null;
        if (lastSupportedAndroidApiVersion != null) {
            minVersion = lastSupportedAndroidApiVersion.intValue();
        }
        // The bound is inclusive. With a configured 23, a device on API 23 passes and one on API
        // 22 does not.
        return currentApiVersion >= minVersion;
    }
}
