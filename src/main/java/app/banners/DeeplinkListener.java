/*
 * Callback with a single method that receives a deeplink string.
 */
package app.banners;

public interface DeeplinkListener {
    void onDeeplink(String deeplink);
}
