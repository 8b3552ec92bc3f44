/*
 * Tracking contract that records one screen event described by seven string fields.
 */
package app.contracts;

public interface ScreenEventTracker {
    void trackScreenEvent(String screenName, String eventAction, String eventCategory, String screenType, String eventValue, String shopBarcode, String screenId);
}
