package app.contracts;

import android.content.Intent;

import fortuna.core.ticket.data.TicketKind;

import app.filter.FilterId;

import java.util.Map;

/**
 * Callbacks for ticket events, screens, dialogs and errors. iconRes is a boxed Integer, so null is
 * a possible value.
 */
public interface TicketEventHandler {
    void logEvent(String eventName, String shopId, int count, String shopBarcode);

    void logTicketSubmitted(TicketKind ticketKind, int itemCount, int combinationCount, double amount, Map<String, ? extends Object> params);

    void openScreen(String screenName, String shopId, String shopBarcode);

    void registerLauncher(androidx.activity.compose.ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult> launcher);

    void showJalvedorDialog(String title, String subtitle, String text, String confirmLabel, String cancelLabel, Integer iconRes, FilterId filterId);

    void showError(int code, String message);

    void showMessage(String title, String message);
}
