/*
 * Only passes the extended state source to RepositoryHolder; the null check runs after the
 * superclass has received it.
 */
package app.matchdetail;

import app.home.ExtendedStateSource;
import kotlin.jvm.internal.Intrinsics;

public final class MatchSourceLoader extends RepositoryHolder {
    public MatchSourceLoader(ExtendedStateSource extendedStateSource) {
        super(extendedStateSource);
        Intrinsics.checkNotNullParameter(extendedStateSource, "repository");
    }
}
