package app.home;

import melnotro.accountsession.SessionStore;
import app.jalvedor.settings.JalvedorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a SessionStore as a JalvedorMarker and adds no behaviour.
 */
public final class RepositoryWrapper implements JalvedorMarker {
    public final SessionStore repository;

    public RepositoryWrapper(SessionStore repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
