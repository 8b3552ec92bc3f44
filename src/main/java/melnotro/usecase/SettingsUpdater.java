/*
 * Stores a boolean flag under a key through the preference store's clearFlag as a suspending call,
 * and returns Unit once that call completes.
 */
package melnotro.usecase;

import app.contracts.FlagPreferenceStore;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SettingsUpdater {
    public final FlagPreferenceStore repository;

    public SettingsUpdater(FlagPreferenceStore repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    /**
     * key and value are passed on unchecked. Any result other than the suspension marker is
     * replaced by Unit.
     */
    public final Object saveFlag(String key, boolean value, Continuation<? super Unit> continuation) {
        Object result = this.repository.clearFlag(key, value, continuation);
        // Passes the coroutine suspension marker through; otherwise the call has completed.
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
