package app.matchdetail;

import cz.pelvalin.fortuna.repository.MatchesRepository;

import melnotro.coroutines.Continuation;
import melnotro.d00.Flow;
import melnotro.matchpreview.Analysis;
import melnotro.mz.Intrinsics;
import melnotro.result.Outcome;

/**
 * Loads the analysis of a match.
 */
public final class MatchesLoader {

    public final MatchesRepository matchesRepository;

    public MatchesLoader(MatchesRepository matchesRepository) {
        Intrinsics.l(matchesRepository, "matchesRepository");
        this.matchesRepository = matchesRepository;
    }

    /**
     * Loads the analysis for the mirrored match of matchId. The continuation is passed through
     * unchanged.
     */
    public final Object loadMatches(int matchId, Continuation<? super Flow<? extends Outcome<Analysis>>> continuation) {
        return this.matchesRepository.loadAnalysisForMirroredMatch(matchId, continuation);
    }
}
