package app.debugmenu;

import android.os.Bundle;

/**
 * Opens a link: the screen its url names, with the bundle's extras.
 */
public interface AnalyticsEventLogger {
    /**
     * url is the link; extras are passed to the screen it opens.
     */
    void navigateToUrl(String url, Bundle extras);
}
