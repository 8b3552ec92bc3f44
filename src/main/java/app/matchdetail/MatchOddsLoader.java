/*
 * Forwards a match id to the content repository's suspend fetch and returns the flow of
 * live-detail market changes it yields, with no caching or transformation here.
 */
package app.matchdetail;

import app.home.ContentRepository;
import app.navargs.LiveDetailMarketsChange;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

public final class MatchOddsLoader {

    public final ContentRepository repository;

    public MatchOddsLoader(ContentRepository contentRepository) {
        Intrinsics.checkNotNullParameter(contentRepository, "repository");
        this.repository = contentRepository;
    }

    public final Object loadOdds(int matchId, Continuation<? super Flow<LiveDetailMarketsChange>> continuation) {
        return this.repository.fetch(matchId, continuation);
    }
}
