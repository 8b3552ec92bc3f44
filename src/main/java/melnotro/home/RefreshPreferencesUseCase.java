/*
 * Suspending use case that starts a request on the LiveEventsRepository and gives Unit once that
 * request completes.
 */
package melnotro.home;

import kotlin.coroutines.Continuation;
import melnotro.homewidgets.LiveEventsRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RefreshPreferencesUseCase {
    public final LiveEventsRepository repository;

    public RefreshPreferencesUseCase(LiveEventsRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final Object invoke(Continuation<? super Unit> continuation) {
        Object suspended;
        Object loadLiveEvents = repository.request(continuation);
        suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The request's own return value is not kept: only the COROUTINE_SUSPENDED marker is
        // forwarded, so the caller resumes later; in every other case Unit is returned at once.
        return loadLiveEvents == suspended ? loadLiveEvents : Unit.INSTANCE;
    }
}
