package melnotro.usecase2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import melnotro.tracker.TrackerRepository;
import kotlin.Unit;

public final class RefreshUseCase {
    public final TrackerRepository repository;

    public RefreshUseCase(TrackerRepository trackerRepository) {
        Intrinsics.checkNotNullParameter(trackerRepository, "repository");
        this.repository = trackerRepository;
    }

    /**
     * Suspending refresh.Callers get Unit once it is done, so the repository's own result value
     * is discarded.
     */
    public final Object refresh(Continuation<? super Unit> continuation) {
        Object refresh = this.repository.loadNextPage(continuation);
        // Pass a suspension marker through; otherwise the refresh has completed
        return refresh == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? refresh : Unit.INSTANCE;
    }
}
