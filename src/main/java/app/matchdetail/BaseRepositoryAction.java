package app.matchdetail;

import app.home.FareConverter;

import melnotro.mz.Intrinsics;

public abstract class BaseRepositoryAction {

    public final FareConverter repository;

    public BaseRepositoryAction(FareConverter fareConverter) {
        Intrinsics.l(fareConverter, "repository");
        this.repository = fareConverter;
    }

    /**
     * Clears the repository; subclasses only decide which repository is passed in.
     */
    public final void refresh() {
        this.repository.clear();
    }
}
