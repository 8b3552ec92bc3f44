package app.fentalio;

import cz.pelvalin.fortuna.repository.MatchesRepository;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import app.stream.ComingStreamResponse;

import java.util.List;

/**
 * Provides a Flow of coming-stream matches.
 * Thin wrapper over MatchesRepository.loadComingStream().
 */
public final class MatchesFlowProvider {
    public final MatchesRepository repository;

    public MatchesFlowProvider(MatchesRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    /**
     * Returns the repository's flow unchanged. Each call invokes loadComingStream again.
     */
    public final Flow<List<ComingStreamResponse>> observeMatches() {
        return this.repository.loadComingStream();
    }

    /** The overview screen's name for {@link #observeMatches}. */
    public final Flow<List<ComingStreamResponse>> flow() {
        return observeMatches();
    }
}
