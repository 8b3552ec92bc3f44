package app.jalvedor.settings;

import melnotro.mz.m;

public final class SettingsSaver {
    // The settings saver class
    public final SettingsRepository repository;


    public SettingsSaver(SettingsRepository repository) {
        m.l(repository, "repository");
        this.repository = repository;
    }

    /**
     * Hands the full Settings2 to store; fields are not merged with the previous value here.
     */
    public final void saveSettings(SettingsRepository.Settings2 settings) {
        m.l(settings, "settings");
        this.repository.store(settings);
    }
}
