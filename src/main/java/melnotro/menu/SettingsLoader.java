/*
 * Reads the settings-menu entries from the app configuration's structure and never returns null: a
 * missing structure and a missing settings array both yield an empty array.
 */
package melnotro.menu;

import fortuna.core.config.data.Settings;

import app.config.AppConfiguration;
import app.config.AppStructure;
import app.debugmenu.SettingsSource;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsLoader implements SettingsSource {
    public final AppConfiguration configuration;

    public SettingsLoader(AppConfiguration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        this.configuration = configuration;
    }

    @Override
    public Settings[] load() {
        Settings[] appStructure;
        AppStructure structure = configuration.getAppStructure();
        if (structure != null) {
            Settings[] settings = structure.getSettingsMenu();
            appStructure = settings == null ? new Settings[0] : settings;
        } else {
            appStructure = null;
        }
        // The intermediate null from a missing structure becomes an empty array here, which
        // matches the missing-array case.
        return appStructure != null ? appStructure : new Settings[0];
    }
}
