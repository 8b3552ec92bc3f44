package app.jalvedor.settings;

import melnotro.d00.i;
import melnotro.d00.t;
import melnotro.mz.m;

public final class SettingsRepositoryImpl implements SettingsRepository{

    /**
     * Starts from the all-defaults Settings2; mask 1 means the null argument is never read.
     */
    public final i<Settings2> settingsState = t.a(new Settings2(null, 1, null));


    @Override // melnotro.result2.ValueStore
    public void store(Settings2 segmentation) {
        m.l(segmentation, "segmentation");
        // Replaces the whole value; load returns the latest stored one.
        settingsState.setValue(segmentation);
    }

    @Override // app.jalvedor.settings.SettingsRepository
    public Settings2 load() {
        return settingsState.getValue();
    }
}
