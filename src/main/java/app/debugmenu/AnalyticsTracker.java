/*
 * Records analytics events as name and value pairs, and sets user properties by name.
 */
package app.debugmenu;

public interface AnalyticsTracker {
    void trackEvent(String eventName, String eventValue);

    void setUserProperty(String name, String value);
}
