package app.contracts;

import android.content.Intent;

import fortuna.core.ticket.data.TicketKind;

import app.filter.FilterId;

import java.util.Map;

/**
 * Opens the prematch screens, the quick bet and dialogs. iconRes is a boxed Integer, so null is
 * a possible value.
 */
public interface TicketEventHandler {
    void openPrematchLeagues(String sportId, String sportName, int sportOrder, String edition);

    void openQuickBet(TicketKind ticketKind, int eventId, int typeId, double odds, Map<String, ? extends Object> matchInfoMap);

    void openScreen(String screenName, String shopId, String shopBarcode);

    void registerLauncher(androidx.activity.compose.ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult> launcher);

    void showJalvedorDialog(String title, String subtitle, String text, String confirmLabel, String cancelLabel, Integer iconRes, FilterId filterId);

    void openPellaDex(int eventId, String matchName);

    void openLiveDetail(String matchId, String pageName);
}
