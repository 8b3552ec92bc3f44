package app.jalvedor.settings;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsRepositoryImpl implements SettingsRepository{

    /**
     * Starts from the all-defaults Settings2; mask 1 means the null argument is never read.
     */
    public final MutableStateFlow<Settings2> settingsState = StateFlowKt.MutableStateFlow(new Settings2());


    @Override // melnotro.result2.ValueStore
    public void store(Settings2 segmentation) {
        Intrinsics.checkNotNullParameter(segmentation, "segmentation");
        // Replaces the whole value; load returns the latest stored one.
        settingsState.setValue(segmentation);
    }

    @Override // app.jalvedor.settings.SettingsRepository
    public Settings2 load() {
        return settingsState.getValue();
    }
}
