/*
 * Retrofit suspend calls for the mobile sportsbook: live scoreboards, widgets, match lists and
 * details, prematch sports, leagues, top matches, analyses and deeplinks. Filters and paging
 * arrive in several forms: path values, query parameters and custom X- headers, and the analysis
 * calls send the channel as a header. Most results are untyped Object or List<Object>; only the
 * V4x21x0 top events and the premade AKO widget decode into model classes.
 */
package fortuna.core.generated.api;

import fortuna.core.generated.api.model.LiveEventTreeItemRestDtoV4x17x0;
import fortuna.core.generated.api.model.WidgetPremadeAkoDto;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SportsbookmobileApi {
    @GET("live/scoreboardByChannel/{channelId}")
    Object getLiveScoreboardByChannelV4x16x0(@Path("channelId") int channelId, Continuation<Object> continuation);

    @GET("live/scoreboardByMatch/{matchId}")
    Object getLiveScoreboardByMatchV4x16x0(@Path("matchId") int matchId, Continuation<Object> continuation);

    @GET("live/widget/liveEvents")
    Object getLiveWidgetLiveEventsV4x17x0(Continuation<? super List<Object>> continuation);

    @GET("live/widget/topEvents")
    Object getLiveWidgetTopEventsV4x17x0(Continuation<? super List<Object>> continuation);

    /**
     * Same GET path as the V4x17x0 method above; this one decodes the body into
     * LiveEventTreeItemRestDtoV4x17x0 items.
     */
    @GET("live/widget/topEvents")
    Object getLiveWidgetTopEventsV4x21x0(Continuation<? super List<LiveEventTreeItemRestDtoV4x17x0>> continuation);

    @GET("live/matches/{channelId}")
    Object getLiveMatchDetailV4x17x0(@Path("channelId") int channelId, Continuation<Object> continuation);

    @GET("live/matches")
    Object getActiveLiveSportsV4x17x0(Continuation<? super List<Object>> continuation);

    @GET("prematch/widget/matches")
    Object widgetMatchesV4x17x0(Continuation<? super List<Object>> continuation);

    @GET("prematch/analyses")
    Object analyses(@Header("channel") String channel, Continuation<? super List<Object>> continuation);

    @GET("deeplink/{matchId}")
    Object getDeepLink(@Path("matchId") String matchId, Continuation<Object> continuation);

    @GET("live/analyses/{prematchId}")
    Object getMirrorAnalysesV4x13x0(@Path("prematchId") int prematchId, @Header("channel") String channel, Continuation<Object> continuation);

    /**
     * Retrofit adds one X-Sportids header per list entry and turns limit and offset into their
     * decimal text; for example limit 20 and offset 40 send X-Limit: 20 and X-Offset: 40.
     */
    @POST("prematch/leagues")
    Object allLeagues(@Header("X-Sportids") List<String> sportIds, @Header("X-Limit") int limit, @Header("X-Offset") int offset, Continuation<? super Map<String, Object>> continuation);

    /**
     * Retrofit skips a null header argument, so any of the four filters can be left unset.
     */
    @GET("prematch/leagues/competition/matches")
    Object allMatchesV4x17x0(@Header("X-Sportid") String sportId, @Header("X-Competitionid") String competitionId, @Header("X-PopularMarketId") String popularMarketId, @Header("X-Filterid") String filterId, Continuation<? super List<Object>> continuation);

    /**
     * POST and GET share the prematch/sports path: the POST sends a list body and the GET sends a
     * filterId query.
     */
    @POST("prematch/sports")
    Object allSportsV4x17x0(@Body List<Object> body, Continuation<Object> continuation);

    @GET("prematch/sports")
    Object allSportsV4x17x01(@Query("filterId") String filterId, Continuation<? super List<Object>> continuation);

    @GET("prematch/leagues/competition/match/{matchId}")
    Object matchDetailV4x17x0(@Path("matchId") String matchId, Continuation<Object> continuation);

    @GET("prematch/topmatch")
    Object topMatches(@Header("X-Limit") int limit, Continuation<? super List<Object>> continuation);

    @GET("prematch/widget/premade-ako")
    Object widgetPremadeAko(Continuation<? super List<WidgetPremadeAkoDto>> continuation);

    @GET("prematch/leagues/competition/analyses/{matchId}")
    Object getAnalysesV4x13x0(@Path("matchId") String matchId, @Header("channel") String channel, Continuation<Object> continuation);
}
