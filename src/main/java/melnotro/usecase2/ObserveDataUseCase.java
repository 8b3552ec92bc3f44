package melnotro.usecase2;

import melnotro.jalvedor2.JalvedorHistoryResult;
import melnotro.d00.Flow;
import melnotro.d00.FlowKt;
import melnotro.mz.Intrinsics;
import melnotro.result2.Result2;
import melnotro.tracker.TrackerRepository;

public final class ObserveDataUseCase {
    public final TrackerRepository repository;

    public ObserveDataUseCase(TrackerRepository trackerRepository) {
        Intrinsics.checkNotNullParameter(trackerRepository, "repository");
        this.repository = trackerRepository;
    }

    /**
     * Wraps the repository's update flow with FlowKt.n. Each call asks the repository for
     * observeUpdates() again.
     */
    public final Flow<Result2<JalvedorHistoryResult>> observeItems() {
        return FlowKt.n(this.repository.observeUpdates());
    }
}
