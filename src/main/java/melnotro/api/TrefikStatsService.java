/*
 * Fetches per-sport match and competition data through TrefikStatsApi as suspending calls. Each
 * get…Match method takes a numeric match id and a detailed flag, and each load…Competition method
 * takes a competition id. All of them pass their arguments and continuation straight to that
 * sport's API method. The returned value is the API's own, which under Kotlin's suspend convention
 * is either the finished result or the suspension marker.
 */
package melnotro.api;

import cz.pelvalin.fortuna.services.rest.api.TrefikStatsApi;

import melnotro.duel2.DorbeZoMatch;
import melnotro.matchlist.MatchListHolder;
import melnotro.markets2.MatchMarkets;
import app.dorbezo.DorbeZoState;
import melnotro.result.ApiHolder;
import melnotro.scorers.ScorerLadderData;
import melnotro.scoretable.AverageScoreTableModel;
import melnotro.scoring2.ScoreTableData;
import app.sport.config.SportConfig;
import melnotro.futsalstats.FutsalMatchStats;
import melnotro.volleyballstats.VolleyballMatchStats;

public final class TrefikStatsService extends ApiHolder<TrefikStatsApi> {
    public static final int $stable = 0;

    public TrefikStatsService(TrefikStatsApi trefikStatsApi) {
        super(trefikStatsApi);
    }

    /**
     * Baseball match data arrives as DorbeZoState. The detailed flag is forwarded unchanged.
     */
    public final Object getBaseballMatch(int matchId, boolean detailed, kotlin.coroutines.Continuation<? super DorbeZoState> continuation) {
        return getApi().loadBaseballMatch(matchId, detailed, continuation);
    }

    /**
     * The result type differs per sport and is fixed by the continuation's type parameter; for
     * basketball it is ScoreTableData.
     */
    public final Object getBasketballMatch(int matchId, boolean detailed, kotlin.coroutines.Continuation<? super ScoreTableData> continuation) {
        return getApi().loadBasketballMatch(matchId, detailed, continuation);
    }

    /**
     * Floorball delivers a DorbeZoMatch, unlike baseball's DorbeZoState.
     */
    public final Object getFloorballMatch(int matchId, boolean detailed, kotlin.coroutines.Continuation<? super DorbeZoMatch> continuation) {
        return getApi().loadFloorballMatch(matchId, detailed, continuation);
    }

    /**
     * Football results arrive as MatchMarkets, and the detailed flag is passed on unchanged, as in
     * every match method here.
     */
    public final Object getFootballMatch(int matchId, boolean detailed, kotlin.coroutines.Continuation<? super MatchMarkets> continuation) {
        return getApi().loadFootballMatch(matchId, detailed, continuation);
    }

    public final Object getFutsalMatch(int matchId, boolean detailed, kotlin.coroutines.Continuation<? super FutsalMatchStats> continuation) {
        return getApi().loadFutsalMatch(matchId, detailed, continuation);
    }

    /**
     * Handball match data arrives as AverageScoreTableModel.
     */
    public final Object getHandballMatch(int matchId, boolean detailed, kotlin.coroutines.Continuation<? super AverageScoreTableModel> continuation) {
        return getApi().loadHandballMatch(matchId, detailed, continuation);
    }

    /**
     * Hockey data arrives as ScorerLadderData, which carries a DorbeZo value and per-team scorer
     * ladders of player points.
     */
    public final Object getHockeyMatch(int matchId, boolean detailed, kotlin.coroutines.Continuation<? super ScorerLadderData> continuation) {
        return getApi().loadHockeyMatch(matchId, detailed, continuation);
    }

    /**
     * Tennis match data arrives as MatchListHolder.
     */
    public final Object getTennisMatch(int matchId, boolean detailed, kotlin.coroutines.Continuation<? super MatchListHolder> continuation) {
        return getApi().loadTennisMatch(matchId, detailed, continuation);
    }

    public final Object getVolleyballMatch(int matchId, boolean detailed, kotlin.coroutines.Continuation<? super VolleyballMatchStats> continuation) {
        return getApi().loadVolleyballMatch(matchId, detailed, continuation);
    }

    /**
     * Competition loaders take only an id, and the result is the SportConfig subtype named after
     * the sport, here SportConfig.Baseball.
     */
    public final Object loadBaseballCompetition(int competitionId, kotlin.coroutines.Continuation<? super SportConfig.Baseball> continuation) {
        return getApi().loadBaseballCompetition(competitionId, continuation);
    }

    /**
     * Nothing is caught or transformed here, so any exception raised by the API call propagates to
     * the caller.
     */
    public final Object loadBasketballCompetition(int competitionId, kotlin.coroutines.Continuation<? super SportConfig.Basketball> continuation) {
        return getApi().loadBasketballCompetition(competitionId, continuation);
    }

    public final Object loadFloorballCompetition(int competitionId, kotlin.coroutines.Continuation<? super SportConfig.Floorball> continuation) {
        return getApi().loadFloorballCompetition(competitionId, continuation);
    }

    public final Object loadFootballCompetition(int competitionId, kotlin.coroutines.Continuation<? super SportConfig.Football> continuation) {
        return getApi().loadFootballCompetition(competitionId, continuation);
    }

    public final Object loadFutsalCompetition(int competitionId, kotlin.coroutines.Continuation<? super SportConfig.Futsal> continuation) {
        return getApi().loadFutsalCompetition(competitionId, continuation);
    }

    public final Object loadHandballCompetition(int competitionId, kotlin.coroutines.Continuation<? super SportConfig.Handball> continuation) {
        return getApi().loadHandballCompetition(competitionId, continuation);
    }

    public final Object loadHockeyCompetition(int competitionId, kotlin.coroutines.Continuation<? super SportConfig.Hockey> continuation) {
        return getApi().loadHockeyCompetition(competitionId, continuation);
    }

    public final Object loadTennisCompetition(int competitionId, kotlin.coroutines.Continuation<? super SportConfig.Tennis> continuation) {
        return getApi().loadTennisCompetition(competitionId, continuation);
    }

    public final Object loadVolleyballCompetition(int competitionId, kotlin.coroutines.Continuation<? super SportConfig.Volleyball> continuation) {
        return getApi().loadVolleyballCompetition(competitionId, continuation);
    }
}
