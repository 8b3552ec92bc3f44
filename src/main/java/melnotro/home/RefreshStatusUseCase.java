package melnotro.home;

import melnotro.coroutines.Continuation;
import melnotro.mz.Intrinsics;
import melnotro.util.Unit;

public final class RefreshStatusUseCase {

    public final RefreshStatusRepository repository;

    public RefreshStatusUseCase(RefreshStatusRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    /**
     * Passes the refresh result back only when it is the same object as suspended. Any other
     * result becomes Unit.
     */
    public final Object invoke(Continuation<? super Unit> continuation) {
        Object suspended;
        Object refresh = repository.refresh(continuation);
        suspended = melnotro.ez.a_2.d();
        return refresh == suspended ? refresh : Unit.INSTANCE;
    }
}
