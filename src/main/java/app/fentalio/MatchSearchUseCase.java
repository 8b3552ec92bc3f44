/*
 * Implements PrematchUseCase by suspending until the repository's matches flow, for the given
 * competition ids and query string, emits its first CompMatchesItem.
 */
package app.fentalio;

import cz.pelvalin.fortuna.repository.MatchesRepository;
import fortuna.feature.prematch.domain.usecase.PrematchUseCase;
import app.competition.CompMatchesItem;
import melnotro.competition.CompetitionIds;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Returns the first value of the repository's matches flow for the given filter and string.
 */
public final class MatchSearchUseCase implements PrematchUseCase {

    public final MatchesRepository matchesRepository;

    public MatchSearchUseCase(MatchesRepository matchesRepository) {
        Intrinsics.checkNotNullParameter(matchesRepository, "matchesRepository");
        this.matchesRepository = matchesRepository;
    }

    @Override
    public Object invoke(CompetitionIds filter, String query, Continuation<? super CompMatchesItem> continuation) {
        // Kotlin's Flow.first cancels collection after the first value and throws
        // NoSuchElementException if the flow completes without emitting.
        return FlowKt.first(this.matchesRepository.getMatches(filter, query), continuation);
    }
}
