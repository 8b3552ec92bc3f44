package cz.pelvalin.fortuna.repository

import fortuna.core.user.domain.UserEventType
import melnotro.outcome.Outcome

/**
 * A log-in event as the chat's player status (ChatRepositoryImpl.getPlayerStatusFlow): a log-in in
 * progress is loading, a log-in or refresh success, their failures failure, a log-out cancelled.
 */
internal fun UserRepository.UserEvent.mapUserEvent(): Outcome = when (type) {
    UserEventType.LOGIN_PROGRESS -> Outcome.Loading2.INSTANCE
    UserEventType.LOGGED, UserEventType.REFRESHED -> Outcome.Success.INSTANCE
    UserEventType.NOT_LOGGED, UserEventType.NOT_REFRESHED -> Outcome.Failure.INSTANCE
    UserEventType.LOGGED_OUT -> Outcome.Cancelled.INSTANCE
}
