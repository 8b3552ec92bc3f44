/*
 * Suspending use case that asks the HomeDataSource to load its data and gives Unit when the load
 * is done.
 */
package melnotro.home;

import kotlin.coroutines.Continuation;
import melnotro.homewidgets.HomeDataSource;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RefreshConfigUseCase {
    public final HomeDataSource repository;

    public RefreshConfigUseCase(HomeDataSource repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final Object invoke(Continuation<? super Unit> continuation) {
        Object suspended;
        Object loadEvents = repository.loadData(continuation);
        suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A suspended load hands back the COROUTINE_SUSPENDED marker unchanged; a load that
        // finishes at once returns Unit, and its own result is dropped.
        return loadEvents == suspended ? loadEvents : Unit.INSTANCE;
    }
}
