/*
 * Reads settings on demand: each getSettingsData call loads the repository's current Settings2 and
 * returns its SettingsData, with no caching.
 */
package app.jalvedor.settings;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsProvider {
    // Settings provider class
    public final SettingsRepository repository;


    public SettingsProvider(SettingsRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final SettingsRepository.SettingsData getSettingsData() {
        return repository.load().getSettings();
    }
}
