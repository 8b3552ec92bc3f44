/*
 * Turns a settings item type into an icon resource id; SettingsIconMapper implements it.
 */
package melnotro.settings3;

import fortuna.core.config.data.Settings;

public interface SettingsIconProvider {
    int getIconResource(Settings.ItemType itemType);
}
