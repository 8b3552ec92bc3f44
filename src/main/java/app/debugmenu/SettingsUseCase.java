/*
 * Returns the settings entries by passing each call to the injected SettingsSource and returning
 * its array directly.
 */
package app.debugmenu;

import fortuna.core.config.data.Settings;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsUseCase {
    public final SettingsSource repository;

    public SettingsUseCase(SettingsSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final Settings[] loadSettings() {
        return this.repository.load();
    }
}
