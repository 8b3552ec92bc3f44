package melnotro.home;

import android.os.Bundle;

import java.util.Map;

/**
 * Mixes event tracking with navigation and message display. Parameter names are generic, so each
 * implementation defines what they mean.
 */
public interface AnalyticsTracker {
    void logEvent(String str, String str2, int i, String str3);

    void navigateBack();

    void showError(int i, String str);

    void showMessage(String str, String str2);

    void trackBundleEvent(String str, Bundle bundle);

    void openExternalUrl(String url);

    void openMatchDetail(String matchId, String hasStream, String tab);

    void openMainQuickBet(int eventId, int typeId, double odds, Map<String, ? extends Object> item);

    void openLiveQuickBet(int eventId, int typeId, double odds, Map<String, ? extends Object> item);

    void openDeeplink(String url);

    void openLiveSport(String sportId);

    void openDeeplinkOrRegistration(String registrationUrl, String deeplink);
}
