/*
 * Contract for user session state: flows of user events and Balance values, the session id, the
 * session duration in seconds, and calls to clear, invalidate or keep alive.
 */
package melnotro.userstate;

import fortuna.core.user.domain.UserEventType;

import kotlinx.coroutines.flow.Flow;
import melnotro.outcome.Balance;

public interface UserStateRepository {
    void clearUserState();

    Flow<UserEventType> observeUserEvents();

    Flow<Balance> observeUserState();

    long getSessionDurationSeconds();

    String getSessionId();

    void invalidateSession();

    void keepAlive();
}
