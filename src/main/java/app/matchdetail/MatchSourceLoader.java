package app.matchdetail;

import app.home.ExtendedStateSource;
import melnotro.internal.Intrinsics;

public final class MatchSourceLoader extends RepositoryHolder {
    public MatchSourceLoader(ExtendedStateSource extendedStateSource) {
        super(extendedStateSource);
        // The null check runs only after super has already received the argument.
        Intrinsics.l(extendedStateSource, "repository");
    }
}
