/*
 * Reports logged in only when the login LiveData currently holds Boolean.TRUE. False or an unset
 * null value both count as logged out.
 */
package app.fentalio;

import cz.pelvalin.fortuna.repository.UserRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Checks user authentication state.
 */
public final class UserLoginChecker {
    public final UserRepository repository;

    public UserLoginChecker(UserRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    public final boolean isLoggedIn() {
        return Intrinsics.areEqual(this.repository.getLoginEventLiveData().getValue(), Boolean.TRUE);
    }
}
