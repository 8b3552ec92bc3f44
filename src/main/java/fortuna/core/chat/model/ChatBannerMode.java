/*
 * Four banner modes: inbound and outbound, each with a NOT_LOGGED variant.
 */
package fortuna.core.chat.model;

public enum ChatBannerMode {
    INBOUND,
    INBOUND_NOT_LOGGED,
    OUTBOUND,
    OUTBOUND_NOT_LOGGED
}
