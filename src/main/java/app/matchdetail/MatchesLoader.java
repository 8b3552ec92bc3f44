package app.matchdetail;

import cz.pelvalin.fortuna.repository.MatchesRepository;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import melnotro.matchpreview.Analysis;
import kotlin.jvm.internal.Intrinsics;
import melnotro.result.Outcome;

/**
 * Loads the analysis of a match.
 */
public final class MatchesLoader {

    public final MatchesRepository matchesRepository;

    public MatchesLoader(MatchesRepository matchesRepository) {
        Intrinsics.checkNotNullParameter(matchesRepository, "matchesRepository");
        this.matchesRepository = matchesRepository;
    }

    /**
     * A suspending call seen from Java. It returns either the flow of analysis outcomes or a
     * suspension marker, and the continuation resumes the caller later. The match id goes
     * unchanged to the repository's mirrored-match analysis lookup.
     */
    public final Object loadMatches(int matchId, Continuation<? super Flow<? extends Outcome<Analysis>>> continuation) {
        return this.matchesRepository.loadAnalysisForMirroredMatch(matchId, continuation);
    }
}
