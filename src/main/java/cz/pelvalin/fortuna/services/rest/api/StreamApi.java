/*
 * Requests stream URLs and details from several streaming services, building each request from
 * caller-supplied values such as auth, timestamp, nonce and sig. Every path starts with a slash,
 * so Retrofit resolves it against the host of the base URL and drops any path the base URL
 * carries. The string constants name the query, path and form keys; as compile-time constants,
 * annotations can refer to them.
 */
package cz.pelvalin.fortuna.services.rest.api;

import melnotro.livebox.LiveboxResponse;
import kotlin.coroutines.Continuation;
import melnotro.eventstream.EventInfo;
import melnotro.event.ImgResponse;
import melnotro.sportsman.SportsmanResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StreamApi {

    String OPERATOR_ID = "operatorId";
    String AUTH = "auth";
    String TIMESTAMP = "timestamp";
    String SIG = "sig";
    String NONCE = "nonce";
    String PARTNER_ID = "partnerId";
    /**
     * Differs from PARTNER_ID only in case; getSportsmanUrl uses both, one as a path placeholder
     * and this one as a query key, and the two stay distinct because keys are case-sensitive.
     */
    String PARTNER_ID_SPORTSMAN = "partnerid";
    String EVENT_ID = "eventId";
    String USER_ID = "userId";
    String MATCH_ID = "mid";
    String KEY = "key";
    String IP = "ip";
    /**
     * Lowercase streamid is a query key, separate from the streamId path placeholder in
     * getSportsmanUrl.
     */
    String STREAM_ID = "streamid";
    String PROTOCOL = "protocol";
    String XREALIP = "X-Real-IP";
    String LBX_USER_ID = "user_id";
    String LBX_VIDEO_ID = "video_id";
    String LBX_TTS = "tts";
    String LBX_VERSION = "ver";
    String CLIENT_ID = "cid";
    String FORMAT = "format";
    String AUTHORIZATION = "Authorization";

    /**
     * Implicitly public static final handle on the nested holder's single instance.
     */
    StreamConstants Companion = StreamConstants.INSTANCE;

    /**
     * eventId fills the path segment and is percent-encoded; the other values become query
     * parameters, and any null one is left out of the URL.
     */
    @GET("/api/v1/streaming/events/{eventId}/stream")
    Object getIMGUrl(
            @Path(EVENT_ID) String eventId,
            @Query(OPERATOR_ID) String operatorId,
            @Query(AUTH) String auth,
            @Query(TIMESTAMP) String timestamp,
            Continuation<? super ImgResponse> $completion
    );

    /**
     * FormUrlEncoded sends these fields in a form body rather than in the URL; a null field,
     * including a null boxed tts, is omitted.
     */
    @FormUrlEncoded
    @POST("/v1/createlive.e")
    Object getLBXUrl(
            @Field(FORMAT) String format,
            @Field(IP) String ip,
            @Field(KEY) String key,
            @Field(NONCE) String nonce,
            @Field(SIG) String sig,
            @Field(LBX_TTS) Integer tts,
            @Field(LBX_USER_ID) String userIdField,
            @Field(LBX_VERSION) String version,
            @Field(LBX_VIDEO_ID) String videoId,
            Continuation<? super LiveboxResponse> $completion
    );

    @GET("/streaming/wab/multiformat/index.html")
    Object getPerformUrl(
            @Query(PARTNER_ID) String partnerId,
            @Query(EVENT_ID) String eventId,
            @Query(USER_ID) String userId,
            @Query(KEY) String key,
            Continuation<? super EventInfo> $completion
    );

    /**
     * The file name is built from two path values, so partnerId p1 and streamId s9 give
     * /multistreaming/p1/s9.xml, while the query carries stream and partner ids again under
     * lowercase keys.
     */
    @GET("/multistreaming/{partnerId}/{streamId}.xml")
    Object getSportsmanUrl(
            @Path(PARTNER_ID) String partnerId,
            @Path("streamId") String streamId,
            @Query(STREAM_ID) String matchStreamId,
            @Query(PARTNER_ID_SPORTSMAN) String sportsmanPartnerId,
            @Query(TIMESTAMP) String timestamp,
            @Query(AUTH) String auth,
            @Query(PROTOCOL) String protocol,
            Continuation<? super SportsmanResponse> $completion
    );

    /**
     * Holds the same values as the interface constants; static is implicit for a class nested in
     * an interface.
     */
    final static class StreamConstants {

        public static final String OPERATOR_ID = "operatorId";
        public static final String AUTH = "auth";
        public static final String TIMESTAMP = "timestamp";
        public static final String SIG = "sig";
        public static final String NONCE = "nonce";
        public static final String PARTNER_ID = "partnerId";
        public static final String PARTNER_ID_SPORTSMAN = "partnerid";
        public static final String EVENT_ID = "eventId";
        public static final String USER_ID = "userId";
        public static final String MATCH_ID = "mid";
        public static final String KEY = "key";
        public static final String IP = "ip";
        public static final String STREAM_ID = "streamid";
        public static final String PROTOCOL = "protocol";
        public static final String XREALIP = "X-Real-IP";
        public static final String LBX_USER_ID = "user_id";
        public static final String LBX_VIDEO_ID = "video_id";
        public static final String LBX_TTS = "tts";
        public static final String LBX_VERSION = "ver";
        public static final String CLIENT_ID = "cid";
        public static final String FORMAT = "format";
        public static final String AUTHORIZATION = "Authorization";

        static final StreamConstants INSTANCE = new StreamConstants();

        private StreamConstants() {
        }
    }
}
