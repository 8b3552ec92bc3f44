package melnotro.home;

import android.os.Bundle;

import java.util.Map;

/**
 * Navigation for the home lists: each member opens a screen, a link or a quick bet (or goes back).
 */
public interface AnalyticsTracker {
    void openPrematchLeagues(String sportId, String sportName, int sportOrder, String edition);

    void navigateBack();

    void openPellaDex(int eventId, String matchName);

    void openLiveDetail(String matchId, String pageName);

    void navigateToUrl(String url, Bundle extras);

    void openExternalUrl(String url);

    void openMatchDetail(String matchId, String hasStream, String tab);

    void openMainQuickBet(int eventId, int typeId, double odds, Map<String, ? extends Object> item);

    void openLiveQuickBet(int eventId, int typeId, double odds, Map<String, ? extends Object> item);

    void openDeeplink(String url);

    void openLiveSport(String sportId);

    void openDeeplinkOrRegistration(String registrationUrl, String deeplink);
}
