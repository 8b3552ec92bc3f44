package app.matchdetail;

import app.home.ContentRepository;
import app.navargs.LiveDetailMarketsChange;
import melnotro.coroutines.Continuation;
import melnotro.flow.Flow;
import melnotro.internal.Intrinsics;

public final class MatchOddsLoader {

    public final ContentRepository repository;

    public MatchOddsLoader(ContentRepository contentRepository) {
        Intrinsics.l(contentRepository, "repository");
        this.repository = contentRepository;
    }

    /**
     * Suspends to obtain the flow of market changes for one match id and returns the repository's
     * result unchanged.
     */
    public final Object loadOdds(int matchId, Continuation<? super Flow<LiveDetailMarketsChange>> continuation) {
        return this.repository.observeMarketsChanges(matchId, continuation);
    }
}
