/*
 * Ties the shared refresh behaviour, which closes the repository, to an extended state source,
 * which the base class holds as its repository.
 */
package app.matchdetail;

import app.home.ExtendedStateSource;

import kotlin.jvm.internal.Intrinsics;

public final class OddsRefreshAction extends BaseRepositoryAction {

    public OddsRefreshAction(ExtendedStateSource extendedStateSource) {
        super(extendedStateSource);
        Intrinsics.checkNotNullParameter(extendedStateSource, "repository");
    }
}
