/*
 * Names the ten widget kinds the home page can show.
 */
package fortuna.feature.home.model;

public enum HomePageWidget {
    TOP_EVENTS,
    LIVE_EVENTS,
    TOP_COMPETITIONS,
    UPCOMING_EVENTS,
    CROSS_SELL,
    CAROUSEL,
    KYC,
    MARATHONS,
    TICKET_ARENA,
    PREMADE_AKO
}
