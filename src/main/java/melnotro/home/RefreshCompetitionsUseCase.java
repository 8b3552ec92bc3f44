package melnotro.home;

import melnotro.coroutines.Continuation;
import melnotro.mz.Intrinsics;
import melnotro.util.Unit;

public final class RefreshCompetitionsUseCase {
    public final CompetitionRepository repository;

    public RefreshCompetitionsUseCase(CompetitionRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");

        this.repository = repository;
    }

    /**
     * Passes the refresh result back only when it is the same object as suspended. Any other
     * result is replaced by Unit.
     */
    public final Object invoke(Continuation<? super Unit> continuation) {
        Object suspended;
        Object refresh = repository.refresh(continuation);
        suspended = melnotro.ez.a_2.d();
        return refresh == suspended ? refresh : Unit.INSTANCE;
    }
}
