/*
 * Describes Retrofit suspend calls for live data: match overviews, per-channel or per-match
 * scoreboards, single live events, stream details and match analyses. Apart from
 * getUfcStreamDetails and getComingStream, which take no inputs, each call's inputs go into path
 * segments or query values. The results are bare bodies rather than Response wrappers, so a
 * non-2xx status surfaces as an HttpException thrown from the suspending call.
 */
package cz.pelvalin.fortuna.services.rest.api;

import app.stream.ComingStreamResponse;
import app.stream.LiveStreamResponse;
import app.sport.live.LiveSportData;
import app.stream2.StreamAuthToken;
import cz.pelvalin.fortuna.model.live.sport.LiveMatch;

import fortuna.core.odds.data.LiveEvent;

import kotlin.coroutines.Continuation;
import melnotro.matchpreview.Analysis;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LiveApi {

    /**
     * Interface fields are implicitly public static final compile-time constants; getStream spells
     * the same query names literally, so a rename must change both.
     */
    String QUERY_USER_NAME = "username";
    String QUERY_CHANNEL_ID = "channelId";

    /**
     * Implicitly public static final handle on the nested holder's single instance.
     */
    LiveConstants Companion = LiveConstants.INSTANCE;

    @GET("live/matches")
    Object getOverview(Continuation<? super List<LiveSportData>> continuation);

    @GET("live/widget/liveEvents")
    Object getWidgetOverview(Continuation<? super List<LiveSportData>> continuation);

    @GET("livestreaming/stream-token?liveStreamType=IMG_WIDGET")
    Object getUfcStreamDetails(Continuation<? super StreamAuthToken> continuation);

    /**
     * The channel and match variants hit different paths but both decode into LiveMatch.
     */
    @GET("live/scoreboardByChannel/{channelId}")
    Object getScoreboardByChannelIdAsFlow(@Path("channelId") int channelId,
                                          Continuation<? super LiveMatch> continuation);

    @GET("live/scoreboardByMatch/{matchId}")
    Object getScoreboardAsFlow(@Path("matchId") int matchId,
                               Continuation<? super LiveMatch> continuation);

    @GET("live/matches/{channelId}")
    Object getMatch(@Path("channelId") int channelId, Continuation<? super LiveEvent> continuation);

    @GET("livestreaming/stream")
    Object getStream(@Query("username") String username, @Query("channelId") int channelId,
                     Continuation<? super LiveStreamResponse> continuation);

    /**
     * This path starts with v1/ but has no leading slash, so it is still appended to the base
     * URL's path.
     */
    @GET("v1/livestreaming/upcoming")
    Object getComingStream(
            Continuation<? super List<ComingStreamResponse>> continuation
    );
    @GET("live/analyses/{matchId}")
    Object getAnalysis(@Path("matchId") String matchId,
                                   Continuation<? super Analysis> continuation);


    final class LiveConstants {
        public static final String QUERY_USER_NAME = "username";
        public static final String QUERY_CHANNEL_ID = "channelId";

        static final LiveConstants INSTANCE = new LiveConstants();

        private LiveConstants() {
        }
    }
}
