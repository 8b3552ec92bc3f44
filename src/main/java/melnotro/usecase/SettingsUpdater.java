package melnotro.usecase;

import app.contracts.FlagPreferenceStore;
import melnotro.coroutines.Continuation;
import melnotro.mz.Intrinsics;
import melnotro.util.Unit;

public final class SettingsUpdater {
    public final FlagPreferenceStore repository;

    public SettingsUpdater(FlagPreferenceStore repository) {
        Intrinsics.l(repository, "repository");
        this.repository = repository;
    }

    public final Object saveFlag(String key, boolean value, Continuation<? super Unit> continuation) {
        // Both true and false go through the store's clearFlag, with value passed along.
        Object result = this.repository.clearFlag(key, value, continuation);
        // Passes the coroutine suspension marker through; otherwise the call has completed.
        return result == melnotro.ez.a_2.d() ? result : Unit.INSTANCE;
    }
}
