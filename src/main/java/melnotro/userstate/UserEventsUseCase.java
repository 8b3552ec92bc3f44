package melnotro.userstate;

import fortuna.core.user.domain.UserEventType;

import melnotro.d00.c;
import melnotro.mz.m;

/**
 * Holds no state. observeUserEvents returns the repository result unchanged, with no filtering or
 * mapping.
 */
public final class UserEventsUseCase {
    public final UserStateRepository userStateRepository;

    public UserEventsUseCase(UserStateRepository userStateRepository) {
        m.l(userStateRepository, "userStateRepository");
        this.userStateRepository = userStateRepository;
    }

    public final c<UserEventType> observeUserEvents() {
        return this.userStateRepository.observeUserEvents();
    }
}
