package app.livestream;

/**
 * Used for both the BETRADAR and BETRADAR_AV providers, so its fields must suit either.
 */
public final class BetradarStream extends LiveStreamBase {
    public static final int $stable = 8;
    private String clientId;
    private String matchId;
    /**
     * Kept as an opaque string exactly as received, next to clientId and matchId.
     */
    private String signature;
    private String streamErrorCode;
    private String streamErrorMessage;
    private String streamName;
    /**
     * A single URI, unlike the list in BetbazarStream.
     */
    private String streamUri;
    /**
     * Boxed so that an absent value stays null rather than becoming false.
     */
    private Boolean streamValid;

    public final String getClientId() {
        return this.clientId;
    }

    public final String getMatchId() {
        return this.matchId;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final String getStreamErrorCode() {
        return this.streamErrorCode;
    }

    public final String getStreamErrorMessage() {
        return this.streamErrorMessage;
    }

    public final String getStreamName() {
        return this.streamName;
    }

    public final String getStreamUri() {
        return this.streamUri;
    }

    public final Boolean getStreamValid() {
        return this.streamValid;
    }

    public final void setClientId(String str) {
        this.clientId = str;
    }

    public final void setMatchId(String str) {
        this.matchId = str;
    }

    public final void setSignature(String str) {
        this.signature = str;
    }

    public final void setStreamErrorCode(String str) {
        this.streamErrorCode = str;
    }

    public final void setStreamErrorMessage(String str) {
        this.streamErrorMessage = str;
    }

    public final void setStreamName(String str) {
        this.streamName = str;
    }

    public final void setStreamUri(String str) {
        this.streamUri = str;
    }

    public final void setStreamValid(Boolean bool) {
        this.streamValid = bool;
    }
}
