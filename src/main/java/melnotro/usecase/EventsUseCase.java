/*
 * Suspending pass-through. getEvents hands the filter id and the coroutine continuation to the
 * repository's loadLeagues and returns whatever comes back: the sport list or the coroutine
 * suspension marker.
 */
package melnotro.usecase;

import app.filter.FilterId;
import app.contracts.PrematchCategoryRepository;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import app.sports.Sport;

import java.util.List;

public final class EventsUseCase {
    public final PrematchCategoryRepository repository;

    public EventsUseCase(PrematchCategoryRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final Object getEvents(FilterId filterId, Continuation<? super List<Sport>> continuation) {
        return this.repository.loadLeagues(filterId, continuation);
    }
}
