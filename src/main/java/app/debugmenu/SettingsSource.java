/*
 * Supplies the settings configuration entries as an array through a single load method.
 */
package app.debugmenu;

import fortuna.core.config.data.Settings;

public interface SettingsSource {
    Settings[] load();
}
