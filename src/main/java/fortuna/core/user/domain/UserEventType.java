/*
 * Lists six event kinds covering login, logout and refresh outcomes.
 */
package fortuna.core.user.domain;

public enum UserEventType {
    LOGIN_PROGRESS,
    LOGGED,
    NOT_LOGGED,
    LOGGED_OUT,
    REFRESHED,
    NOT_REFRESHED
}
