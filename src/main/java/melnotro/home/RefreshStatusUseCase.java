/*
 * Suspending use case that starts a request on the MarathonListRepository and gives Unit once that
 * request finishes.
 */
package melnotro.home;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RefreshStatusUseCase {

    public final MarathonListRepository repository;

    public RefreshStatusUseCase(MarathonListRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final Object invoke(Continuation<? super Unit> continuation) {
        Object suspended;
        Object refresh = repository.request(continuation);
        suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Passing COROUTINE_SUSPENDED through lets the caller's coroutine pause until the request
        // resumes it; any finished result becomes Unit.
        return refresh == suspended ? refresh : Unit.INSTANCE;
    }
}
