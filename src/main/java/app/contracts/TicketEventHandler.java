package app.contracts;

import android.content.Intent;

import fortuna.core.ticket.data.TicketKind;

import app.filter.FilterId;

import java.util.Map;

/**
 * Opens the prematch screens, the quick bet and the login. position is a boxed Integer, so null is
 * a possible value.
 */
public interface TicketEventHandler {
    void openPrematchLeagues(String sportId, String sportName, int sportOrder, String edition);

    void openQuickBet(TicketKind ticketKind, int eventId, int typeId, double odds, Map<String, ? extends Object> matchInfoMap);

    void openScreen(String matchId, String hasStream, String tab);

    void launchUserLogin(androidx.activity.compose.ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult> launcher);

    void openCompetitionDetail(String sportId, String sportName, String competitionId, String leagueSource, String statsType, Integer position, FilterId preSelectedFilterId);

    void openPellaDex(int eventId, String matchName);

    void openLiveDetail(String matchId, String pageName);
}
