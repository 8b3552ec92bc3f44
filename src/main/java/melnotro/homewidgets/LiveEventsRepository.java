package melnotro.homewidgets;

import fortuna.core.generated.domain.model.LiveEventTreeItemRest;

import melnotro.result2.Result2;
import melnotro.util.l;

import java.util.List;

public interface LiveEventsRepository {
    melnotro.d00.c<Result2<List<LiveEventTreeItemRest>>> observe();

    /**
     * Takes a continuation, so Kotlin callers use it as a suspend function.
     */
    Object loadLiveEvents(melnotro.dz.c<? super l> continuation);
}
