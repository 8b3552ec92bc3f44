/*
 * Keeps settings in memory in one MutableStateFlow that starts from all defaults. store replaces
 * the value, observe exposes that flow so collectors see each new value, and load reads the
 * current value synchronously. Storing a Settings2 equal to the current one emits nothing, since
 * StateFlow skips values that are equal.
 */
package app.jalvedor.settings;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsRepositoryImpl implements SettingsRepository{

    /**
     * Starts from the all-defaults Settings2.
     */
    public final MutableStateFlow<Settings2> settingsState = StateFlowKt.MutableStateFlow(new Settings2());


    @Override // melnotro.result2.ValueStore
    public void store(Settings2 segmentation) {
        Intrinsics.checkNotNullParameter(segmentation, "segmentation");
        settingsState.setValue(segmentation);
    }

    @Override // melnotro.result2.ValueStore
    public Flow<Settings2> observe() {
        return settingsState;
    }

    @Override // app.jalvedor.settings.SettingsRepository
    public Settings2 load() {
        return settingsState.getValue();
    }
}
