/*
 * Callback that receives a live event, the ticket kind, and the list of live odds chosen for that
 * event.
 */
package app.home.model;

import fortuna.core.generated.domain.model.LiveEventTreeItemRest;
import fortuna.core.odds.data.LiveOdd;
import fortuna.core.ticket.data.TicketKind;

import java.util.List;

public interface OddsSelectionListener {
    void onOddsSelected(LiveEventTreeItemRest liveEventTreeItemRest, TicketKind ticketKind, List<? extends LiveOdd> odds);
}
