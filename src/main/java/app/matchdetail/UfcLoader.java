/*
 * Asks the UFC stream source for stream details through its suspend call and returns the resulting
 * StreamAuthToken outcome unchanged, with no caching or retry here.
 */
package app.matchdetail;

import app.home.UfcStreamSource;
import app.stream2.StreamAuthToken;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import melnotro.result.Outcome;

public final class UfcLoader {

    public final UfcStreamSource ufcRepository;

    public UfcLoader(UfcStreamSource ufcStreamSource) {
        Intrinsics.checkNotNullParameter(ufcStreamSource, "ufcRepository");
        this.ufcRepository = ufcStreamSource;
    }

    public final Object loadUfcMatches(Continuation<? super Outcome<StreamAuthToken>> continuation) {
        return this.ufcRepository.getUfcStreamDetails(continuation);
    }
}
