/*
 * Callback with a single method that receives a URL string.
 */
package app.banners;

public interface UrlListener {
    void onUrl(String url);
}
