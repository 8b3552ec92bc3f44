/*
 * Loads the first page of history items from the TrackerRepository as a suspending call. The
 * result is returned as an Outcome of a list of JalvedorHistoryItem.
 */
package melnotro.usecase2;

import melnotro.jalvedor2.JalvedorHistoryItem;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import melnotro.result.Outcome;
import melnotro.tracker.TrackerRepository;

import java.util.List;

public final class FetchListUseCase {
    public final TrackerRepository repository;

    public FetchListUseCase(TrackerRepository trackerRepository) {
        Intrinsics.checkNotNullParameter(trackerRepository, "repository");
        this.repository = trackerRepository;
    }

    public final Object fetchList(Continuation<? super Outcome<List<JalvedorHistoryItem>>> continuation) {
        // A new plain Object is passed as the first argument on every call. The repository's
        // return value, including a suspension marker, is handed back unchanged.
        return this.repository.loadFirstPage(new Object(), continuation);
    }
}
