/*
 * Holds a MatchesRepository in a public final field that is checked for null at construction, and
 * marks itself as a UseCaseMarker without adding methods.
 */
package app.fentalio;

import cz.pelvalin.fortuna.repository.MatchesRepository;
import kotlin.jvm.internal.Intrinsics;
import melnotro.usecase.UseCaseMarker;

public final class MatchesRepositoryHolder implements UseCaseMarker {
    public final MatchesRepository matchesRepository;

    public MatchesRepositoryHolder(MatchesRepository matchesRepository) {
        Intrinsics.checkNotNullParameter(matchesRepository, "matchesRepository");
        this.matchesRepository = matchesRepository;
    }
}
