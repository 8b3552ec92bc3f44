/*
 * Resolves a footer link to its URL string through the injected FooterUrlResolver; a null link
 * throws before the resolver is called.
 */
package melnotro.home;

import fortuna.feature.home.model.FooterUrl;

import kotlin.jvm.internal.Intrinsics;

public final class ResolveFooterUrlUseCase {
    public final FooterUrlResolver resolver;

    public ResolveFooterUrlUseCase(FooterUrlResolver repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.resolver = repository;
    }

    public final String resolve(FooterUrl url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return resolver.resolve(url);
    }
}
