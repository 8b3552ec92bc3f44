/*
 * Builds a BaseMatchLoader over a FooterLinkResolver source, adding only a non-null check on that
 * source.
 */
package app.fentalio;

import app.home.FooterLinkResolver;

import kotlin.jvm.internal.Intrinsics;

public final class MatchesRepositoryWrapper extends BaseMatchLoader {

    public MatchesRepositoryWrapper(FooterLinkResolver matchesRepository) {
        super(matchesRepository);
        Intrinsics.checkNotNullParameter(matchesRepository, "matchesRepository");
    }
}
