/*
 * Holds an auth value, partner id, stream id and timestamp for one provider's stream, on top of
 * the shared base fields.
 */
package app.livestream;

import com.google.gson.annotations.SerializedName;

public final class SportsmanStream extends LiveStreamBase {
    public static final int $stable = 8;
    private String auth;
    /**
     * Gson reads either "partnerid" or "partnerId" into this field and writes it as "partnerid".
     * If both keys appear, the later one in the JSON wins.
     */
    @SerializedName(
        alternate = {"partnerId"},
        value = "partnerid"
    )
    private String partnerId;
    /**
     * Same rule here: "streamid" is the main key, and "streamId" is also accepted on reading.
     */
    @SerializedName(
        alternate = {"streamId"},
        value = "streamid"
    )
    private String streamId;
    private String timestamp;

    public final String getAuth() {
        return this.auth;
    }

    public final String getPartnerId() {
        return this.partnerId;
    }

    public final String getStreamId() {
        return this.streamId;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    public final void setAuth(String auth) {
        this.auth = auth;
    }

    public final void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public final void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public final void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
