/*
 * Holds the values sent to the notification service. Site, platform, version, FCM token, client id
 * and username are fixed at construction. The preference flags and the quiet-hour strings are set
 * afterwards through setters. The four boxed fields stay null until adjustLogOutOnlyForThisDevice
 * sets them together.
 */
package melnotro.notification;

public final class NotificationConfig {
    private String behavior;
    private final Integer clientId;
    private final String fcmToken;
    /**
     * Quiet-hours bounds as "HH:mm" strings, composed by FirebasePushManager; null when never set.
     */
    private String from;
    private Boolean invalidateRememberMe;
    private boolean mkt;
    private boolean onlyWinning;
    private final String platform;
    private Boolean realMode;
    private String rememberMeToken;
    private final String site;
    private String to;
    private boolean ticketChange;
    private boolean update;
    private final String username;
    private Boolean allSessions;
    private final String version;

    public NotificationConfig(String site, String platform, String version, String fcmToken, Integer clientId, String username) {
        this.site = site;
        this.platform = platform;
        this.version = version;
        this.fcmToken = fcmToken;
        this.clientId = clientId;
        this.username = username;
    }

    /**
     * Sets allSessions, realMode, behavior and invalidateRememberMe in one step; it is the only
     * shown writer of these four fields.
     */
    public final void adjustLogOutOnlyForThisDevice() {
        this.allSessions = Boolean.FALSE;
        this.realMode = Boolean.TRUE;
        this.behavior = "root";
        this.invalidateRememberMe = Boolean.TRUE;
    }

    public final void setFrom(String from) {
        this.from = from;
    }

    public final void setOnlyWinning(boolean onlyWinning) {
        this.onlyWinning = onlyWinning;
    }

    public final void setRememberMeToken(String rememberMeToken) {
        this.rememberMeToken = rememberMeToken;
    }

    public final void setTicketChange(boolean ticketChange) {
        this.ticketChange = ticketChange;
    }

    public final void setTo(String to) {
        this.to = to;
    }

    public final void setUpdate(boolean update) {
        this.update = update;
    }
}
