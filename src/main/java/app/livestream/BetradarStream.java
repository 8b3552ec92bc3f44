/*
 * Holds a stream reached through a match id, client id and signature, plus a single stream URI,
 * name, validity flag, and error code and message. These sit on top of the shared base fields. The
 * deserializer maps two provider values onto this one class, so both share this shape. There are
 * only getters and setters, with no checks.
 */
package app.livestream;

public final class BetradarStream extends LiveStreamBase {
    public static final int $stable = 8;
    private String clientId;
    private String matchId;
    /**
     * Kept as a plain string; nothing here checks it against the other fields or derives it.
     */
    private String signature;
    private String streamErrorCode;
    private String streamErrorMessage;
    private String streamName;
    private String streamUri;
    /**
     * Boxed, so null when the payload omits it, which is distinct from false.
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

    public final void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public final void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

    public final void setStreamErrorCode(String streamErrorCode) {
        this.streamErrorCode = streamErrorCode;
    }

    public final void setStreamErrorMessage(String streamErrorMessage) {
        this.streamErrorMessage = streamErrorMessage;
    }

    public final void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public final void setStreamUri(String streamUri) {
        this.streamUri = streamUri;
    }

    public final void setStreamValid(Boolean bool) {
        this.streamValid = bool;
    }
}
