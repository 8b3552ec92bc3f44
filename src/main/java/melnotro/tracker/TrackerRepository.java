/*
 * Contract for paged history data: a suspending first-page load taking filter parameters and
 * returning an Outcome of history items, a suspending next-page load returning nothing, and a Flow
 * of results to observe.
 */
package melnotro.tracker;

import melnotro.jalvedor2.JalvedorHistoryItem;
import melnotro.jalvedor2.JalvedorHistoryResult;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import melnotro.result.Outcome;
import melnotro.result2.Result2;
import kotlin.Unit;

import java.util.List;

public interface TrackerRepository {
    Object loadFirstPage(Object filterParameters, Continuation<? super Outcome<List<JalvedorHistoryItem>>> continuation);

    Flow<Result2<JalvedorHistoryResult>> observeUpdates();

    Object loadNextPage(Continuation<? super Unit> continuation);
}
