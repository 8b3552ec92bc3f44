package melnotro.userstate;

import fortuna.core.user.domain.UserEventType;

import melnotro.d00.c;
import melnotro.outcome.Balance;

/**
 * Contract for user state, user events and the session lifecycle: id, duration, keep-alive and
 * invalidation.
 */
public interface UserStateRepository {
    void clearUserState();

    c<UserEventType> observeUserEvents();

    c<Balance> observeUserState();

    long getSessionDurationMillis();

    String getSessionId();

    void invalidateSession();

    void keepAlive();
}
