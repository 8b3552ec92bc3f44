/*
 * Builds a Context whose resources follow the stored dark-theme setting rather than the system
 * night mode. It copies the current configuration, rewrites the night bits of uiMode and asks the
 * app context for a configuration context.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;

import cz.pelvalin.fortuna.persistence.PersistentData;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleContextProvider {

    public final Context appContext;
    public final PersistentData persistentData;

    public LocaleContextProvider(Context appContext, PersistentData persistentData) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(persistentData, "persistentData");
        this.appContext = appContext;
        this.persistentData = persistentData;
    }

    public final Context createThemedContext() {
        // Working on a copy leaves the live resources' configuration untouched.
        Configuration currentConfig = new Configuration(this.appContext.getResources().getConfiguration());
        // 48 is the night-mode mask (0x30); clearing it and setting 32 (night yes) or 16 (night
        // no) changes only the night mode and keeps every other uiMode bit.
        currentConfig.uiMode = (currentConfig.uiMode & ~48)
                | (this.persistentData.isDarkThemeEnabled() ? 32 : 16);
        Context createConfigurationContext =
                this.appContext.createConfigurationContext(currentConfig);
        Intrinsics.checkNotNullExpressionValue(createConfigurationContext, "appContext.createConfigu…ionContext(updatedConfig)");
        return createConfigurationContext;
    }
}
