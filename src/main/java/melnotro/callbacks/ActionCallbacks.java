package melnotro.callbacks;

/**
 * The buttons of the ticket screen's footer and result panels (TicketFooterControls, ticket.ui2 presenters).
 */
public interface ActionCallbacks {
    /** The accept-changes button. */
    void onRetryClick();

    /** The close buttons; the accepted panel passes true to refresh the ticket list. */
    void onCloseClick(boolean refreshTickets);

    /** The footer's registration link. */
    void onDepositClick();

    /** The send button of a retail-source ticket prepares it instead. */
    void onPrepareClick();

    /** Prepare the same ticket: the accepted ticket's id. */
    void onShowTicketClick(String ticketId);

    /** The my bets buttons. */
    void onMyTicketsClick();

    /** The send button. */
    void onSendClick();
}
