/*
 * Starts a suspending fetch on the odds repository and completes with Unit, discarding whatever
 * the fetch returns.
 */
package melnotro.usecases;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RefreshUseCase {

    public final OddsRepository repository;

    public RefreshUseCase(OddsRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final Object refresh(Continuation<? super Unit> continuation) {
        Object result = this.repository.fetch(continuation);
        // The suspension marker must be returned as is, so the caller suspends until fetch resumes
        // it.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
