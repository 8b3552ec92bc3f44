/*
 * Ties the shared refresh behaviour, which closes the repository, to a footer link resolver passed
 * up as the base repository.
 */
package app.matchdetail;

import app.home.FooterLinkResolver;

import kotlin.jvm.internal.Intrinsics;

public final class TranslationRefreshAction extends BaseRepositoryAction {

    public TranslationRefreshAction(FooterLinkResolver repository) {
        super(repository);
        Intrinsics.checkNotNullParameter(repository, "repository");
    }
}
