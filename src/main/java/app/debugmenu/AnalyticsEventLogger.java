package app.debugmenu;

import android.os.Bundle;

/**
 * Interface for logging analytics events with a bundle of data.
 */
public interface AnalyticsEventLogger {
    /**
     * tagName names the event; eventBundle carries its parameters.
     */
    void trackBundleEvent(String tagName, Bundle eventBundle);
}
