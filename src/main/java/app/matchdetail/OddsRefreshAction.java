package app.matchdetail;

import app.home.ExtendedStateSource;

import melnotro.mz.Intrinsics;

/**
 * The inherited refresh() clears the ExtendedStateSource passed here.
 */
public final class OddsRefreshAction extends BaseRepositoryAction {

    public OddsRefreshAction(ExtendedStateSource extendedStateSource) {
        super(extendedStateSource);
        Intrinsics.l(extendedStateSource, "repository");
    }
}
