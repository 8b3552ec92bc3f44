package app.matchdetail;

import app.home.FareConverter;

import melnotro.mz.Intrinsics;

/**
 * Only stores the converter; subclasses supply any behaviour built on it.
 */
public abstract class RepositoryHolder {

    public final FareConverter repository;

    public RepositoryHolder(FareConverter fareConverter) {
        Intrinsics.l(fareConverter, "repository");
        this.repository = fareConverter;
    }
}
