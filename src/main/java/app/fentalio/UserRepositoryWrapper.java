/*
 * Gives observers the shared flow of user events from the UserRepository and returns it without
 * wrapping or transforming it. A null repository is rejected at construction.
 */
package app.fentalio;

import cz.pelvalin.fortuna.repository.UserRepository;
import kotlinx.coroutines.flow.SharedFlow;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wrapper for user state observation.
 */
public final class UserRepositoryWrapper {
    public final UserRepository userRepository;

    public UserRepositoryWrapper(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    public final SharedFlow<UserRepository.UserEvent> observeUserState() {
        return this.userRepository.getUserEventsFlow();
    }
}
