/*
 * Holds one non-null repository given at construction, and its refresh does nothing but call close
 * on it. Subclasses pick which repository to pass up.
 */
package app.matchdetail;

import app.home.FareConverter;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseRepositoryAction {

    public final FareConverter repository;

    public BaseRepositoryAction(FareConverter fareConverter) {
        Intrinsics.checkNotNullParameter(fareConverter, "repository");
        this.repository = fareConverter;
    }

    public final void refresh() {
        this.repository.close();
    }
}
