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

    void trackError(String str);

    void trackFunnelStep(String str, String str2, String str3);

    void trackPurchase(int i, int i2, double d, Map<String, ? extends Object> map);

    void trackRevenue(int i, int i2, double d, Map<String, ? extends Object> map);

    void trackScreen(String str);

    void trackSelection(String str);

    void trackUserProperty(String str, String str2);
}
