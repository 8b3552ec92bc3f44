/*
 * Loads match and competition statistics for many sports through suspend Retrofit GETs. Most
 * sports share the two endpoints stats/match/{matchId} and stats/competition/{competitionId} and
 * differ only in the type Retrofit decodes the body into. The caller must therefore pick the
 * method that matches the sport of the id it passes. Tennis alone uses its own tennismatch and
 * tenniscompetition paths.
 */
package cz.pelvalin.fortuna.services.rest.api;

import app.dorbezo.DorbeZoState;
import app.sport.config.SportConfig;
import kotlin.coroutines.Continuation;
import melnotro.matchlist.MatchListHolder;
import melnotro.markets2.MatchMarkets;
import melnotro.futsalstats.FutsalMatchStats;
import melnotro.scoretable.AverageScoreTableModel;
import melnotro.scorers.ScorerLadderData;
import melnotro.scoring2.ScoreTableData;
import melnotro.duel2.DorbeZoMatch;
import melnotro.volleyballstats.VolleyballMatchStats;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TrefikStatsApi {

  /**
   * isLive is sent as isLive=true or isLive=false, and the int matchId cannot be null and is
   * written in decimal.
   */
  @GET("stats/match/{matchId}")
  Object loadFootballMatch(@Path("matchId") int matchId, @Query("isLive") boolean isLive,
      Continuation<? super MatchMarkets> continuation);

  /**
   * Each competition call returns a sport-specific nested SportConfig type rather than a shared
   * one.
   */
  @GET("stats/competition/{competitionId}")
  Object loadFootballCompetition(@Path("competitionId") int competitionId,
      Continuation<? super SportConfig.Football> continuation);

  /**
   * Sends the same request as loadFootballMatch and only changes the target type to
   * ScoreTableData, so calling another sport's method decodes the body against the wrong shape.
   */
  @GET("stats/match/{matchId}")
  Object loadBasketballMatch(@Path("matchId") int matchId, @Query("isLive") boolean isLive,
      Continuation<? super ScoreTableData> continuation);

  @GET("stats/competition/{competitionId}")
  Object loadBasketballCompetition(@Path("competitionId") int competitionId,
      Continuation<? super SportConfig.Basketball> continuation);

  /**
   * Tennis match and competition calls use dedicated paths instead of the shared stats/match and
   * stats/competition ones.
   */
  @GET("stats/tennismatch/{matchId}")
  Object loadTennisMatch(@Path("matchId") int matchId, @Query("isLive") boolean isLive,
      Continuation<? super MatchListHolder> continuation);

  @GET("stats/tenniscompetition/{competitionId}")
  Object loadTennisCompetition(@Path("competitionId") int competitionId,
      Continuation<? super SportConfig.Tennis> continuation);

  @GET("stats/match/{matchId}")
  Object loadHockeyMatch(@Path("matchId") int matchId, @Query("isLive") boolean isLive,
      Continuation<? super ScorerLadderData> continuation);

  @GET("stats/competition/{competitionId}")
  Object loadHockeyCompetition(@Path("competitionId") int competitionId,
      Continuation<? super SportConfig.Hockey> continuation);

  /**
   * Handball is the only match call decoded into AverageScoreTableModel; the request itself
   * matches the other shared-path sports.
   */
  @GET("stats/match/{matchId}")
  Object loadHandballMatch(@Path("matchId") int matchId, @Query("isLive") boolean isLive,
      Continuation<? super AverageScoreTableModel> continuation);

  @GET("stats/competition/{competitionId}")
  Object loadHandballCompetition(@Path("competitionId") int competitionId,
      Continuation<? super SportConfig.Handball> continuation);

  @GET("stats/match/{matchId}")
  Object loadFutsalMatch(@Path("matchId") int matchId, @Query("isLive") boolean isLive,
      Continuation<? super FutsalMatchStats> continuation);

  @GET("stats/competition/{competitionId}")
  Object loadFutsalCompetition(@Path("competitionId") int competitionId,
      Continuation<? super SportConfig.Futsal> continuation);

  @GET("stats/match/{matchId}")
  Object loadBaseballMatch(@Path("matchId") int matchId, @Query("isLive") boolean isLive,
      Continuation<? super DorbeZoState> continuation);

  @GET("stats/competition/{competitionId}")
  Object loadBaseballCompetition(@Path("competitionId") int competitionId,
      Continuation<? super SportConfig.Baseball> continuation);

  @GET("stats/match/{matchId}")
  Object loadVolleyballMatch(@Path("matchId") int matchId, @Query("isLive") boolean isLive,
      Continuation<? super VolleyballMatchStats> continuation);

  @GET("stats/competition/{competitionId}")
  Object loadVolleyballCompetition(@Path("competitionId") int competitionId,
      Continuation<? super SportConfig.Volleyball> continuation);

  /**
   * Floorball and baseball both map to over/under duel types but different ones:
   * DorbeZoMatch versus DorbeZoState.
   */
  @GET("stats/match/{matchId}")
  Object loadFloorballMatch(@Path("matchId") int matchId, @Query("isLive") boolean isLive,
      Continuation<? super DorbeZoMatch> continuation);

  /**
   * As with every call here, the result is not wrapped in Response, so a non-2xx status throws
   * HttpException.
   */
  @GET("stats/competition/{competitionId}")
  Object loadFloorballCompetition(@Path("competitionId") int competitionId,
      Continuation<? super SportConfig.Floorball> continuation);
}
