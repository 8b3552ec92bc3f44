/*
 * Receives analytics events one at a time through its track method.
 */
package app.analytics;

public interface AnalyticsListener {
    void track(AnalyticsEvent analyticsEvent);
}
