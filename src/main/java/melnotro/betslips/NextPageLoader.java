/*
 * Asks the repository for the next betslip page. No options or cursor are passed, so the
 * repository decides which page comes next.
 */
package melnotro.betslips;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public abstract class NextPageLoader {

    public final JalvedorRepository2 repository;

    public NextPageLoader(JalvedorRepository2 repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final Object loadNextPage(Continuation<? super Unit> continuation) {
        Object result = this.repository.requestNextPage(continuation);
        // COROUTINE_SUSPENDED is passed back as is so the caller suspends; a direct result becomes
        // Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
