/*
 * Runs the repository's suspending refresh from Java, forwarding the caller's Continuation without
 * wrapping it.
 */
package app.debugmenu;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RefreshMenuItemsUseCase {
    public final MenuItemRepository repository;

    public RefreshMenuItemsUseCase(MenuItemRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final Object refreshMenuItems(Continuation<? super Unit> continuation) {
        Object refresh = this.repository.refresh(continuation);
        // If the refresh suspended, the marker is returned as is so the caller's coroutine resumes
        // later; otherwise its result is dropped and Unit is returned.
        return refresh == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? refresh : Unit.INSTANCE;
    }
}
