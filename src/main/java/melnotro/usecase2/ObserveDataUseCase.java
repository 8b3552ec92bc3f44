/*
 * Gives callers an observable stream of Result2<JalvedorHistoryResult> taken from the
 * TrackerRepository fixed at construction. The constructor rejects a null repository.
 */
package melnotro.usecase2;

import melnotro.jalvedor2.JalvedorHistoryResult;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Intrinsics;
import melnotro.result2.Result2;
import melnotro.tracker.TrackerRepository;

public final class ObserveDataUseCase {
    public final TrackerRepository repository;

    public ObserveDataUseCase(TrackerRepository trackerRepository) {
        Intrinsics.checkNotNullParameter(trackerRepository, "repository");
        this.repository = trackerRepository;
    }

    /**
     * Wraps the repository's update flow with FlowKt.distinctUntilChanged. Each call asks the repository for
     * observeUpdates() again.
     */
    public final Flow<Result2<JalvedorHistoryResult>> observeItems() {
        // Repeats are judged by Result2's equals and only between neighbours. Values A, A, B, A
        // emit A, B, A.
        return FlowKt.distinctUntilChanged(this.repository.observeUpdates());
    }
}
