/*
 * Writes settings: saveSettings rejects null and hands the Settings2 to the repository's store
 * method.
 */
package app.jalvedor.settings;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsSaver {
    // The settings saver class
    public final SettingsRepository repository;


    public SettingsSaver(SettingsRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final void saveSettings(SettingsRepository.Settings2 settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.repository.store(settings);
    }
}
