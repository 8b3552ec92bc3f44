package app.debugmenu;

/**
 * The contact-and-help screen's items, each opening its page; implementors decide how.
 */
public interface DebugMenuActions {
    void openCareers();

    void openResponsibleGaming();

    void openShops();

    void openAbout();

    void openHelp();

    void openContactUs();

    void openTicketScanner();
}
