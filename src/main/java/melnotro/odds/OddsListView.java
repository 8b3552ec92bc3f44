/*
 * View contract: register a click handler for odd buttons, then set the odds with a ticket kind
 * and two flags.
 */
package melnotro.odds;

import fortuna.core.odds.data.Odd;
import fortuna.core.ticket.data.TicketKind;
import app.content.OddButtonClickHandler;

import java.util.List;

public interface OddsListView {

    void setOnOddClickListener(OddButtonClickHandler clickListener);

    void setOdds(List<Odd> itemOdds, TicketKind ticketKind, boolean headings, boolean autoS);
}
