/*
 * Runs the data source's suspending refresh from Java by handing the caller's Continuation
 * straight through.
 */
package app.debugmenu;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RefreshMenuDataUseCase {
    public final MenuItemDataSource repository;

    public RefreshMenuDataUseCase(MenuItemDataSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final Object refreshMenuData(Continuation<? super Unit> continuation) {
        Object refresh = this.repository.refresh(continuation);
        // A suspended refresh must hand the suspension marker back so the coroutine can resume
        // later; any completed result is replaced by Unit.
        return refresh == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? refresh : Unit.INSTANCE;
    }
}
