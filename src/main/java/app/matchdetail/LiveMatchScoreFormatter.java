/*
 * Turns a live match into a compact "team1:team2" score string. Set-based sports show sets won.
 * Baseball shows its two scores and snooker its two match values, both cast to int. Any other
 * match falls back to its collapsed score strings.
 */
package app.matchdetail;

import cz.pelvalin.fortuna.model.live.sport.LiveBadminton;
import cz.pelvalin.fortuna.model.live.sport.LiveBaseball;
import cz.pelvalin.fortuna.model.live.sport.LiveBeachVolleyball;
import cz.pelvalin.fortuna.model.live.sport.LiveMatch;
import cz.pelvalin.fortuna.model.live.sport.LiveSnooker;
import cz.pelvalin.fortuna.model.live.sport.LiveTableTennis;
import cz.pelvalin.fortuna.model.live.sport.LiveTennis;
import cz.pelvalin.fortuna.model.live.sport.LiveVolleyball;

import kotlin.jvm.internal.Intrinsics;

public final class LiveMatchScoreFormatter {

    /**
     * Type checks run in this order and the first one that matches wins, so a match is formatted
     * by the earliest listed type it is an instance of. For example, badminton with 2 and 1 sets
     * won gives "2:1".
     */
    public final String formatScore(LiveMatch match) {
        Intrinsics.checkNotNullParameter(match, "match");
        if (match instanceof LiveBadminton) {
            LiveBadminton liveBadminton = (LiveBadminton) match;
            return liveBadminton.getTeam1SetsWon() + ":" + liveBadminton.getTeam2SetsWon();
        } else if (match instanceof LiveBaseball) {
            LiveBaseball liveBaseball = (LiveBaseball) match;
            // If the getters return a fractional type, the cast truncates toward zero, so a score
            // of 5.7 prints as 5.
            return (int) liveBaseball.getTeam1Score() + ":" + (int) liveBaseball.getTeam2Score();
        } else if (match instanceof LiveBeachVolleyball) {
            LiveBeachVolleyball liveBeachVolleyball = (LiveBeachVolleyball) match;
            return liveBeachVolleyball.getTeam1SetsWon() + ":" + liveBeachVolleyball.getTeam2SetsWon();
        } else if (match instanceof LiveTableTennis) {
            LiveTableTennis liveTableTennis = (LiveTableTennis) match;
            return liveTableTennis.getTeam1SetsWon() + ":" + liveTableTennis.getTeam2SetsWon();
        } else if (match instanceof LiveTennis) {
            LiveTennis liveTennis = (LiveTennis) match;
            return liveTennis.getTeam1SetsWon() + ":" + liveTennis.getTeam2SetsWon();
        } else if (match instanceof LiveVolleyball) {
            LiveVolleyball liveVolleyball = (LiveVolleyball) match;
            return liveVolleyball.getTeam1SetsWon() + ":" + liveVolleyball.getTeam2SetsWon();
        } else if (match instanceof LiveSnooker) {
            LiveSnooker liveSnooker = (LiveSnooker) match;
            // Same int cast as the baseball branch. For example, values 3 and 2 give "3:2".
            return (int) liveSnooker.getTeam1Match() + ":" + (int) liveSnooker.getTeam2Match();
        } else {
            // Fallback for every other match type. Each missing collapsed score becomes "0", so a
            // match with only a team1 score of "1" prints "1:0" and one with neither prints "0:0".
            String team1CollapsedScore = match.getTeam1CollapsedScore();
            String team2CollapsedScore = match.getTeam2CollapsedScore();
            return new StringBuilder().append(team1CollapsedScore != null ? team1CollapsedScore : "0").append(':').append(team2CollapsedScore != null ? team2CollapsedScore : "0").toString();
        }
    }
}
