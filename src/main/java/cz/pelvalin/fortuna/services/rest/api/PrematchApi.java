/*
 * Gathers Retrofit calls for pre-match data: sports lists, league and competition matches, single
 * match details, deep links, analyses and widget feeds. Selectors such as sport, league,
 * competition, filter and popular market travel in custom X- headers rather than in the query
 * string. Blocking Call methods and suspend methods with a Continuation sit side by side,
 * sometimes for the same endpoint.
 */
package cz.pelvalin.fortuna.services.rest.api;

import app.competition.MatchItem;
import app.datetime.AnalysisItem;
import app.datetime.DeepLinkResponse;
import app.datetime.LeagueMatches;
import app.datetime.Leagues;
import app.datetime.SportOverview;
import app.datetime.SportsData;
import app.home.model2.UpcomingEvent;
import melnotro.matchpreview.Analysis;

import fortuna.core.odds.data.MatchDetailModel;
import fortuna.core.prematch.presentation.model.countrylevel.PrematchCategoryData;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PrematchApi {

  String HEADER_X_SPORT_ID = "X-Sportid";

  String HEADER_X_LEAGUE_ID = "X-Leagueid";

  String HEADER_X_COMPETITION_ID = "X-Competitionid";

  String HEADER_X_FILTER_ID = "X-Filterid";

  String HEADER_X_POPULAR_MARKET_ID = "X-PopularMarketid";
  String HEADER_X_SPORT_IDS = "X-Sportids";

  String PATH_MATCH_ID = "matchid";

  String QUERY_FILTER_ID = "filterId";

  PrematchConstants Companion = PrematchConstants.INSTANCE;

  /**
   * getSports posts a caller-supplied body, while getAllSports hits the same path with no body,
   * for which Retrofit sends an empty POST body; both return Response, so callers check the
   * status.
   */
  @POST("prematch/sports")
  Object getSports(@Body Object body, Continuation<? super Response<SportsData>> continuation);

  @GET("prematch/sports")
  Object getSportList(@Query("filterId") String filterId, Continuation<? super List<SportOverview>> continuation);

  /**
   * Uses the same path as getWidgetMatches; the two differ only in the element type Retrofit
   * deserializes into.
   */
  @GET("prematch/widget/matches")
  Object getWidgetOverview(Continuation<? super List<UpcomingEvent>> continuation);

  @GET("prematch/widget/matches")
  Object getWidgetMatches(Continuation<? super List<MatchItem>> continuation);

  /**
   * Retrofit omits a header whose value is null, so passing null for a selector leaves that header
   * out rather than sending it empty.
   */
  @GET("prematch/leagues/competition/matches")
  Object getMatchesSuspend(@Header("X-Sportid") String sportId,
                           @Header("X-Leagueid") String leagueId,
                           @Header("X-Competitionid") String competitionId,
                           @Header("X-PopularMarketid") String popularMarketId,
                           @Header("X-Filterid") String filterId,
                           Continuation<? super List<LeagueMatches>> continuation);

  @POST("prematch/sports")
  Object getAllSports(Continuation<? super Response<SportsData>> continuation);

  /**
   * Blocking counterpart of getMatchesSuspend, without the popular-market header.
   */
  @GET("prematch/leagues/competition/matches")
  Call<List<LeagueMatches>> getMatches(@Header("X-Sportid") String sportId, @Header("X-Leagueid") String leagueId,
      @Header("X-Competitionid") String competitionId, @Header("X-Filterid") String filterId);

  @GET("prematch/leagues/competition/match/{matchid}")
  Call<MatchDetailModel> getMatch(@Path("matchid") String matchId);

  @GET("deeplink/{matchId}")
  Call<DeepLinkResponse> getDeepLink(@Path("matchId") String matchId);

  @GET("prematch/leagues/competition/analyses/{matchId}")
  Call<Analysis> getAnalysis(@Path("matchId") String matchId);

  /**
   * An array header adds one X-Sportids header per element, so {"1","2"} sends two headers with
   * the same name; the result maps string keys to Leagues.
   */
  @POST("prematch/leagues")
  Call<Map<String, Leagues>> getLeagues(
          @Header(HEADER_X_SPORT_IDS) String[] sportIds, @Body Object config);
  @POST("prematch/leagues")
  Object getLeaguesAsync(
          @Header(HEADER_X_SPORT_IDS) String[] sportIds, @Body Object config,
          Continuation<? super Map<String, Leagues>> $completion);
  /**
   * Handles headers the same way as getLeagues, but posts no body, so Retrofit sends an empty POST
   * body.
   */
  @POST("prematch/categories")
  Object getLeaguesSortedByCategory(
      @Header(HEADER_X_SPORT_IDS) String[] sportIds,
      Continuation<? super Map<String, PrematchCategoryData>> $completion);

  @GET("prematch/analyses")
  Call<List<AnalysisItem>> getAnalyses();

  final class PrematchConstants {
    public static final String HEADER_X_SPORT_ID = "X-Sportid";
    public static final String HEADER_X_LEAGUE_ID = "X-Leagueid";
    public static final String HEADER_X_COMPETITION_ID = "X-Competitionid";
    public static final String HEADER_X_FILTER_ID = "X-Filterid";
    public static final String HEADER_X_POPULAR_MARKET_ID = "X-PopularMarketid";
    public static final String HEADER_X_SPORT_IDS = "X-Sportids";
    public static final String PATH_MATCH_ID = "matchid";
    public static final String QUERY_FILTER_ID = "filterId";

    static final PrematchConstants INSTANCE = new PrematchConstants();

    private PrematchConstants() {
    }
  }
}
