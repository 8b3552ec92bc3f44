/*
 * Abstract base that only keeps the non-null repository given to it. It declares no behaviour of
 * its own.
 */
package app.matchdetail;

import app.home.FareConverter;

import kotlin.jvm.internal.Intrinsics;

public abstract class RepositoryHolder {

    public final FareConverter repository;

    public RepositoryHolder(FareConverter fareConverter) {
        Intrinsics.checkNotNullParameter(fareConverter, "repository");
        this.repository = fareConverter;
    }
}
