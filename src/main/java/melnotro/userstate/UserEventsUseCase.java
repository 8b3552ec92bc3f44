/*
 * Use case that exposes the repository's observeUserEvents as a Flow of UserEventType values. It
 * holds only the repository and returns its flow directly, adding no filtering, mapping or
 * buffering.
 */
package melnotro.userstate;

import fortuna.core.user.domain.UserEventType;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;

public final class UserEventsUseCase {
    public final UserStateRepository userStateRepository;

    public UserEventsUseCase(UserStateRepository userStateRepository) {
        Intrinsics.checkNotNullParameter(userStateRepository, "userStateRepository");
        this.userStateRepository = userStateRepository;
    }

    public final Flow<UserEventType> observeUserEvents() {
        return this.userStateRepository.observeUserEvents();
    }
}
