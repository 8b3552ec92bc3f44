package app.match.callbacks;

/**
 * Host-side actions a match screen can trigger: going back, opening a ticket's detail.
 */
public interface MatchCallback {

    void navigateBack();

    void openTicketDetail(String ticketId);

    /** Opens the login screen (the bet history asks for it when the user is logged out). */
    void openLogin();
}
