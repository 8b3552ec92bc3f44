/*
 * Streams live event tree items wrapped in Result2 as a flow, and offers a suspending request call
 * that completes with Unit.
 */
package melnotro.homewidgets;

import fortuna.core.generated.domain.model.LiveEventTreeItemRest;

import melnotro.result2.Result2;
import kotlin.Unit;

import java.util.List;

public interface LiveEventsRepository {
    kotlinx.coroutines.flow.Flow<Result2<List<LiveEventTreeItemRest>>> observe();

    Object request(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
